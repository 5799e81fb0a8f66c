package unnamed;

import android.text.TextUtils;

import com.service.dbcitys.entity.AttentionCityEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of the city the app shows weather for: its area code and, when it is the located city,
 * the latitude and longitude last found. Each call builds a fresh map, so callers may add to it.
 */
public final class SessionParams {

    public static final SessionParams instance = new SessionParams();

    private SessionParams() {
    }

    public static SessionParams getInstance() {
        return instance;
    }

    /** The same instance, for callers that reach it through {@code SessionParams.Companion}. */
    public static final class Companion {

        public static final SessionParams instance = SessionParams.instance;

        private Companion() {
        }

        public static SessionParams getInstance() {
            return instance;
        }
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        AttentionCityEntity city = CityManager.getInstance().getCurrentCity();
        if (city == null) {
            // no followed city stored: the city the home shows, whose area code the home keeps
            String areaCode = AppPreferences.getInstance().getName();
            if (!TextUtils.isEmpty(areaCode)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), areaCode);
            }
            return params;
        }
        if (!TextUtils.isEmpty(city.getAreaCode())) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city.getAreaCode());
        }
        if (city.getIsPosition() == 1) {
            // The location models keep the located latitude in deviceId and the longitude in token
            String latitude = AppPreferences.getInstance().getDeviceId();
            String longitude = AppPreferences.getInstance().getToken();
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), latitude);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), longitude);
            }
        }
        return params;
    }

    public Map<String, String> getParams() {
        return buildParams();
    }
}
