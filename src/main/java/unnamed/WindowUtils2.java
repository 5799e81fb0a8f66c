/*
 * Adjusts status bar appearance. setWindowFlag sets or clears bits of a LayoutParams instance
 * field by reflection, and setStatusBarDarkMode calls a two-int window method found by reflection
 * and on API 23+ sets light status bar visibility. setFullScreenTransparent applies both after its
 * own flag changes. Reflected names are decoded at runtime, and each reflective failure becomes a
 * false result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WindowUtils2 {

    /**
    *   返回true,修改成功
     *   false 修改失败
     */
    public static boolean setWindowFlag(Window window,boolean isFlag) {
        boolean ret = false;
        if (window != null){
            try{
                WindowManager.LayoutParams lp = window.getAttributes();
                Field field = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Field field1 = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
                field.setAccessible(true);
                field1.setAccessible(true);

                // The first field is static and is read with a null target. The second is read
                // from this window's params.
                int flagValue = field.getInt(null);
                int oldFlag = field1.getInt(lp);

                // Example: old 0b0100 with flag 0b0001 gives 0b0101 when setting and 0b0100 when
                // clearing.
                field1.setInt(lp,isFlag?oldFlag | flagValue : oldFlag & ~flagValue);
                window.setAttributes(lp);
                ret = true;
            }catch(Exception e){
                ret = false;
            }
        }
        return ret;
    }

    public static boolean setStatusBarDarkMode(Window window,boolean isOpen) {
        boolean ret = false;
        if (window != null){
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Field field = layoutParams.getField(StringDecoder.decode(new byte[] {}, new byte[] {}));
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}),Integer.TYPE,Integer.TYPE);
                if (isOpen){
                  // Turning on passes the flag in both arguments. Turning off passes 0 with the
                  // flag.
                  extraFlagField.invoke(window,darkModeFlag,darkModeFlag);
                }else{
                    extraFlagField.invoke(window,0,darkModeFlag);
                }
                ret = true;
            } catch (Exception e) {
                // Returning here also skips the API 23 visibility step below.
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    if (isOpen) {
                        // Dark icons plus layout-fullscreen, replacing any visibility flags set
                        // earlier. Turning off resets visibility to VISIBLE.
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        }

        return ret;
    }



    @TargetApi(19)
    public static void setFullScreenTransparent(Activity activity){

        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // On 23+ the translucent flag added above is cleared again, so the window draws its
            // own status bar background instead.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Return values are ignored. When its reflection succeeds, the dark-mode call below
        // replaces the visibility set above.
        setWindowFlag(window,true);
        /*use dark status bar icons*/
        setStatusBarDarkMode(window,true);
    }
}
