// Stands in for the AMap location SDK's com.amap.api.location.AMapLocationClient, whose locating service and
// address server can't be had here. The device's position comes from Android's LocationManager (the host's);
// the address of that position comes from the reverse-geocoding endpoint of the server that the system property
// standin.server.url names (the stand-in server, stubs/standin/server). Only the members the app calls.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AMapLocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Empty here, and so is updatePrivacyAgree: the SDK uses these two calls to record that its
     * privacy notice was shown and agreed to, but this stub keeps nothing and locates either way.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(failure(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location permission"));
            return;
        }
        LocationManager manager = context.getSystemService(LocationManager.class);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                resolve(last);
                return;
            }
        }
        stopLocation();
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (option.isOnceLocation() || option.isOnceLocationLatest()) {
                    stopLocation();
                }
                resolve(location);
            }
        };
        // Always the GPS provider at a fixed one-second interval, whatever the option's mode,
        // while the SDK picks its sources by mode.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, updates, Looper.getMainLooper());
    }

    public void stopLocation() {
        if (updates != null) {
            context.getSystemService(LocationManager.class).removeUpdates(updates);
            updates = null;
        }
    }

    /** Asks the address server for the position's address, off the main thread, and hands the result on. */
    private void resolve(final Location position) {
        final AMapLocation location = new AMapLocation(position);
        if (!option.isNeedAddress()) {
            deliver(location);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String server = System.getProperty("standin.server.url");
                try {
                    URL url = new URL(new URL(server), "/v3/geocode/regeo?lat=" + position.getLatitude() + "&lon=" + position.getLongitude());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        JsonObject address = JsonParser.parseReader(reader).getAsJsonObject();
                        location.setCountry(text(address, "country"));
                        location.setProvince(text(address, "province"));
                        location.setCity(text(address, "city"));
                        location.setDistrict(text(address, "district"));
                        location.setStreet(text(address, "street"));
                        location.setPoiName(text(address, "poiName"));
                        location.setAoiName(text(address, "aoiName"));
                        location.setAddress(text(address, "address"));
                    }
                    deliver(location);
                } catch (Exception e) {
                    deliver(failure(AMapLocation.ERROR_CODE_FAILURE_CONNECTION, "address server: " + e));
                }
            }
        }).start();
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }

    private void deliver(final AMapLocation location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
