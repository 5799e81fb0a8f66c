/*
 * Switches status-bar icons between dark and light on Android 6.0 and later, choosing the method
 * by a ROM level from RomUtils that is read once and cached. setStatusBarMode sends level 1 to a
 * reflective window call and level 3 to decor-view system UI flags. Level 2 uses decor flags above
 * API 23 and a reflective LayoutParams field edit on API 23 itself; other levels do nothing. The
 * helpers accept an Activity or a Window and return quietly for anything else, and reflection
 * errors are swallowed.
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

public class WindowUtils {

    /**
     * -1 means the level has not been read yet; setStatusBarMode fills it on first use.
     */
    public static int cachedMode = -1;

    /**
     * 通过反射设置状态栏深色字体
     *
     * @param object     Object 实例，Activity、Window均可
     * @param darkStatus 是否把状态栏文字及图标颜色设置为深色
     */
    public static void setStatusBarDark(Object object, boolean darkStatus) {
        Window window = null;
        Class<? extends Window> clazz = null;
        if (object instanceof Activity) {
            window = ((Activity) object).getWindow();
            clazz = window.getClass();
        } else if (object instanceof Window) {
            window = (Window) object;
            clazz = ((Window) object).getClass();
        }
        if (window == null) {
            return;
        }
        try {
            // 反射读取标志位并调用窗口方法设置
            Class<?> flagClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getInt reads a static field here, so the object passed to it is ignored.
            int flag = flagClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(flagClass);
            Method flagMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
            if (darkStatus) {
                flagMethod.invoke(window, flag, flag);
            } else {
                flagMethod.invoke(window, 0, flag);
            }
            // When this branch runs, setSystemUiVisibility replaces the decor view's whole flag
            // set, so system UI flags set earlier on that view are cleared.
            if (Build.VERSION.SDK_INT >= 23) {
                if (RomUtils.isPropertyValueAtLeast5()) {
                    if (darkStatus) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setDecorViewFlags(Object dest, boolean isLightMode, boolean fullScreen) {
        View baseView = null;
        if (dest instanceof Activity) {
            baseView = ((Activity) dest).getWindow().getDecorView();
        } else if (dest instanceof Window) {
            baseView = ((Window) dest).getDecorView();
        }

        if (baseView == null) return;

        // Light mode sets LIGHT_STATUS_BAR and dark mode sets LAYOUT_STABLE instead, and
        // fullScreen adds LAYOUT_FULLSCREEN in both cases. Each call replaces the whole flag set,
        // so flags set elsewhere on this view are dropped.
        if (isLightMode) {
            if (fullScreen) {
                baseView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                baseView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (fullScreen) {
                baseView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                baseView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    public static boolean setWindowFlagCompat(Object dest, boolean isLightMode) {
        Window window = null;
        if (dest instanceof Activity) {
            window = ((Activity) dest).getWindow();
        } else if (dest instanceof Window) {
            window = ((Window) dest);
        }

        if (window == null) {
            return false;
        }

        boolean result = false;
        try {
            final WindowManager.LayoutParams params = window.getAttributes();
            // The first field is read as a static value, and the second is read per instance from
            // the window's LayoutParams.
            final Field bitField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible is needed because getDeclaredField also returns fields that are not
            // public.
            bitField.setAccessible(true);
            flagsField.setAccessible(true);
            int bit = bitField.getInt(null);
            int value = flagsField.getInt(params);

            // Light mode ORs the bit in, and dark mode masks it out; with bit 0x10 and flags 0x01,
            // light gives 0x11 and dark gives 0x01.
            if (isLightMode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            flagsField.setInt(params, value);
            // Changed attributes take effect only after they are written back to the window.
            window.setAttributes(params);
            // Reached only if every reflective step succeeded; any exception leaves result false.
            result = true;
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * 设置状态栏字体图标颜色
     *
     * @param activity      需要设置的activity
     * @param isLightMode   是否把状态栏图标设置为黑色，状态栏图标黑与白由调用方提供
     * @param fullScreenFlag 是否保持全屏布局
     */
    public static void setStatusBarMode(Activity activity, boolean isLightMode, boolean fullScreenFlag) {
        // Below API 23 the call does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            if (cachedMode == -1) {
                cachedMode = RomUtils.getRomLevel();
            }

            switch (cachedMode) {
                case 1:
                    setStatusBarDark(activity, isLightMode);
                    break;

                case 2:
                    // On API 23 exactly, level 2 uses the LayoutParams field path instead of decor
                    // flags.
                    if (Build.VERSION.SDK_INT > 23) {
                        setDecorViewFlags(activity, isLightMode, fullScreenFlag);
                    } else {
                        setWindowFlagCompat(activity, isLightMode);
                    }
                    break;

                case 3:
                    setDecorViewFlags(activity, isLightMode, fullScreenFlag);
                    break;
            }
        }
    }
}
