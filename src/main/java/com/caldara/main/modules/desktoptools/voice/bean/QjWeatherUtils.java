/*
 * Static helpers that turn weather values into display resources and text. An air-quality number
 * is sorted into a band that gives a color resource or a label, and a weather-type code is mapped
 * to a label. Sunrise and sunset strings decide whether it is night. getColorAqi and
 * getCircleWeatherAqi use the same bands, but the second rounds the value through getIntegerValue
 * first. Labels come from StringDecoder.decode on each call rather than being stored, and each
 * night check that passes its guards returns the negation of a DateUtils7.isInSunWindow call.
 */
package com.caldara.main.modules.desktoptools.voice.bean;

import android.text.TextUtils;

import com.comm.common_res.entity.weather.SunRiseSet;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;
import unnamed.DateUtils7;

public class QjWeatherUtils {

    /**
     * Truncates the value with intValue and returns the color of its band: 0–50, 51–100, 101–150,
     * 151–200, 201–300, and the last color for anything else. For example 150.7 truncates to 150
     * and lands in the 101–150 band, giving qingdu, while 300.9 truncates to 300 and still gets
     * zhongdu. A null argument throws NullPointerException when it is unboxed.
     */
    public static int getColorAqi(Double modelQuality) {
        int aqi = modelQuality.intValue();

        if (aqi >= 0 && aqi <= 50) {
            return R.color.you;
        } else if (aqi > 50 && aqi <= 100) {
            return R.color.liang;
        } else if (aqi > 100 && aqi <= 150) {
            return R.color.qingdu;
        } else if (aqi > 150 && aqi <= 200) {
            return R.color.modeldu;
        } else if (aqi > 200 && aqi <= 300) {
            return R.color.zhongdu;
        } else {
            return R.color.yanzhongwuran;
        }
    }


    /**
     * For example 0.3 becomes 1 and 2.9 becomes 2, so a small positive reading is not cut down to
     * 0 and then dropped by getCircleWeatherAqi's zero check. A null argument fails on the
     * comparison when it is unboxed.
     */
    public static int getIntegerValue(Double modelQuality) {
        // 小于1时向上取整，其余取整数部分
        if (modelQuality < 1) {
            modelQuality = Math.ceil(modelQuality);
        }
        return modelQuality.intValue();
    }

    public static String getCircleWeatherAqi(Double modelQuality) {
        int aqi = getIntegerValue(modelQuality);
        // A result of 0 or less yields an empty string instead of a band label.
        if (aqi <= 0) {
            return "";
        }
        // The bands match getColorAqi's ranges, so for positive values the label and the color
        // agree. For example 180 gets the 151–200 label here and the modeldu color there.
        if (aqi > 0 && aqi <= 50) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else if (aqi > 50 && aqi <= 100) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else if (aqi > 100 && aqi <= 150) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else if (aqi > 150 && aqi <= 200) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else if (aqi > 200 && aqi <= 300) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        } else {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
        }
    }

    /**
     * Maps a weather-type code to its label in two steps: the first switch turns the code into an
     * index from 0 to 24, and the second turns that index into a decoded label. A null or empty
     * code returns the default label decoded at the top.
     */
    public static String getWeather(String weatherType) {
        String normal = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        if (TextUtils.isEmpty(weatherType)) {
            return normal;
        }
        // 先按哈希值定位，再比较解码后的字符串
        int index = -1;
        // Equal hash codes do not prove equal strings, so every case checks equals before it
        // assigns an index. The indexes are not in hash order, so when a type is added, its hash
        // case and its index case must be kept in step.
        switch (weatherType.hashCode()) {
            case 69790:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 13;
                }
                break;
            case 2110130:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 19;
                }
                break;
            case 2209756:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 23;
                }
                break;
            case 2507668:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 8;
                }
                break;
            case 2537604:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 20;
                }
                break;
            case 2550147:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 14;
                }
                break;
            case 2664456:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 21;
                }
                break;
            case 78984891:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 24;
                }
                break;
            case 305717133:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 9;
                }
                break;
            case 306057004:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 15;
                }
                break;
            case 675785344:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 10;
                }
                break;
            case 914972479:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 16;
                }
                break;
            case 1516967530:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 12;
                }
                break;
            case 1665578809:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 18;
                }
                break;
            case 1821341542:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 11;
                }
                break;
            case 1843329563:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 17;
                }
                break;
            case 1888272453:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 22;
                }
                break;
            case 1990778084:
                if (weatherType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        String type;
        // Every index from 0 to 24 has its own case. An index added in the first switch without a
        // matching case here falls through to default.
        switch (index) {
            case 0:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 8:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 9:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 10:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 11:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 13:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 14:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 15:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 16:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 17:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 18:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 19:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 20:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 21:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 22:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 23:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 24:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                // Reached for index -1, so an unrecognised code gets this fallback label. It is
                // decoded on its own, separately from the value returned for empty input.
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return type;
    }


    /**
     * Returns true only when all three strings are non-empty and isInSunWindow returns false for
     * them. If any of the strings is null or empty, the method returns false and the moment is
     * treated as day.
     */
    public static boolean judgeNight(String sunriseTime, String sunsetTime, String currentTime) {
        if (!(TextUtils.isEmpty(sunriseTime) || TextUtils.isEmpty(sunsetTime) || TextUtils.isEmpty(currentTime))) {
            return !DateUtils7.isInSunWindow(sunriseTime, sunsetTime, currentTime);
        } else {
            return false;
        }

    }

    public static boolean judgeNightBySunRiseSet(SunRiseSet sunRiseSet) {
        // A null SunRiseSet counts as day. Otherwise its sunrise and sunset go to
        // judgeNightForHHmm, which passes no current time to the window check.
        if (sunRiseSet == null) {
            return false;
        }
        return judgeNightForHHmm(sunRiseSet.getSunrise(), sunRiseSet.getSunset());
    }

    public static boolean judgeNightForHHmm(String sunriseTime, String sunsetTime) {
        // Unlike judgeNight, this method has no null or empty check, so the strings reach
        // isInSunWindow as given and the result is simply its negation.
        return !DateUtils7.isInSunWindow(sunriseTime, sunsetTime);
    }

    public static boolean judgeNightBySunRiseSet(String sunrise, String sunset) {
        // Same body as judgeNightForHHmm, so both give the same answer for the same pair of
        // strings.
        return !DateUtils7.isInSunWindow(sunrise, sunset);
    }

    public static boolean judgeNightBySunRiseSet(SunRiseSet sunRiseSet, String currentTime) {
        // A null SunRiseSet or a null time returns false. judgeNight then returns false for any
        // empty string, so only three non-empty strings reach the window check.
        if (sunRiseSet == null || currentTime == null) {
            return false;
        }
        return judgeNight(sunRiseSet.getSunrise(), sunRiseSet.getSunset(), currentTime);
    }
}
