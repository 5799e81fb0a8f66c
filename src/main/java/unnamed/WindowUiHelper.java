/*
 * Switches the status bar between dark and light text for an Activity or a Window, choosing a
 * technique by ROM type. setStatusBarMode is the entry point: it caches RomUtils2.getRomType once
 * and dispatches to a reflective window-method path, a reflective LayoutParams field path, or the
 * standard system UI visibility flags. Every path does nothing for a target that is neither an
 * Activity nor a Window.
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

public class WindowUiHelper {

    /**
     * -1 marks the ROM type as not yet read; any other value is reused for the life of the
     * process.
     */
    public static int cachedMode = -1;

    public static void setStatusBarDark(Object target, boolean darkText) {
        Window window;
        if (target instanceof Activity) {
            window = ((Activity) target).getWindow();
        } else if (target instanceof Window) {
            window = (Window) target;
        } else {
            window = null;
        }
        if (window != null) {
            Class<?> windowClass = window.getClass();
            try {
                // Reads an int flag from a class looked up by name, then calls a two-int window
                // method with the flag as both arguments for dark text, or with 0 and the flag
                // otherwise.
                Class<?> flagHolder = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int flag = flagHolder.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(flagHolder);
                Method method = windowClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE, Integer.TYPE});
                if (darkText) {
                    method.invoke(window, Integer.valueOf(flag), Integer.valueOf(flag));
                } else {
                    method.invoke(window, 0, Integer.valueOf(flag));
                }
                // On Marshmallow and later, when RomUtils2.hasRomLevelFive() holds, the standard
                // flags are also set: 9216 is 8192 plus 1024, and 1280 is 1024 plus 256. Any
                // exception ends the method silently.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !RomUtils2.hasRomLevelFive()) {
                    return;
                }
                if (darkText) {
                    window.getDecorView().setSystemUiVisibility(9216);
                } else {
                    window.getDecorView().setSystemUiVisibility(1280);
                }
            } catch (Exception e) {
            }
        }
    }

    // 8192: light status bar, 1024: layout fullscreen, 256: layout stable
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setStatusBarModern(Object target, boolean darkText, boolean layoutFullscreen) {
        View view;
        if (target instanceof Activity) {
            view = ((Activity) target).getWindow().getDecorView();
        } else if (target instanceof Window) {
            view = ((Window) target).getDecorView();
        } else {
            view = null;
        }
        if (view == null) {
            return;
        }
        // Both flags give 9216, dark text alone 8192, layoutFullscreen alone 1280, and neither
        // 256, so layout stable is kept only for light text.
        if (darkText) {
            if (layoutFullscreen) {
                view.setSystemUiVisibility(9216);
            } else {
                view.setSystemUiVisibility(8192);
            }
        } else if (layoutFullscreen) {
            view.setSystemUiVisibility(1280);
        } else {
            view.setSystemUiVisibility(256);
        }
    }

    public static boolean setTranslucentFlag(Object target, boolean darkText) {
        Window window;
        if (target instanceof Activity) {
            window = ((Activity) target).getWindow();
        } else if (target instanceof Window) {
            window = (Window) target;
        } else {
            window = null;
        }
        boolean applied = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // ORs a static int constant into an int field of the window's attributes for dark
                // text, or masks it out otherwise; setAttributes makes the change take effect.
                // Returns true only if every step ran without an exception.
                Field declaredField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                declaredField.setAccessible(true);
                flagsField.setAccessible(true);
                int flag = declaredField.getInt(null);
                int flags = flagsField.getInt(attributes);
                flagsField.setInt(attributes, darkText ? flag | flags : ~flag & flags);
                window.setAttributes(attributes);
                applied = true;
            } catch (Exception e) {
            }
        }
        return applied;
    }

    public static void setStatusBarMode(Activity activity, boolean darkText, boolean layoutFullscreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cachedMode == -1) {
                cachedMode = RomUtils2.getRomType();
            }
            // Type 1 uses the reflective window method and type 3 the standard flags. Type 2 uses
            // the standard flags above Marshmallow but the LayoutParams field on Marshmallow
            // itself. Other types and earlier releases get no change.
            switch (cachedMode) {
                case 1:
                    setStatusBarDark(activity, darkText);
                    return;
                case 2:
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        setStatusBarModern(activity, darkText, layoutFullscreen);
                        return;
                    } else {
                        setTranslucentFlag(activity, darkText);
                        return;
                    }
                case 3:
                    setStatusBarModern(activity, darkText, layoutFullscreen);
                    return;
                default:
                    return;
            }
        }
    }
}
