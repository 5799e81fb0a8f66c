/*
 * Offers a user the installed map apps and hands them a location. filterInstalledApps keeps only
 * the installed packages from a candidate list, and resolveAppPackage attaches a decoded value to
 * each one. openMapApp then picks one of three launchers by matching the chosen package name
 * against decoded constants. Each launcher builds a URI by concatenating decoded fragments with
 * the coordinates and address, and starts an activity for it. Launch failures are caught inside
 * each launcher, so callers get no result or error back.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图导航工具类
 */
public class MapNavigationHelper {

    /**
     * Result maps each installed package to the resolveAppPackage value for it. Packages that are
     * not installed are left out, and no arguments gives an empty map. A repeated name keeps a
     * single entry.
     */
    public static Map<String,String> filterInstalledApps(Context context, String... packageNames) {
        Map<String,String> packageMap = new HashMap<>();
        for(String packageName:packageNames){
            if (AppVersionProvider.isInstalled(context,packageName)){
                packageMap.put(packageName,resolveAppPackage(packageName));
            }
        }
        return packageMap;
    }
    /**
     * Checks the three decoded constants in order and returns the decoded value paired with the
     * first one that matches. A name matching none of them yields "", and a null name throws on
     * equals.
     */
    public static String  resolveAppPackage(String packageName){
        if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return "";
        }
    }
    /**
     * The Double values are concatenated as text, so a null lat or lon becomes the word "null"
     * inside the URI. The address is inserted without encoding.
     */
    public static void openGeoViewer(Context context, Double lat, Double lon, String address) {
        try {
            Uri mapUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + lat
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lon
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + address
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent mapIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), mapUri);
            mapIntent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Any exception here, such as ActivityNotFoundException when nothing handles the
            // intent, is caught below, so the call simply does nothing visible.
            context.startActivity(mapIntent);
        } catch (Exception e) {

        }
    }

    public static void openMapByPackage(Context context, Double lat, Double lon, String address) {
        try {
            Uri mapUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + lat
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lon
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + address
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            Intent mapIntent = new Intent();
            // Restricting the intent to one package means only that app can receive it. If that
            // app is absent, startActivity throws, and the exception is swallowed.
            mapIntent.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mapIntent.setData(mapUri);
            context.startActivity(mapIntent);
        } catch (Exception e) {

        }
    }
    /**
     * latlng is placed in the URI ahead of the numeric coordinates, and the app version name is
     * appended at the end.
     */
    public static void openGeoUri(Context context, Double lat, Double lng, String latlng, String mappackagename) {
        try {
            Uri gmmIntentUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + latlng
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lat
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lng
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppVersionProvider.getVersionName(context));
            Intent mapIntent = new Intent();
            mapIntent.setData(gmmIntentUri);
            context.startActivity(mapIntent);
        } catch (Exception e) {
        }
    }


    /**
     * Dispatches on the package name to exactly one launcher. In the third branch the address
     * argument is passed on as openGeoUri's latlng. A name matching no constant does nothing, and
     * a null name throws.
     */
    public static void openMapApp(Context context, Double lat, Double lon, String address, String packageName) {
        if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MapNavigationHelper.openGeoViewer(context, lat, lon, address);
        } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MapNavigationHelper.openMapByPackage(context, lat, lon, address);
        } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MapNavigationHelper.openGeoUri(context, lat, lon, address, packageName);
        }
    }
}
