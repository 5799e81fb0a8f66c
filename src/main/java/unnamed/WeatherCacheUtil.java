/*
 * Supplies decoded directory and file names for stored weather data, and checks whether a city has
 * any cached weather. hasCachedWeatherData queries three caches, for 72-hour, 16-day and real-time
 * data, and reports true if at least one holds a bean for the city id.
 */
package unnamed;

import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.main.bean.QjDays16Bean;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import java.io.File;

public class WeatherCacheUtil {
    public static final String ROOT_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getDataDirectoryPath() {
        // Directory paths end with File.separator, so a file name can be appended directly.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator;
    }

    public static String getDataFileName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getCacheDirectoryPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator;
    }

    public static String getCacheFileName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

        public static boolean hasCachedWeatherData(String cityId) {
            QjHours72Bean hours72Bean = Hours72Cache.getBean(cityId + "");
            QjDays16Bean days16Bean = WeatherCache2.getDays16(cityId);
            QjRealTimeWeatherBean realTimeWeatherBean = WeatherCache.getBean(cityId);
        // Only all three being null means there is no cache; for example, a city with just a
        // real-time bean still gives true.
        return hours72Bean != null || days16Bean != null || realTimeWeatherBean != null;
    }
}
