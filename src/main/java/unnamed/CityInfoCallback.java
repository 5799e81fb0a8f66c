/*
 * Location callback whose entry points all lead to onLocation and onLocationResult. An implementer
 * overrides whichever of those two it needs; the rest already have working defaults.
 */
package unnamed;

import com.zalrilor.locationservice.bean.OsLocationCityInfo;

/**
 * 定位结果：是否拿到定位，以及定位到的城市
 */
public interface CityInfoCallback {
    default void onLocation(boolean hasLocation, OsLocationCityInfo locationCityInfo) {
    }

    default void onLocationResult(boolean granted, OsLocationCityInfo cityInfo) {
    }

    /**
     * The one-argument form passes a null city.
     */
    default void onResult(boolean hasLocation) {
        onResult(hasLocation, null);
    }

    /**
     * Both methods receive the same two values, and onLocation runs first.
     */
    default void onResult(boolean hasLocation, OsLocationCityInfo cityInfo) {
        onLocation(hasLocation, cityInfo);
        onLocationResult(hasLocation, cityInfo);
    }
}
