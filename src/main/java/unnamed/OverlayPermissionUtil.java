/*
 * Decides whether the app may draw over other apps, choosing the check by API level. Level 26
 * tries adding and removing a window, levels 23 and up ask Settings.canDrawOverlays, and older
 * levels query AppOpsManager by reflection. The two hand-written checks return false instead of
 * throwing when anything fails.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

/**
 * Android悬浮窗权限判断
 *
 */
public class OverlayPermissionUtil {

    /**
     * 按系统版本选择悬浮窗权限的判断方式
     * @param context
     * @return
     */
    public static boolean canDrawOverlays(Context context) {
        // Level 26 is tested before the general level 23 branch, so it never reaches
        // Settings.canDrawOverlays.
        if (Build.VERSION.SDK_INT == 26) {
            return checkWindowOverlay(context);
        } else if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else {
            return checkOpsPermission(context);
        }
    }

    /**
     * Looks up an AppOpsManager method by a decoded name taking (int, int, String), calls it with
     * the fixed integer 24, the calling uid and this package name, and counts only MODE_ALLOWED as
     * granted.
     */
    public static boolean checkOpsPermission(Context context) {
        boolean result = false;
        try {
            AppOpsManager object = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class localClass = AppOpsManager.class;
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            Method method = localClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayOfClass);
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = Integer.valueOf(24);
            arrayOfObject[1] = Integer.valueOf(Binder.getCallingUid());
            arrayOfObject[2] = context.getApplicationContext().getPackageName();
            int i = ((Integer) method.invoke(object, arrayOfObject)).intValue();
            result = (i == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
        }
        // Any failure in lookup, invocation or cast leaves result false, so a missing method reads
        // as not permitted.
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean checkWindowOverlay(Context context) {
        try {
            // getSystemService(Class) needs API 23, the level the annotation requires.
            WindowManager windowManager = (WindowManager) context.getSystemService(WindowManager.class);
            if (windowManager == null) return false;
            View view = new View(context);

            WindowManager.LayoutParams params;
            // At level 26 and above the window type is the raw value 2038, below it
            // TYPE_SYSTEM_ALERT; both windows are zero-sized, unfocusable and untouchable.
            if (Build.VERSION.SDK_INT >= 26){
                params = new WindowManager.LayoutParams(
                        0,
                        0,
                        2038,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.TRANSPARENT
                );
            } else {
                params = new WindowManager.LayoutParams(
                        0,
                        0,
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.TRANSPARENT
                );
            }

            view.setLayoutParams(params);
            // addView throws when the window cannot be added, so a successful add followed at once
            // by removeView is what reports permission.
            windowManager.addView(view, params);
            windowManager.removeView(view);
            return true;
        } catch (Exception e) {
            // The exception is logged with a decoded prefix and reported as false.
            Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}) +e.toString());
            return false;
        }
    }
}
