/*
 * Forwards a location result to the callback; flags 3 gives 3 & 2 = 2, so info is passed as null,
 * while flags 1 keeps it.
 */
package unnamed;

import com.zalrilor.locationservice.bean.OsLocationCityInfo;

public final class LocationCallHelper {
    public static void callWithOptionalInfo(CityInfoCallback callback, boolean success, OsLocationCityInfo info, int flags, Object ignored) {
        // Any non-null last argument throws UnsupportedOperationException before the callback
        // runs.
        if (ignored != null) {
            throw new UnsupportedOperationException(tx1.a(new byte[]{}, new byte[]{}));
        }
        boolean skipInfo = (flags & 2) != 0;
        if (skipInfo) {
            info = null;
        }
        callback.onLocationResult(success, info);
    }
}
