/*
 * Produces a realtime weather bean for one area from the cache, adjusted by
 * WeatherDataParser.updateNightFlag, and stamps it with city name, area code and the current
 * formatted time.
 */
package unnamed;

import android.content.Context;

import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实时天气辅助方法。
 */
public class RealTimeWeatherHelper {

    /**
     * 构建实时天气数据，并填入城市信息与发布时间。
     */
    public static QjRealTimeWeatherBean buildRealTimeWeather(Context context, String areaCode, String cityName) {
        // A null context yields null before the cache is touched.
        if (context == null) {
            return null;
        }
        // A cache miss or a null from updateNightFlag leaves realtime null, and that null is
        // returned unchanged.
        QjRealTimeWeatherBean realtime = WeatherDataParser.updateNightFlag(context, WeatherCache.getBean(areaCode));
        if (realtime != null) {
            realtime.cityName = cityName;
            realtime.areaCode = areaCode;
            realtime.publishTime = getPublishTime();
        }
        return realtime;
    }

    /**
     * 返回格式化后的当前时间。
     */
    public static String getPublishTime() {
        Date now = new Date();
        // A new formatter is built on every call, with its pattern taken from StringDecoder.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(now.getTime()));
    }
}
