/*
 * Static helpers that turn weather readings into display values: AQI numbers become icon resource
 * ids, background color ids and level strings, weather code strings become a resolved text color
 * or a description string, and sunrise/sunset strings become a night flag. AQI methods share one
 * banding (up to 50, 100, 150, 200, 300, then above), but some truncate the value with intValue
 * while the string ones go through roundAqi first. Weather-code methods use a two-stage lookup: a
 * switch on the string's hashCode, confirmed with equals, picks a group index, and a second switch
 * maps that index to the output. Night checks delegate all time parsing to DateUtils7.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.comm.common_res.entity.weather.SunRiseSet;
import com.pelnovo.tianqi.R;

/**
 * Stateless utility class; every member is static and no fields are shared between calls, so
 * methods can be called in any order.
 */
public class WeatherUtils {

    /**
     * Returns a mipmap resource id for the AQI band, or -1 for a non-positive reading, so callers
     * must check for -1 before passing the result to an image view. aqi must be non-null because
     * intValue is called on it directly.
     */
    public static int getAirLevelIcon(Double aqi) {
        // intValue truncates toward zero, so 50.9 becomes 50 and gets the first band's icon, and
        // 0.4 becomes 0 and returns -1.
        int f = aqi.intValue();
        if (f <= 0) {
            return -1;
        } else if (f > 0 && f <= 50) {
            return R.mipmap.air_you_icon;
        } else if (f > 50 && f <= 100) {
            return R.mipmap.air_liang_icon;
        } else if (f > 100 && f <= 150) {
            return R.mipmap.air_qingdu_icon;
        } else if (f > 150 && f <= 200) {
            return R.mipmap.air_zhongdu_icon;
        } else if (f > 200 && f <= 300) {
            return R.mipmap.air_serious_icon;
        } else {
            return R.mipmap.air_yanzhong_icon;
        }

    }

