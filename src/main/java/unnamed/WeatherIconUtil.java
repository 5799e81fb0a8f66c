/*
 * Turns weather strings, air-quality readings and pollutant values into Android resource ids,
 * display strings and true/false checks, using only static methods. Most air-quality methods share
 * the band edges 50, 100, 150, 200 and 300, which give six levels. They differ in how a Double
 * becomes an int: some truncate it with intValue, others go through roundAqi, which changes where
 * readings below 1 land. Weather-string checks switch on the input's hash code and then compare
 * with equals against a string from StringDecoder.decode, so only an exact match counts. The only
 * shared state is the background service taken from ServiceLocator when the class initializes;
 * getWeatherBackground uses it when it is present.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.comm.common_res.entity.Skycon;
import com.zalrilor.weatheranim.service.WeatherBgService;
import com.pelnovo.tianqi.R;

/**
 * Holds no instance state: every field and method is static, so callers use the class name
 * directly and no call depends on an earlier one.
 */
public class WeatherIconUtil {
    ///Services
    public static final WeatherBgService weatherBgService = ServiceLocator.getInstance().getService(WeatherBgService.class);

    /**
     * Compares windStr with eight strings from StringDecoder.decode in order and returns the icon
     * of the first one that is equal. Null, empty or unmatched input gets the default icon from
     * the final else.
     */
    public static int getWindIcon(final String windStr) {
        int windIcon;

        // equals is called on the decoded string and not on windStr, so a null windStr simply
        // fails every test instead of throwing NullPointerException.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(windStr)) {
            windIcon = R.mipmap.beifeng;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(windStr)) {
            windIcon = R.mipmap.dongbeifeng;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(windStr)) {
            windIcon = R.mipmap.dongfeng;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(windStr)) {
            windIcon = R.mipmap.dongnanfeng;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(windStr)) {
            windIcon = R.mipmap.nanfeng;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(windStr)) {
            windIcon = R.mipmap.xinanfeng;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(windStr)) {
            windIcon = R.mipmap.xifeng;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(windStr)) {
            windIcon = R.mipmap.xibeifeng;
        } else {
            // The fallback is the same icon as the first branch, so a caller cannot tell an
            // unrecognised direction from a match on the first string.
            windIcon = R.mipmap.beifeng;
        }

