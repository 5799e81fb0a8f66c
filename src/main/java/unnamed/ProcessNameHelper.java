/*
 * Returns the current process name, from Application.getProcessName() on API 28 and above and from
 * a reflective static call on older releases, and logs the result.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 应用进程帮助类
 */
public class ProcessNameHelper {

    public static String getProcessNameReflect() {
        String processName = null;
        try {
            // The class is loaded by decoded name through Application's class loader, without
            // running its static initializers.
            Class<?> activityThread = Class.forName(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    false,
                    Application.class.getClassLoader());
            Method getProcessName = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getProcessName.setAccessible(true);
            Object result = getProcessName.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Null when the lookup fails or the call returns something other than a String.
        return processName;
    }

    public static String getProcessName() {
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            processName = getProcessNameReflect();
        }
        // A null name is logged as the text null and still returned.
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + processName);
        return processName;
    }
}
