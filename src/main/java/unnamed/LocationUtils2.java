/*
 * Reports whether location is on: true when either of two providers, named by decoded strings, is
 * enabled in LocationManager. Any exception, such as one from a null system service, is printed
 * and turned into false.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * 位置相关工具类
 */
public class LocationUtils2 {
    public static boolean isLocationEnabled(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            boolean isFirstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[0], new byte[0]));

            boolean isSecondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(new byte[0], new byte[0]));

            // 任一定位提供者启用，则返回true
            return isFirstProviderEnabled || isSecondProviderEnabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
