/*
 * Reports whether the location provider named by a StringDecoder string is enabled. Any exception,
 * such as a null system service, is printed and reported as false.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtil {
    
    public static boolean isLocationProviderEnabled(Context context){
        
        try {
            
            LocationManager locationManager =(LocationManager)(
                    context.getSystemService(Context.LOCATION_SERVICE));
            return locationManager.isProviderEnabled(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
