/*
 * Reads device and build details, and adjusts or inspects an Activity through reflection. The
 * Build and Locale getters catch any exception and return 0 or an empty string instead.
 * unlockOrientation and checkActivityStyle both report failure as false rather than throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceUtil {

    /***
     * @discription 通过反射将当前Activity的屏幕方向设为未指定
     */
    public static boolean unlockOrientation(Activity activity) {
        try {
            // Reflection reads a field declared on Activity; a missing field or blocked access
            // falls to the catch and returns false.
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{-13, -96, 71, -42, -28, 117, 84, 72, -30}, new byte[]{-111, -51, 53, -68, -111, 25, 55, 58}));
            field.setAccessible(true);
            ActivityInfo ai = (ActivityInfo) field.get(activity);
            // Changes the orientation on the ActivityInfo object read from that field.
            ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /***
     * @discription 获取品牌商
     */
    public static String getBrand() { return Build.BRAND; }

    /***
     * @discription 获取系统版本
     */
    public static int getSdkVersion() {
        int sdkVersion = 0;
        try {
            sdkVersion = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdkVersion;
    }

    /***
     * @discription 获取当前语言
     */
    public static String getLanguage2() {
        String language = "";
        try {
            language = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return language;
    }

    /***
     * @discription 获取系统Model
     */
    public static String getModel() {
        String model = "";
        try {
            model = Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /***
     * @discription 获取系统版本号
     */
    public static String getReleaseVersion() {
        String version = "";
        try {
            version = Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /***
     * @discription 反射读取Activity的样式属性，并交给ActivityInfo的静态方法判断
     * @param activity
     *            当前Activity
     * @return 反射调用的结果，出错时为false
     */
    public static boolean checkActivityStyle(Activity activity){
        boolean result = false;
        try{
            // Loads a class by name and reads one of its static int[] fields; get(null) works only
            // because the field is static.
            TypedArray typedArray = activity.obtainStyledAttributes((int[]) Class.forName(StringDecoder.decode(new byte[]{-100, -36, 23, -40, -36, 33, 111, 126, 17}, new byte[]{-8, -65, 107, -105, -87, 75, 16, 26})).getField(StringDecoder.decode(new byte[]{71, 18, 60, 34, 99, 100, -54, -67, 58, 1, 55, 59, 105, 81, -28, -91, 67, 34, 55}, new byte[]{47, 119, 66, 72, 0, 54, -94, -51})).get(null));
            Method method =
                    ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{72, -86, -82, -60, 76, -88, 15, -117, 32, -100, -91}, new byte[]{37, -49, -61, -87, 41, -54, 107, -1}), new Class[] {TypedArray.class });
            method.setAccessible(true);
            // Invoked with a null receiver, so the method must be static and take one TypedArray.
            // Any lookup or cast failure leaves result as false.
            result = (Boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
