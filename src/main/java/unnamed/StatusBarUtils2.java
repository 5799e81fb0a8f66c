/*
 * Switches the status bar between light and dark content, with an optional full-screen layout,
 * choosing a technique by a ROM level from RomVersionChecker. setStatusBarStyle caches that level
 * in immersiveMode on first use. It then dispatches to public system-UI flags, a reflective window
 * method, or a reflective edit of the window's layout flags. Each helper accepts an Activity or a
 * Window and does nothing for any other object.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android 设置状态栏字体颜色
 */
public class StatusBarUtils2 {
    /**
     * -1 means not yet queried; setStatusBarStyle replaces it with RomVersionChecker.getRomLevel()
     * once and every later call reuses that value.
     */
    public static int immersiveMode = -1;

    /**
     * 设置android 6.0不同模式下状态栏颜色的设置
     *
     * @param contextObj 上下文
     * @param isBrightColor 状态栏颜色的深浅：true为浅色 false为深色
     * @param isMiui  是否同时让布局延伸到状态栏下
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setStatusBarMode(Object contextObj, boolean isBrightColor, boolean isMiui) {
        View decorView = null;
        if (contextObj instanceof Activity) {
            decorView = ((Activity) contextObj).getWindow().getDecorView();
        } else if (contextObj instanceof Window) {
            decorView = ((Window) contextObj).getDecorView();
        }
        if (decorView == null) {
            return;
        }
        // setSystemUiVisibility replaces all previous flags instead of adding to them, so each
        // branch sets the complete set; the light flag asks for dark icons on a light status bar.
        if (isBrightColor) {
            if (isMiui) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            // Dark content omits the light flag; LAYOUT_STABLE keeps the insets steady, and with
            // isMiui true LAYOUT_FULLSCREEN also lets content draw under the status bar.
            if (isMiui) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }


    /**
     * 通过反射设置或清除窗口参数中的标志位
     *
     * @param contextObj     上下文
     * @param isTranslucent 是否是透明
     * @return 成功失败
     */
    public static boolean setTranslucentStatusFlag(Object contextObj, boolean isTranslucent) {
        Window window = null;
        if (contextObj instanceof Activity) {
            window = ((Activity) contextObj).getWindow();
        } else if (contextObj instanceof Window) {
            window = (Window) contextObj;
        }
        if (window != null) {
            try {
                // Both field names come from decoded strings: key is read as a static int mask,
                // and value as the flags field of this window's attributes.
                WindowManager.LayoutParams winParams = window.getAttributes();
                Field key = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field value = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                key.setAccessible(true);
                value.setAccessible(true);
                int bits = key.getInt(null);
                int newFlag = value.getInt(winParams);
                // Example: with a mask of 0x4 and current flags 0x100, setting gives 0x104 and
                // clearing gives 0x100; all other bits are kept.
                if (isTranslucent) {
                    newFlag = newFlag | bits;
                } else {
                    newFlag = newFlag & ~bits;
                }
                value.setInt(winParams, newFlag);
                // The edited params take effect only once they are passed back through
                // setAttributes.
                window.setAttributes(winParams);
                return true;
            } catch (Exception e) {
                // Any reflection failure, such as a missing field, is reported as false instead of
                // being thrown.
                return false;
            }
        }
        return false;
    }


    /**
     * 通过反射调用窗口方法设置状态栏颜色
     *
     * @param contextObj     上下文
     * @param isBrightColor 状态栏颜色的深浅：true为浅色 false为深色
     */
    public static void setLightStatusBar(Object contextObj, boolean isBrightColor) {
        Window window = null;
        if (contextObj instanceof Activity) {
            window = ((Activity) contextObj).getWindow();
        } else if (contextObj instanceof Window) {
            window = (Window) contextObj;
        }
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag;
                Class<?> layoutParams = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field field = layoutParams.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                darkModeFlag = field.getInt(layoutParams);
                // The window method is looked up by a decoded name with two int parameters; bright
                // mode passes the flag in both, dark mode passes 0 and the flag.
                Method extraFlagField = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.TYPE, Integer.TYPE);
                if (isBrightColor) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                // These flags are set only on API 23 or later, when isRomLevelAtLeast5 holds, and
                // only after the reflective call succeeds; any earlier exception skips them and is
                // swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomVersionChecker.isRomLevelAtLeast5()) {
                    if (isBrightColor) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 状态栏颜色
     *
     * @param activity      上下文
     * @param isBrightColor 状态栏颜色的深浅：true为浅色 false为深色
     * @param isMiui        是否同时让布局延伸到状态栏下
     */
    public static void setStatusBarStyle(Activity activity, boolean isBrightColor, boolean isMiui) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (immersiveMode == -1) {
                immersiveMode = RomVersionChecker.getRomLevel();
            }
            // Below API 23, or for a level other than 1, 2 or 3, the status bar is left untouched.
            switch (immersiveMode) {
                case 1:
                    setLightStatusBar(activity, isBrightColor);
                    break;
                case 2:
                    // On exactly API 23, level 2 uses the reflective flag edit instead and passes
                    // isBrightColor as its translucent switch.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        setStatusBarMode(activity, isBrightColor, isMiui);
                    } else {
                        setTranslucentStatusFlag(activity, isBrightColor);
                    }
                    break;
                case 3:
                    setStatusBarMode(activity, isBrightColor, isMiui);
                    break;
                default:
                    break;
            }
        }
    }
}
