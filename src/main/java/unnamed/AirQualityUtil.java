/*
 * Maps an integer reading to a label, a drawable and a color using six bands: inclusive upper
 * bounds of 50, 100, 150, 200 and 300, and an open top band.
 */
package unnamed;

import com.pelnovo.tianqi.R;

public class  AirQualityUtil {

    public static String getAirLevelText(int value) {
        String s;
        // Zero and negative readings get an empty label, while the icon and color methods below
        // fall back to the lowest band for them.
        if (value <= 0) return "";

        // Bands are tested in ascending order. So 120 fails the 50 and 100 tests and returns the
        // third label.
        if (value <= 50) {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
            return s;
        } else if (value <= 100) {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
            return s;
        } else if (value <= 150) {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
            return s;
        } else if (value <= 200) {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
            return s;
        } else if (value <= 300) {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
            return s;
        } else {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
            return s;
        }
    }

    /**
     * Readings of 0 or below and readings from 1 to 50 both return the first-band drawable. For
     * example, 250 is above 200 and at most 300, so it gets qjqj_bg_air_severe.
     */
    public static int getAirIconRes(int value) {
        if (value > 0) {
            if (value > 50) {
                if (value <= 100) {
                    return R.drawable.qj_bg_air_liang;
                } else if (value <= 150) {
                    return R.drawable.oqj_bg_air_qingdu;
                } else if (value <= 200) {
                    return R.drawable.qj_bg_air_medium;
                } else if (value <= 300) {
                    return R.drawable.qjqj_bg_air_severe;
                } else {
                    return R.drawable.qj_bg_air_yanzhong;
                }
            } else {
                return R.drawable.qj_bg_air_you;
            }
        }
        return R.drawable.qj_bg_air_you;
    }

    /**
     * Uses the same bands as getAirIconRes, so a reading's color and drawable always come from the
     * same band.
     */
    public static int getAirColorRes(int pm) {
        if (pm > 0) {
            if (pm > 50) {
                if (pm <= 100) {
                    return R.color.color_air_liang;
                } else if (pm <= 150) {
                    return R.color.color_air_qingdu;
                } else if (pm <= 200) {
                    return R.color.color_air_medium;
                } else if (pm <= 300) {
                    return R.color.color_air_severe;
                } else {
                    return R.color.color_air_yanzhong;
                }
            } else {
                return R.color.color_air_you;
            }
        }
        return R.color.color_air_you;
    }


}
