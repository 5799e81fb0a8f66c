/*
 * Wraps the AMap location client to get a single location fix and report it through a
 * LocationListener. The constructor must run first, because it sets the privacy flags and creates
 * the client. requestLocation then picks a location mode from whether location providers and the
 * network are available, records the choice in preferences, starts the client and schedules a
 * timeout. onLocationChanged and the timeout task share the locationReceived and timeoutFired
 * flags, so whichever of them runs second stays silent.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cpt.location.utils.libary.LbsNetworkUtils;
import com.zalrilor.locationservice.bean.OsLocationCityInfo;
import com.pelnovo.tianqi.R;

public class LocationService implements AMapLocationListener {

    public final Context context;
    public String errorMessage = "";
    /**
     * Both flags are volatile because the timeout task and the AMap listener can touch them from
     * different threads. requestLocation resets them at the start of each request.
     */
    public volatile boolean locationReceived = false;
    public volatile boolean timeoutFired = false;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption clientOption = null;

    /**
     * new Handler() binds to the Looper of the constructing thread, so the service must be created
     * on a thread that has one, and the timeout runs on that thread.
     */
    public Handler handler = new Handler();

    // Reports a failure if no location arrived before the timeout
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // If a fix already arrived, nothing is reported. Otherwise the flag set next makes a
            // late onLocationChanged return early.
            if (locationReceived) return;
            timeoutFired = true;
            if (callback != null) {
                callback.onLocationFailure();
            }
        }
    };

    public LocationListener callback = null;

    public LocationService(Context context) {
        this.context = context;

        try {
            // AMap expects the privacy show and agree flags to be set before a client is
            // constructed. The client constructor declares a checked exception, hence the try.
            AMapLocationClient.updatePrivacyShow(this.context, true, true);
            AMapLocationClient.updatePrivacyAgree(this.context, true);
            this.locationClient = new AMapLocationClient(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.locationClient.setLocationListener(this);
        this.clientOption = new AMapLocationClientOption();
    }

    public void setCallback(LocationListener callback) {
        this.callback = callback;
    }

    public void requestLocation() {
        this.locationReceived = false;
        this.timeoutFired = false;
        if (this.locationClient != null) {
            // Applying a fresh default option and stopping the client ends any location in
            // progress before the new mode is configured.
            AMapLocationClientOption option = new AMapLocationClientOption();
            this.locationClient.setLocationOption(option);
            this.locationClient.stopLocation();
        }
        // Chooses the mode: provider and network give high accuracy; provider without network
        // gives device sensors; network without provider gives battery saving; neither gives an
        // immediate error and return.
        if (LocationUtil.isLocationProviderEnabled(this.context)) {
            if (LbsNetworkUtils.isNetworkAvailable(this.context)) {

                Logger.info("", "");

                if (null != clientOption) {
                    clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                }
                // Only the branch with neither provider nor network passes errorMessage to the
                // callback. The other branches just keep it on the field.
                this.errorMessage = this.context.getResources().getString(R.string.location_gps_network_error);
                // Every branch, including the failing one, writes the same three preference keys:
                // pattern, map type and network type.
                PreferenceHelper.getInstance().putString("LOCATION_PATTERN_KEY", "high_precision_mode");
                PreferenceHelper.getInstance().putString("LOCATION_TYPE_KEY", "gaode_map");
                PreferenceHelper.getInstance().putString("LOCATION_NETWORK_KEY", LbsNetworkUtils.getNetworkType().getName());
            } else {
                Logger.info("", "");
                if (null != clientOption) {
                    clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                }
                this.errorMessage = this.context.getResources().getString(R.string.location_network_error);
                PreferenceHelper.getInstance().putString("LOCATION_PATTERN_KEY", "facility_location_mode");
                PreferenceHelper.getInstance().putString("LOCATION_TYPE_KEY", "gaode_map");
                PreferenceHelper.getInstance().putString("LOCATION_NETWORK_KEY", LbsNetworkUtils.getNetworkType().getName());
            }
        } else {
            if (LbsNetworkUtils.isNetworkAvailable(this.context)) {

                Logger.info("", "");

                if (null != clientOption) {
                    clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                }
                this.errorMessage = this.context.getResources().getString(R.string.location_gps_error);
                PreferenceHelper.getInstance().putString("LOCATION_PATTERN_KEY", "low_power_mode");
                PreferenceHelper.getInstance().putString("LOCATION_TYPE_KEY", "gaode_map");
                PreferenceHelper.getInstance().putString("LOCATION_NETWORK_KEY", LbsNetworkUtils.getNetworkType().getName());
            } else {
                this.errorMessage = this.context.getResources().getString(R.string.location_gps_network_error);

                // This returns before the timeout is posted, so onLocationError is the only report
                // for this request and onLocationFailure is never sent.
                if (this.callback != null)
                    this.callback.onLocationError(this.errorMessage);
                PreferenceHelper.getInstance().putString("LOCATION_PATTERN_KEY", "location_defeated");
                PreferenceHelper.getInstance().putString("LOCATION_TYPE_KEY", "gaode_map");
                PreferenceHelper.getInstance().putString("LOCATION_NETWORK_KEY", LbsNetworkUtils.getNetworkType().getName());
                return;
            }
        }

        if (null != clientOption) {
            // Asks for one fix, the latest available, with a reverse-geocoded address. The address
            // supplies the province, city and other fields read in onLocationChanged.
            clientOption.setOnceLocation(true);
            clientOption.setOnceLocationLatest(true);
            clientOption.setNeedAddress(true);
        }

        if (null != locationClient) {
            if (null != clientOption) {
                locationClient.setLocationOption(clientOption);
            }
            locationClient.startLocation();
        }
        // Posted after startLocation. postDelayed reads LocationConfig.LOCATION_TIMEOUT as
        // milliseconds.
        handler.postDelayed(timeoutTask, LocationConfig.LOCATION_TIMEOUT);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // The flag is set before the timeout check, so a timeout task still queued sees it and
        // stays silent. If the timeout already fired, this result is dropped.
        locationReceived = true;
        if (timeoutFired) return;
        if (handler != null) handler.removeCallbacks(timeoutTask);

        if (null == amapLocation) {
            if (this.callback != null) {
                this.callback.onLocationFailure();
            }
        } else {
            // A nonzero error code means AMap failed. It is logged, but the callback gets a plain
            // failure without the code.
            if (amapLocation.getErrorCode() != 0) {
                Logger.warn("", "" + amapLocation.getErrorCode());
                if (this.callback != null) {
                    this.callback.onLocationFailure();
                }
            } else {
                Logger.error("", amapLocation.toStr() + "");
                // Stops the client after a successful fix, so it does not keep running.
                locationClient.stopLocation();
                String locationProvince = amapLocation.getProvince();
                String locationCity = amapLocation.getCity();
                String district = amapLocation.getDistrict();
                String latitude = String.valueOf(amapLocation.getLatitude());
                String longitude = String.valueOf(amapLocation.getLongitude());
                Logger.info("", "" + latitude + ",longitude:" + longitude);
                Logger.info("", "" + amapLocation.toStr());
                // OsLocationCityInfo takes longitude before latitude. Both coordinates are passed
                // as strings from String.valueOf(double), for example 39.9 becomes "39.9".
                OsLocationCityInfo info = new OsLocationCityInfo(
                        longitude,
                        latitude,
                        amapLocation.getCountry(),
                        locationProvince, locationCity, district,
                        amapLocation.getStreet(), amapLocation.getPoiName(),
                        amapLocation.getAoiName(), amapLocation.getAddress());
                if (this.callback != null) {
                    this.callback.onLocationSuccess(info);
                }
            }
        }
    }
}
