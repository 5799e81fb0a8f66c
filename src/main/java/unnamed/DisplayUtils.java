/*
 * Two dp-to-pixel conversions: one rounds using system-wide display metrics, the other delegates
 * to DensityUtils with a Context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 到像素的换算；不带 Context 的用系统的屏幕密度。
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