        return windIcon;
    }


    /**
     * Returns true only for an exact match with one of four strings. The same four hash constants
     * also appear in isKnownWeather and, as indices 9 to 12, in getWeatherLabel, so changing one
     * list usually means checking the others.
     */
    public static boolean isPrecipitation(final String weather) {
        // TextUtils.isEmpty is true for both null and "", so both skip the switch and return false
        // without calling hashCode.
        if (!TextUtils.isEmpty(weather)) {
            // match on the hash first, then confirm with equals
            switch (weather.hashCode()) {
                // Different strings can share a hash code, so the hash only narrows the choice and
                // equals decides. A case whose equals fails returns false at once and does not try
                // the other cases.
                case 306014525:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 914930000:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 1843287084:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 1665536330:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Any hash outside the listed cases leaves the switch and falls through to the
                // false below.
                default:
                    break;
            }
        }
        return false;
    }


    /**
     * Recognises twelve weather strings with the same hash-then-equals test. Its cases include
     * every case of isPrecipitation and isSevereWeather, and each of its twelve hash constants is
     * also a case in getWeatherLabel (indices 8 to 12, 14 to 18, 22 and 24).
     */
    public static boolean isKnownWeather(final String weather) {
        if (!TextUtils.isEmpty(weather)) {
            switch (weather.hashCode()) {
                case 2507668:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 306014525:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 914930000:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 1843287084:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 1665536330:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 2550147:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 306057004:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 914972479:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 1843329563:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 1665578809:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 1888272453:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 78984891:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                default:
                    break;
            }
        }
        return false;
    }


    /**
     * Checks four strings whose hash constants match indices 15 to 18 in getWeatherLabel. Because
     * they are also cases in isKnownWeather, any input for which this returns true also returns
     * true there.
     */
    public static boolean isSevereWeather(final String weather) {
        if (!TextUtils.isEmpty(weather)) {
            switch (weather.hashCode()) {
                case 306057004:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 914972479:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 1843329563:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                case 1665578809:
                    return weather.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * A null aqi throws NullPointerException when it is unboxed. intValue truncates toward zero,
     * so 50.9 becomes 50 and takes the first icon, while 100.4 becomes 100 and takes the second.
     */
    public static int getAqiIcon(final Double aqi) {
        final int value = aqi.intValue();
        // Any reading below 1 truncates to 0 or less and returns -1 rather than a resource id, so
        // callers must test for -1 before loading it. getAqiLevelText instead rounds 0.5 up to 1
        // and shows the first level.
        if ( value <= 0 ) {
            return -1;
        }
        // 优
        if (value <= 50) {
            return R.mipmap.air_you_icon;
        }

        // 良
        if (value <= 100) {
            return R.mipmap.air_liang_icon;
        }

        // 轻度
        if (value <= 150) {
            return R.mipmap.air_qingdu_icon;
        }

        // 中度
        if (value <= 200) {
            return R.mipmap.air_zhongdu_icon;
        }

        // 重度
        if (value <= 300) {
            return R.mipmap.air_serious_icon;
        }

        // 严重
        return R.mipmap.air_yanzhong_icon;
    }

    /**
     * Unlike getAqiIcon, it has no no-data result. 0 belongs to the first band, and a negative
     * value such as -5 fails every range test and reaches the final return, the background for the
     * worst level.
     */
    public static int getAqiBackground(final Double value) {

        final int i = value.intValue();
        // 优
        if (i >= 0 && i <= 50) {
            return R.mipmap.xt_aqi_you_bg;
        }

        // 良
        if (i > 50 && i <= 100) {
            return R.mipmap.xt_aqi_liang_bg;
        }

        // 轻度
        if (i > 100 && i <= 150) {
            return R.mipmap.xt_aqi_qingdu_pollution_bg;
        }

        // 中度
        if (i > 150 && i <= 200) {
            return R.mipmap.xt_aqi_medium_pollution_bg;
        }

        // 重度
        if (i > 200 && i <= 300) {
            return R.mipmap.xt_aqi_severe_pollution_bg;
        }

        // 严重
        return R.mipmap.xt_aqi_yanzhong_pollution_bg;
    }

    /**
     * Rounds through roundAqi, so 0.3 becomes 1 and gets the first level's text. Only a result of
     * 0 or less, such as from -2.5, returns the empty string.
     */
    public static String getAqiLevelText(final Double aqiVal) {
        final String aqiLevelStr;
        final int value = roundAqi(aqiVal);
        if ( value <= 0 ) {
            aqiLevelStr = "";
        }
        else if (value > 0 && value <= 50) {
            aqiLevelStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value > 50 && value <= 100) {
            aqiLevelStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value > 100 && value <= 150) {
            aqiLevelStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value > 150 && value <= 200) {
            aqiLevelStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value > 200 && value <= 300) {
            aqiLevelStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else {
            aqiLevelStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return aqiLevelStr;
    }

    /**
     * Truncates and then applies the bands of getAqiColorRes, so 150.9 gives the colour for 150. A
     * negative reading gets the colour of the last band.
     */
    public static int getAqiColor(final Double aqi) {
        return getAqiColorRes(aqi.intValue());
    }

    /**
     * Same truncation and bands as getAqiColor, but resolves to the matching background colour
     * resource through getAqiBgColorRes.
     */
    public static int getAqiBgColor(final Double aqi) {
        return getAqiBgColorRes(aqi.intValue());
    }

    /**
     * Only the length of colorDrawables is used; its values are ignored. Each slot of the new
     * array holds the same colour resource id, and null input gives an empty array.
     */
    public static int[] createThemeColors(int[] colorDrawables) {
        int len = 0;
        if ( colorDrawables != null ) {
            len = colorDrawables.length;
        }
        int[] colors = new int[len];
        for (int i = 0; i < len; i++) {
            colors[i] = R.color.app_theme_blue_color;
        }
        return colors;
    }


    /**
     * Zero counts as the first band here, because only value < 0 gives the empty string.
     * Truncation also turns -0.5 into 0, so small negative readings get the first tip too.
     */
    public static String getAqiTip(final Double aqi) {

        String content;

        final int value = aqi.intValue();

        // 无记录
        if (value < 0) {
            // Reached only when intValue is negative, which needs a reading of -1 or less.
            content = "";
        }
        else if (value <= 50) {
            content = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value <= 100) {
            content = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value <= 150) {
            content = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value <= 200) {
            content = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value <= 300) {
            content = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else {
            content = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return content;
    }

    /**
     * Uses the same band edges as getAqiBackground but returns a drawable resource. 0 is in the
     * first band, and negatives fall through to the last return.
     */
    public static int getAqiDrawable(final Double aqi) {

        final int value = aqi.intValue();

        // 优
        if(value >= 0 && value <= 50){
            return R.drawable.aqi_you_bg;
        }else if(value > 50 && value <= 100){
            return R.drawable.aqi_liang_bg;
        }else if(value > 100 && value <= 150){
            return R.drawable.aqi_qingdu_bg;
        }else if(value > 150 && value <= 200){
            return R.drawable.aqi_model_bg;
        }else if(value > 200 && value <= 300){
            return R.drawable.aqi_zhongdu_bg;
        }else{
            return R.drawable.aqi_yanzhong_bg;
        }

    }



    /**
     * Gives a zero-based level from 0 to 5 that callers can use to index per-level arrays. For
     * example, 150.7 truncates to 150 and gives 2, while 151 gives 3. Negative readings give 5,
     * the same as readings above 300.
     */
    public static int getAqiLevelIndex(final Double aqi) {

        final int value = aqi.intValue();

        // 优
        if(value >= 0 && value <= 50){
            return 0;
        }else if(value > 50 && value <= 100){
            return 1;
        }else if(value > 100 && value <= 150){
            return 2;
        }else if(value > 150 && value <= 200){
            return 3;
        }else if(value > 200 && value <= 300){
            return 4;
        }else{
            return 5;
        }

    }

    /**
     * 空气质量等级
     *
     * @param value aqi data value
     * @return aqi level
     */
    public static String getAqiLevelLabel(final int value) {
        // Takes an int that has already been converted, so it does no rounding. 0 or less gives
        // the empty string, and the same six bands as getAqiLevelText give the other labels.
        String content;
        if(value <= 0 ){
            content =  "";
        }

        else if (value <= 50) {
            content =  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value <= 100) {
            content =  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value <= 150) {
            content =  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value <= 200) {
            content =  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else if (value <= 300) {
            content =  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        else {
            content =  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return content;
    }

    /**
     * Rounds with roundAqi, so 0.4 becomes 1 and shows the first background. A result of 0 or less
     * returns a transparent colour resource instead of a mipmap, so callers must be able to show
     * either kind of resource.
     */
    public static int getAirQualityBg(final Double aqi) {
        final int value = roundAqi(aqi);
        // This starting value is replaced in every branch below; each path assigns resId before
        // the return.
        int resId = R.color.public_color_transparent;
        if (value <= 0) {
            resId = R.color.public_color_transparent;
        } else if (value <= 50) {
            resId = R.mipmap.xt_air_quality_you_bg;
        } else if (value <= 100) {
            resId = R.mipmap.xt_air_quality_liang_bg;
        } else if (value <= 150) {
            resId = R.mipmap.xt_air_quality_qingdu_bg;
        } else if (value <= 200) {
            resId = R.mipmap.xt_air_quality_moderate_bg;
        } else if (value <= 300) {
            resId = R.mipmap.xt_air_quality_severe_bg;
        } else {
            resId = R.mipmap.xt_air_quality_yanzhong_bg;
        }
        return resId;
    }

    /**
     * Follows the same steps as getAirQualityBg, with the six leaf icons in place of the
     * backgrounds, and uses the transparent colour for readings that round to 0 or less.
     */
    public static int getLeafIcon(final Double aqi) {
        final int value = roundAqi(aqi);
        int resId = R.color.public_color_transparent;
        if (value <= 0) {
            resId = R.color.public_color_transparent;
        } else if (value <= 50) {
            resId = R.mipmap.icon_leaf1;
        } else if (value <= 100) {
            resId = R.mipmap.icon_leaf2;
        } else if (value <= 150) {
            resId = R.mipmap.icon_leaf3;
        } else if (value <= 200) {
            resId = R.mipmap.icon_leaf4;
        } else if (value <= 300) {
            resId = R.mipmap.icon_leaf5;
        } else {
            resId = R.mipmap.icon_leaf6;
        }
        return resId;
    }

    /**
     * 格式化aqi
     */
    public static int roundAqi(Double aqi) {
        // Only values below 1 are rounded up: 0.2 becomes 1, and -0.7 becomes -0.0 and then 0.
        // Values of 1 or more go straight to intValue, which truncates, so 50.9 gives 50. A null
        // aqi throws NullPointerException when it is unboxed for this comparison.
        if (aqi < 1) {
            aqi = Math.ceil(aqi);
        }
        return aqi.intValue();
    }

    /**
     * 87.6 is truncated by roundAqi to 87 and returned as "87". Anything that rounds to 0 or less
     * returns a fixed string from StringDecoder.decode instead of a number.
     */
    public static String getAqiText(final Double aqi) {
        final int value = roundAqi(aqi);
        if (value <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return String.valueOf(value);
    }

    /**
     * A null skycon gives "". If either the day or the night value is empty, the description comes
     * from the other one alone. Equal values give one description, and different values join the
     * two with a separator string.
     */
    public static String getSkyconDesc(final Skycon skycon) {
        if (skycon == null) {
            return "";
        }
        // When the day value is empty the night value is used even if it is also empty, so what
        // comes back in that case depends on Skycon.getWeatherDesc.
        if (TextUtils.isEmpty(skycon.getDay())) {
            return skycon.getWeatherDesc(skycon.getNight());
        } else if (TextUtils.isEmpty(skycon.getNight())) {
            return skycon.getWeatherDesc(skycon.getDay());
        } else {
            // TextUtils.equals compares by content, so two equal strings that are different
            // objects still give one description rather than a repeated pair.
            if (TextUtils.equals(skycon.getDay(), skycon.getNight())) {
                return skycon.getWeatherDesc(skycon.getDay());
            }
        }
        // Reached only when both values are non-empty and differ, and always puts the day
        // description before the night one.
        return skycon.getWeatherDesc(skycon.getDay()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + skycon.getWeatherDesc(skycon.getNight());
    }

    /**
     * Delegates to the background service when there is one, and otherwise loads a fixed drawable.
     * Only Error is caught, so a failure such as OutOfMemoryError while building the drawable
     * returns null, while exceptions still reach the caller.
     */
    public static Drawable getWeatherBackground(final Context context, final String weatherCode, final boolean isNowDay) {
        Drawable bg;
        try {
            if (weatherBgService != null) {
                bg = weatherBgService.getWeatherBgDrawable(context, weatherCode, isNowDay);
            } else {
                bg = context.getDrawable(R.mipmap.static_unknow);
            }
            return bg;
        } catch (final Error error) {
            // Callers get null here and must check for it before setting the drawable.
            return null;
        }
    }

    /**
     * Works in two steps: the first switch turns the input into an index from 0 to 24, and the
     * second switch turns that index into a label. Null or empty input returns the label set at
     * the start without reaching either switch.
     */
    public static String getWeatherLabel(final String weatherString) {
        String weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (TextUtils.isEmpty(weatherString)) {
            return weatherLabel;
        }
        // resolve the index by hash first, then confirm with equals
        int index = -1;
        switch (weatherString.hashCode()) {
            case 1516967530:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                break;
            case 1821341542:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case 675785344:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 3;
                }
                break;
            case 1990778084:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 4;
                }
                break;
            case 305717133:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 5;
                }
                break;
            case 914632608:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 6;
                }
                break;
            case 1842989692:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 7;
                }
                break;
            case 2507668:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 8;
                }
                break;
            case 306014525:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 9;
                }
                break;
            case 914930000:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 10;
                }
                break;
            case 1843287084:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 11;
                }
                break;
            case 1665536330:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 12;
                }
                break;
            case 69790:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 13;
                }
                break;
            case 2550147:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 14;
                }
                break;
            case 306057004:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 15;
                }
                break;
            case 914972479:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 16;
                }
                break;
            case 1843329563:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 17;
                }
                break;
            case 1665578809:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 18;
                }
                break;
            case 2110130:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 19;
                }
                break;
            case 2537604:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 20;
                }
                break;
            case 2664456:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 21;
                }
                break;
            case 1888272453:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 22;
                }
                break;
            case 2209756:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 23;
                }
                break;
            case 78984891:
                if (weatherString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 24;
                }
                break;
            default:
                break;
        }
        // Each index from 0 to 24 has its own label. A new weather string needs both a hash case
        // above and a label case here, or it ends up with the default label.
        switch (index) {
            case 0:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 8:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 9:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 10:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 11:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 13:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 14:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 15:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 16:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 17:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 18:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 19:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 20:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 21:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 22:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 23:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 24:
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                // Covers index -1, so non-empty input that is not recognised still gets a label
                // rather than null.
                weatherLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return weatherLabel;
    }

    //空气质量等级
    //0-50  "优"  完全满足各项功能保护要求，可视为清洁空气。
    //51-100  "良"  只对少数特别敏感的人有影响，绝大多数人群可以接受。
    //101-150  "轻度污染"  除高敏感人群外其它群体都可能受到影响，易感人群中少数人会出现症状。
    //151-200  "中度污染"  所有人群都可能受到影响，一部分易感人群症状明显加重。
    //201-300  "重度污染"  所有人群都可能出现较强烈的症状。
    //>=301  "严重污染"  健康影响显著加剧，全体人群剧烈症状，且有些人群可能发生高死亡率。
    public static int getAqiColorRes(final int aqi) {
        //优 / Excellent
        if (aqi >= 0 && aqi <= 50) {
            // A reading of 0 counts as the first level here, unlike the text and icon methods that
            // treat 0 as no data.
            return R.color.you;
        }
        //良 / Good
        else if (aqi > 50 && aqi <= 100) {
            return R.color.liang;
        }
        //轻度 / Mild
        else if (aqi > 100 && aqi <= 150) {
            return R.color.qingdu;
        }
        //中度 / Moderate pollution
        else if (aqi > 150 && aqi <= 200) {
            return R.color.modeldu;
        }
        //重度 / Heavy
        else if (aqi > 200 && aqi <= 300) {
            return R.color.zhongdu;
        }
        //严重污染 / Severe pollution
        else {
            // Reached both above 300 and for any negative aqi, because each earlier range needs
            // aqi to be at least 0.
            return R.color.yanzhongwuran;
        }
    }

    /**
     * Uses the same band edges as getAqiColorRes and returns the matching background colour
     * resource. 0 is the first level, and negatives get the last level's background.
     */
    public static int getAqiBgColorRes(final int aqi) {
        //优 / Excellent
        if (aqi >= 0 && aqi <= 50) {
            return R.color.you_background;
        }
        //良 / Good
        else if (aqi > 50 && aqi <= 100) {
            return R.color.liang_background;
        }
        //轻度 / Mild
        else if (aqi > 100 && aqi <= 150) {
            return R.color.qingdu_background;
        }
        //中度 / Moderate pollution
        else if (aqi > 150 && aqi <= 200) {
            return R.color.modeldu_background;
        }
        //重度 / Heavy
        else if (aqi > 200 && aqi <= 300) {
            return R.color.zhongdu_background;
        }
        //严重污染 / Severe pollution
        else {
            return R.color.yanzhongwuran_background;
        }
    }

    /**
     * Reuses the six AQI level colours with their own edges of 5, 10, 35, 60 and 90. For example,
     * 36 is above 35 and at most 60, so it gets the fourth colour. Negative values reach the last
     * colour.
     */
    public static int getSo2Color(final long value) {

        if (value >= 0 && value <= 5) {
            return R.color.you;
        } else if (value > 5 && value <= 10) {
            return R.color.liang;
        } else if (value > 10 && value <= 35) {
            return R.color.qingdu;
        } else if (value > 35 && value <= 60) {
            return R.color.modeldu;
        } else if (value > 60 && value <= 90) {
            return R.color.zhongdu;
        } else {
            return R.color.yanzhongwuran;
        }

    }

    /**
     * Same six colours, with edges at 100, 200, 700, 1200 and 2340. For example, 701 gets the
     * fourth colour and 2341 gets the last.
     */
    public static int getPm10Color(final long value) {

        if (value >= 0 && value <= 100) {
            return R.color.you;
        } else if (value > 100 && value <= 200) {
            return R.color.liang;
        } else if (value > 200 && value <= 700) {
            return R.color.qingdu;
        } else if (value > 700 && value <= 1200) {
            return R.color.modeldu;
        } else if (value > 1200 && value <= 2340) {
            return R.color.zhongdu;
        } else {
            return R.color.yanzhongwuran;
        }

    }


    /**
     * Edges are 160, 200, 300, 400 and 800. For example, 160 still gets the first colour and 161
     * gets the second; negatives go to the last.
     */
    public static int getNo2Color(final long value) {

        if (value >= 0 && value <= 160) {
            return R.color.you;
        } else if (value > 160 && value <= 200) {
            return R.color.liang;
        } else if (value > 200 && value <= 300) {
            return R.color.qingdu;
        } else if (value > 300 && value <= 400) {
            return R.color.modeldu;
        } else if (value > 400 && value <= 800) {
            return R.color.zhongdu;
        } else {
            return R.color.yanzhongwuran;
        }

    }

    /**
     * Edges are 50, 150, 250, 350 and 420. For example, 351 gets the fifth colour and 421 gets the
     * last.
     */
    public static int getO3Color(final long value) {

        if (value >= 0 && value <= 50) {
            return R.color.you;
        } else if (value > 50 && value <= 150) {
            return R.color.liang;
        } else if (value > 150 && value <= 250) {
            return R.color.qingdu;
        } else if (value > 250 && value <= 350) {
            return R.color.modeldu;
        } else if (value > 350 && value <= 420) {
            return R.color.zhongdu;
        } else {
            return R.color.yanzhongwuran;
        }

    }

    /**
     * Edges are 35, 75, 115, 150 and 250. For example, 116 is above 115 and at most 150, so it
     * gets the fourth colour; negatives get the last.
     */
    public static int getCoColor(final long value) {

        if (value >= 0 && value <= 35) {
            return R.color.you;
        } else if (value > 35 && value <= 75) {
            return R.color.liang;
        } else if (value > 75 && value <= 115) {
            return R.color.qingdu;
        } else if (value > 115 && value <= 150) {
            return R.color.modeldu;
        } else if (value > 150 && value <= 250) {
            return R.color.zhongdu;
        } else {
            return R.color.yanzhongwuran;
        }

    }

    /**
     * Has no lower bound, so negative values get the first colour instead of the last. Its edges
     * of 50, 150, 475, 800 and 1600 differ from the AQI bands; for example, 500 is above 475 and
     * at most 800, so it gets the fourth colour.
     */
    public static int getAqiLevelColor(final long value) {

        //优
        if (value <= 50) {
            return R.color.you;
        }
        //良
        else if (value <= 150) {
            return R.color.liang;
        }
        //轻度
        else if (value <= 475) {
            return R.color.qingdu;
        }
        //中度
        else if (value <= 800) {
            return R.color.modeldu;
        }
        //重度
        else if (value <= 1600) {
            return R.color.zhongdu;
        }
        //严重污染
        else {
            return R.color.yanzhongwuran;
        }

    }

    /**
     * Returns the icon for the first listed string that appears inside solarTerms. Null, empty or
     * unmatched input gets the transparent colour resource, so callers must be able to show either
     * a mipmap or a colour.
     */
    public static int getSolarTermIcon(String solarTerms) {
        if (TextUtils.isEmpty(solarTerms)){
            return R.color.app_theme_transparent;
        }

        // contains is a substring test, so longer text that includes a listed term still matches.
        // If the text includes two listed terms, the branch that comes earlier wins, so where a
        // new entry is placed sets its priority.
        if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.lichun;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.yushui;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.jingzhe;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.chunfen;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.guyu;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.lixia;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.xiaoman;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.mangzhong;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.xiazhi;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.xiaoshu;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.dashu;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.liqiu;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.chushu;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.bailu;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.qiufen;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.hanlu;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.shuangjiang;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.lidong;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.xiaoxue;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.daxue;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.dongzhi;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.xiaohan;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.dahan;
        }  else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Entries from here to the end are tested only after all the entries above them have
            // failed.
            return R.mipmap.qingmingjie;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.chunjie;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.duanwujie;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.guoqingjie;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.laodongjie;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.yuandan;
        } else if (solarTerms.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return R.mipmap.zhongqiujie;
        } else {
            // The same transparent colour as the empty-input return, so a caller cannot tell empty
            // input from unrecognised input.
            return R.color.app_theme_transparent;
        }
    }
}
