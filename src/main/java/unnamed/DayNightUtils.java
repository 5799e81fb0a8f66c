/*
 * Maps weather names and numeric levels to display values for a weather screen: a text label for a
 * level, a background drawable for a name and time of day, a normalized display name, a
 * lower-cased key, and a Lottie animation choice. The three name mappers share one pattern: switch
 * on String.hashCode(), confirm the match with equals against a StringDecoder.decode result,
 * record a local index, then switch on that index to pick the result. playWeatherAnimation builds
 * on normalizeWeatherName, so its choice depends on the strings that method returns. The sun-time
 * checks reduce to negated DateUtils7.isInSunWindow calls behind null or emptiness guards. No
 * state is kept and every method is static.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.entitys.QjSunRiseSet;

/**
 * Has no fields and only static methods, so callers use it without an instance and calls cannot
 * affect one another.
 */
public class DayNightUtils {

    /**
     * Picks one of three labels by comparing against two fixed bounds, checked in order so each
     * value lands in exactly one band.
     */
    public static String getLevelDescription(float level) {
        // Values below 30 take the first label; 30 itself falls through to the next test.
        if (level < 30f) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (level <= 80f) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Resolves the name to an index in a first switch, then maps that index to a drawable in a
     * second switch, with isDaytime used only by some indexes.
     */
    public static int getWeatherBackgroundRes(String weatherName, boolean isDaytime) {
        // A null name returns the daytime clear background without consulting isDaytime, and it
        // also avoids calling toUpperCase on null.
        if (weatherName == null) {
            return R.drawable.qingtian_bg;
        }

        // Upper-casing with the default locale lets callers pass any letter case; the equals
        // checks below compare this upper-cased form, so the comparison strings must match it.
        String normalized = weatherName.toUpperCase();
        // Match the hash first, then confirm against the decoded name
        int index = -1;
        // The hash only narrows the candidates; if a different string shares a hash, the equals
        // check fails, index stays -1 and the default branch below applies. Several of these hash
        // values also appear in the other two mappers, so a changed name must be updated in each
        // switch.
        switch (normalized.hashCode()) {
            case 69790:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 4;
                }
                break;
            case 2550147:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 5;
                }
                break;
            case 306057004:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 6;
                }
                break;
            case 675785344:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 3;
                }
                break;
            case 914972479:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 7;
                }
                break;
            case 1516967530:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                break;
            case 1665578809:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 9;
                }
                break;
            case 1821341542:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case 1843329563:
                if (normalized.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 8;
                }
                break;
            default:
                break;
        }

        // Index values are labels linking the two switches and have no order of their own; for
        // example a name matched under hash 2550147 gets index 5.
        switch (index) {
            case 0:
            case 1:
                // Indexes 0 to 3 are the only ones that depend on isDaytime: true gives
                // qingtian_bg, false gives night_clear_bg.
                return isDaytime ? R.drawable.qingtian_bg : R.drawable.night_clear_bg;
            case 2:
            case 3:
                return isDaytime ? R.drawable.qingtian_bg : R.drawable.night_clear_bg;
            // Indexes 4 to 9 return night_clear_bg even when isDaytime is true, so the name
            // overrides the time of day for these.
            case 4:
                return R.drawable.night_clear_bg;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return R.drawable.night_clear_bg;
            // Any unrecognized name, including one whose hash matched but whose text did not, gets
            // the daytime clear background regardless of isDaytime.
            default:
                return R.drawable.qingtian_bg;
        }
    }

    /**
     * Resolves the name to one of 27 indexes (0 to 26), each used exactly once, then returns the
     * string from that index's own return statement; unmatched names get the default string.
     */
    public static String normalizeWeatherName(String weatherName) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches hashCode and both get
        // the fallback string.
        if (TextUtils.isEmpty(weatherName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Match the hash first, then confirm against the decoded name
        int index = -1;
        // Unlike getWeatherBackgroundRes, the name is not upper-cased first, so matching here is
        // case-sensitive.
        switch (weatherName.hashCode()) {
            case -1837842794:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 26;
                }
                break;
            case -1138577675:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 25;
                }
                break;
            case 69790:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 13;
                }
                break;
            case 2110130:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 19;
                }
                break;
            case 2209756:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 23;
                }
                break;
            case 2507668:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 8;
                }
                break;
            case 2537604:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 20;
                }
                break;
            case 2550147:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 14;
                }
                break;
            case 2664456:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 21;
                }
                break;
            case 78984891:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 24;
                }
                break;
            case 305717133:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 9;
                }
                break;
            case 306057004:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 15;
                }
                break;
            case 675785344:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 10;
                }
                break;
            case 914972479:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 16;
                }
                break;
            case 1516967530:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 12;
                }
                break;
            case 1665578809:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 18;
                }
                break;
            case 1821341542:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 11;
                }
                break;
            case 1843329563:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 17;
                }
                break;
            case 1888272453:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 22;
                }
                break;
            case 1990778084:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        // Each case returns directly, so no fall-through between cases is possible and adding a
        // name needs both a hash case above and a matching index case here.
        switch (index) {
            case 0:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 1:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 2:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 3:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 4:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 5:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 6:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 7:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 8:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 9:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 10:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 11:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 12:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 13:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 14:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 15:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 16:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 17:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 18:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 19:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 20:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 21:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 22:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 23:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 24:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 25:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            case 26:
                return StringDecoder.decode(new byte[]{}, new byte[]{});

            // Reached for index -1, meaning no hash matched or the equals check failed.
            default:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Resolves the name to one of 15 indexes (0 to 14) and collapses them into five lower-cased
     * keys; anything else comes back as passed in.
     */
    public static String toWeatherKey(String weatherName) {
        // Null and "" are returned as they are, so this method can return null when given null.
        if (TextUtils.isEmpty(weatherName)) {
            return weatherName;
        }

        // Match the hash first, then confirm against the decoded name
        int index = -1;
        // Matching is case-sensitive, as in normalizeWeatherName.
        switch (weatherName.hashCode()) {
            case 2110130:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 6;
                }
                break;
            case 2507668:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case 2537604:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 7;
                }
                break;
            case 305717133:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 10;
                }
                break;
            case 306014525:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 2;
                }
                break;
            case 306057004:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 11;
                }
                break;
            case 914632608:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 8;
                }
                break;
            case 914930000:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 3;
                }
                break;
            case 914972479:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 12;
                }
                break;
            case 1665536330:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 5;
                }
                break;
            case 1665578809:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 14;
                }
                break;
            case 1842989692:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 9;
                }
                break;
            case 1843287084:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 4;
                }
                break;
            case 1843329563:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 13;
                }
                break;
            case 1938145203:
                if (weatherName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    index = 0;
                }
                break;
            default:
                break;
        }

        // Groups are 0 to 3, 4 and 5, 6 to 10, 11 and 12, and 13 and 14; each group shares one
        // key, so for example the names behind indexes 6 and 10 yield the same result.
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
                // toLowerCase uses the default locale, so the returned key is the lower-cased form
                // of the string returned by decode.
                return StringDecoder.decode(new byte[]{}, new byte[]{}).toLowerCase();
            case 4:
            case 5:
                return StringDecoder.decode(new byte[]{}, new byte[]{}).toLowerCase();
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return StringDecoder.decode(new byte[]{}, new byte[]{}).toLowerCase();
            case 11:
            case 12:
                return StringDecoder.decode(new byte[]{}, new byte[]{}).toLowerCase();
            case 13:
            case 14:
                return StringDecoder.decode(new byte[]{}, new byte[]{}).toLowerCase();
            // Unmatched names are returned unchanged, not lower-cased, so a caller gets either one
            // of the five keys or its own input back.
            default:
                return weatherName;
        }
    }

    /**
     * True only when all three strings are non-empty and DateUtils7.isInSunWindow returns false;
     * the && chain short-circuits, so isInSunWindow is never called with an empty or null
     * argument.
     */
    public static boolean isSunTimesValid(String sunrise, String sunset, String currentTime) {
        return !TextUtils.isEmpty(sunrise) && !TextUtils.isEmpty(sunset)
                && !TextUtils.isEmpty(currentTime) && !DateUtils7.isInSunWindow(sunrise, sunset, currentTime);
    }

    /**
     * Guards only the QjSunRiseSet itself; its sunrise and sunset values go to isSunTimePairValid
     * without their own null or emptiness check.
     */
    public static boolean hasValidSunTimes(QjSunRiseSet sunRiseSet) {
        if (sunRiseSet == null) {
            return false;
        }
        return isSunTimePairValid(sunRiseSet.getSunrise(), sunRiseSet.getSunset());
    }

    /**
     * A null set or null time gives false at once; an empty currentTime also ends as false through
     * the emptiness check in isSunTimesValid.
     */
    public static boolean isSunTimesValidAt(QjSunRiseSet sunRiseSet, String currentTime) {
        if (sunRiseSet == null || currentTime == null) {
            return false;
        }
        return isSunTimesValid(sunRiseSet.getSunrise(), sunRiseSet.getSunset(), currentTime);
    }

    /**
     * Uses the two-argument isInSunWindow, with no current time involved, and negates it.
     */
    public static boolean areSunTimesDifferent(String sunrise, String sunset) {
        return !DateUtils7.isInSunWindow(sunrise, sunset);
    }

    /**
     * Computes the same expression as areSunTimesDifferent, so changing one does not change the
     * other.
     */
    public static boolean isSunTimePairValid(String sunrise, String sunset) {
        return !DateUtils7.isInSunWindow(sunrise, sunset);
    }

    /**
     * Builds a fresh LottieController around the given view on every call, then either plays an
     * animation or stops it, depending on substrings found in the normalized name.
     */
    public static void playWeatherAnimation(LottieAnimationView view, String weatherName) {
        // Normalizing first means a null or empty name is turned into the fallback string and
        // still goes through the substring tests instead of failing on contains.
        String normalizedWeather = normalizeWeatherName(weatherName);
        LottieController animManager = new LottieController(view);
        // The scale type is set before the branches, so it applies even when the animation is
        // stopped.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The two tests are checked in order and the first match wins, so a name containing both
        // substrings always takes this first branch.
        if (normalizedWeather.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            animManager.setAssetFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            animManager.setVisibility(0);
            animManager.play(view.getContext(), null, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else if (normalizedWeather.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            animManager.setAssetFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            animManager.setVisibility(0);
            animManager.play(view.getContext(), null, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } else {
            // Runs when neither substring is found, hiding the controller with 8 and then calling
            // stop on it.
            animManager.setVisibility(8);
            animManager.stop();
        }
    }
}