    /**
     * Resolves a weather code to a color int by grouping codes into indices 0 to 22 and picking
     * one color per group, with the night flag changing only groups 0 to 3.
     */
    public static int getWeatherTextColor(Context context, String weather, boolean isNight) {
        // Starting value that survives only for groups 0 and 1 in daytime; every other index
        // overwrites it in the second switch.
        int color = R.color.color_2c8fff;
        // With no context, nothing can be resolved, so the bare resource id is returned instead of
        // a color int; callers get a different kind of value on this path.
        if (context == null) {
            return R.color.color_2c8fff;
        }
        // A null code skips the lookup and gets the resolved base color directly.
        if (weather == null) {
            return ColorResolver.resolve(context, R.color.color_2c8fff);
        }
        // Matching is done on the upper-cased code, so "abc" and "ABC" pick the same group, unlike
        // getWeatherDescription, which matches case-sensitively.
        String upperWeather = weather.toUpperCase();
        // Map the weather code to a color group index
        int weatherIndex = -1;
        // Switching on hashCode narrows to one candidate, and the equals check in each case guards
        // against a different string with the same hash; such a string leaves weatherIndex at -1
        // and falls to the default color.
        switch (upperWeather.hashCode()) {
            case 69790:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 16;
                }
                break;
            case 2110130:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 5;
                }
                break;
            case 2507668:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 11;
                }
                break;
            case 2537604:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 6;
                }
                break;
            case 2550147:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 17;
                }
                break;
            case 2664456:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 22;
                }
                break;
            case 305717133:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 9;
                }
                break;
            case 306014525:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 12;
                }
                break;
            case 306057004:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 18;
                }
                break;
            case 675785344:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 2;
                }
                break;
            case 899112444:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 3;
                }
                break;
            case 914632608:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 7;
                }
                break;
            case 914930000:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 13;
                }
                break;
            case 914972479:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 19;
                }
                break;
            case 1516967530:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 0;
                }
                break;
            case 1665536330:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 15;
                }
                break;
            case 1665578809:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 21;
                }
                break;
            case 1821341542:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 1;
                }
                break;
            case 1842989692:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 8;
                }
                break;
            case 1843287084:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 14;
                }
                break;
            case 1843329563:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 20;
                }
                break;
            case 1938145203:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 10;
                }
                break;
            case 1990778084:
                if (upperWeather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 4;
                }
                break;
            default:
                break;
        }
        // Several indices share a color. For example, 7, 8 and 9 all give color_b5b1a5, and only 0
        // to 3 look at isNight.
        switch (weatherIndex) {
            // Groups 0 and 1 keep the base color by day and switch to color_0962c6 at night.
            case 0:
            case 1:
                if (isNight) {
                    color = R.color.color_0962c6;
                }
                break;
            case 2:
            case 3:
                color = isNight ? R.color.color_085dbd : R.color.color_629cf5;
                break;
            case 4:
                color = R.color.color_7198c4;
                break;
            case 5:
            case 6:
                color = R.color.color_e2af74;
                break;
            case 7:
            case 8:
            case 9:
                color = R.color.color_b5b1a5;
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                color = R.color.color_698aae;
                break;
            case 14:
            case 15:
                color = R.color.color_54708f;
                break;
            case 16:
                color = R.color.color_699abb;
                break;
            case 17:
            case 18:
            case 19:
                color = R.color.color_83a2be;
                break;
            case 20:
            case 21:
                color = R.color.color_6182a6;
                break;
            case 22:
                color = R.color.color_2e9adb;
                break;
            // Reached for -1, meaning any code not in the table or a hash collision that failed
            // equals. It uses a separate default resource rather than the starting base color.
            default:
                color = R.color.color_2c8fff_def;
                break;
        }
        // Every path after the null checks ends here, so the caller gets a resolved color int
        // rather than a resource id.
        return ColorResolver.resolve(context, color);
    }


    /**
     * AQI 数值越大，空气质量分级越高（污染程度越重）
     * ------AQI 分级------
     * 0-50
     * 50-100
     * 100-150
     * 150-200
     * 200-300
     * >300
     *
     * @return 返回空气质量指数等级
     */
    public static String getAirQualityLevel(Double aqi) {
        // roundAqi lifts small positive values before banding. For example, 0.3 ceils to 1 and
        // yields the first level string, whereas getAirQualityLevelByValue would truncate 0.3 to 0
        // and return an empty string.
        int roundValue = roundAqi(aqi);
        // Zero and negative readings give an empty string rather than a level.
        if (roundValue <= 0) {
            return "";
        } else if (roundValue > 0 && roundValue <= 50) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else if (roundValue > 50 && roundValue <= 100) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else if (roundValue > 100 && roundValue <= 150) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else if (roundValue > 150 && roundValue <= 200) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else if (roundValue > 200 && roundValue <= 300) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else {
            return tx1.a(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Same bands as getAirQualityLevel, but it truncates with intValue instead of using roundAqi,
     * so results differ only for readings between 0 and 1. The else-if chain can drop the lower
     * bound checks because each earlier branch has already returned.
     */
    public static String getAirQualityLevelByValue(Double aqi) {
        // aqi must be non-null. For example, 100.7 truncates to 100 and lands in the second band,
        // not the third.
        int f = aqi.intValue();
        if (f <= 0) {
            return "";
        } else if (f <= 50) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else if (f <= 100) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else if (f <= 150) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else if (f <= 200) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else if (f <= 300) {
            return tx1.a(new byte[]{}, new byte[]{});
        } else {
            return tx1.a(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 取整数
     */
    public static int roundAqi(Double aqi) {
        // Only values below 1.0 are ceiled, and everything else is truncated by intValue. For
        // example, 0.2 gives 1, -0.5 ceils to -0.0 and gives 0, and 150.9 gives 150. A null aqi
        // throws on doubleValue.
        return (aqi.doubleValue() < 1.0 ? Double.valueOf(Math.ceil(aqi.doubleValue())) : aqi).intValue();
    }

    /**
     * Maps a weather code to a description string through the same hash-then-equals lookup as
     * getWeatherTextColor, but over 25 indices. The code is matched exactly as given, with no
     * upper-casing.
     */
    public static String getWeatherDescription(String weather) {
        // Computed up front so that null and empty input, checked by TextUtils.isEmpty, can return
        // it without entering the lookup.
        String emptyDesc = tx1.a(new byte[]{}, new byte[]{});
        if (TextUtils.isEmpty(weather)) {
            return emptyDesc;
        }

        // Map the weather code to a description index
        int weatherIndex = -1;
        // This table has a few hash cases that getWeatherTextColor lacks, so some codes have a
        // description but fall to the default text color there.
        switch (weather.hashCode()) {
            case 69790:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 13;
                }
                break;
            case 2110130:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 19;
                }
                break;
            case 2209756:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 23;
                }
                break;
            case 2507668:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 8;
                }
                break;
            case 2537604:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 20;
                }
                break;
            case 2550147:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 14;
                }
                break;
            case 2664456:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 21;
                }
                break;
            case 78984891:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 24;
                }
                break;
            case 305717133:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 5;
                }
                break;
            case 306014525:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 9;
                }
                break;
            case 306057004:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 15;
                }
                break;
            case 675785344:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 2;
                }
                break;
            case 899112444:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 3;
                }
                break;
            case 914632608:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 6;
                }
                break;
            case 914930000:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 10;
                }
                break;
            case 914972479:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 16;
                }
                break;
            case 1516967530:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 0;
                }
                break;
            case 1665536330:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 12;
                }
                break;
            case 1665578809:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 18;
                }
                break;
            case 1821341542:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 1;
                }
                break;
            case 1842989692:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 7;
                }
                break;
            case 1843287084:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 11;
                }
                break;
            case 1843329563:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 17;
                }
                break;
            case 1888272453:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 22;
                }
                break;
            case 1990778084:
                if (weather.equals(tx1.a(new byte[]{}, new byte[]{}))) {
                    weatherIndex = 4;
                }
                break;
            default:
                break;
        }

        String weatherDesc;
        // Every index from 0 to 24 has its own string, so the first switch's index value fully
        // decides the result.
        switch (weatherIndex) {
            case 0:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 1:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 2:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 3:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 4:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 5:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 6:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 7:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 8:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 9:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 10:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 11:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 12:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 13:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 14:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 15:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 16:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 17:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 18:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 19:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 20:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 21:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 22:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 23:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            case 24:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
            // Index -1, meaning an unknown code or a failed equals after a hash match, gets a
            // fallback string that differs from the empty-input string only if tx1 returns
            // different values.
            default:
                weatherDesc = tx1.a(new byte[]{}, new byte[]{});
                break;
        }
        return weatherDesc;
    }

    /**
     * Returns the rounded AQI as digits, or a fixed placeholder string when roundAqi yields zero
     * or less. For example, 0.4 rounds up to 1 and shows "1", and 87.9 shows "87".
     */
    public static String getAqiText(Double aqi) {
        int intAqi = roundAqi(aqi);
        if (intAqi <= 0) {
            return tx1.a(new byte[]{}, new byte[]{});
        }
        return String.valueOf(intAqi);
    }

    /**
     * True means currDateTime falls outside the sunrise-to-sunset window as judged by DateUtils7.
     * Missing input and parse failures both give false, so they are reported as daytime.
     */
    public static boolean isOutsideSunWindow(String sunrise, String sunset, String currDateTime) {
        // Both inputs are logged at warn level before validation, so null or empty values are
        // logged too.
        Log.w(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}) + sunrise);
        Log.w(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}) + sunset);

        // Any empty string, including null, short-circuits to false before DateUtils7 is reached.
        if (TextUtils.isEmpty(sunrise)
                || TextUtils.isEmpty(sunset)
                || TextUtils.isEmpty(currDateTime)) {
            return false;
        }

        // Any exception thrown by DateUtils7, such as a time string in an unexpected format, is
        // caught, and control drops through to the final return false.
        try {
            return !DateUtils7.isInSunWindow(sunrise, sunset, currDateTime);
        } catch (Exception e) {
        }
        return false;

    }

    /**
     * Night check against the sun times with no explicit current time. A null entity is treated as
     * day.
     */
    public static boolean isNightBySunTime(SunRiseSet sunRiseSet) {
        if (sunRiseSet == null) {
            return false;
        }
        return isNightBetween(sunRiseSet.getSunrise(), sunRiseSet.getSunset());
    }

    /**
     * Same as isNightBySunTime but for a caller-supplied time string. Null inputs return false
     * here, and empty strings return false inside isOutsideSunWindow.
     */
    public static boolean isNightBySunTimeAt(SunRiseSet sunRiseSet, String currDateTime) {
        if (sunRiseSet == null || currDateTime == null) {
            return false;
        }
        return isOutsideSunWindow(sunRiseSet.getSunrise(), sunRiseSet.getSunset(), currDateTime);
    }

    /**
     * Uses the two-argument overload of isInSunWindow, which takes no time parameter, and has no
     * try/catch or empty checks, so anything that overload throws reaches the caller.
     */
    public static boolean isNightBetween(String sunrise, String sunset) {
        return !DateUtils7.isInSunWindow(sunrise, sunset);
    }

    /**
     * Takes an already-integer AQI, so callers choose the rounding. It uses the same band edges as
     * the other AQI methods, and zero or negative values map to a separate no-data background.
     */
    public static int getAirBackgroundColor(int aqi) {
        if(aqi<= 0){
            return R.color.no_air_background;
        }else if (aqi<=50){
            return R.color.you_background;
        }else if (aqi<=100){
            return R.color.liang_background;
        }else if (aqi<=150){
            return R.color.qingdu_background;
        }else if (aqi<=200){
            return R.color.modeldu_background;
        }else if (aqi<=300){
            return R.color.zhongdu_background;
        }else {
            return R.color.yanzhongwuran_background;
        }
    }



}
