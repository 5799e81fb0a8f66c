package unnamed;

import android.content.Context;

/** The dp/px conversions and screen metrics of {@link DensityUtils}, under the name some callers use. */
public class DimensUtil extends DensityUtils {

    /** The same conversions, called on an instance. */
    public static final Metrics instance = appMetaInfo;

    /** The screen's metrics for a device report: its width in px. */
    public static int getAppMetaInfo(Context context) {
        return getScreenWidth(context);
    }

    /** The screen's metrics for a device report: its height in px. */
    public static int getChannel(Context context) {
        return getScreenHeight(context);
    }
}
