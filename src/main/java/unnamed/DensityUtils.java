/*
 * Converts dp and sp to pixels and reads the screen size from a context's display metrics. Each
 * path finds its metrics the same way: from the given context, else from the application context
 * in AppContextHolder, else from a fallback of density 1 or size 0. Most public dp methods are
 * aliases that end in dp2px, and Metrics offers a few of them as instance methods on one shared
 * object.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp/px 换算与屏幕尺寸
 */
public class DensityUtils {

    /** 以实例方式调用的同一组换算 */
    public static final Metrics appMetaInfo = new Metrics();

    public static Metrics getInstance() {
        return appMetaInfo;
    }

    private static float density(Context context) {
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        // With no context at all the density is 1, so dp values come back unscaled as pixels.
        return context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * density(context);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds half up for positive values: 10dp at density 2.75 is
        // 27.5px and becomes 28. Negative values truncate toward zero, so -27.6px gives -27 here
        // but -28 from dp2pxRound.
        return (int) (dpToPxFloat(context, dp) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPixel(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** 以 double 给出的 dp（指示器尺寸等） */
    public static int dp2px(Context context, double dp) {
        // Java picks this overload for a double argument such as 1.5 and the float one for 1.5f.
        // Both round the same way.
        return (int) (dp * density(context) + 0.5d);
    }

    public static int dpToPx(Context context, double dp) {
        return dp2px(context, dp);
    }

    public static int dp2pxRound(Context context, float dp) {
        return Math.round(dpToPxFloat(context, dp));
    }

    public static int dpToPxRounded(Context context, float dp) {
        return Math.round(dpToPxFloat(context, dp));
    }

    /** 细线宽度：不足 1px 时取 1px */
    public static int lineDpToPx(Context context, float dp) {
        // 0.3dp at density 1 is 0.3px, which Math.round turns into 0, so the result is raised to
        // 1.
        return Math.max(1, Math.round(dpToPxFloat(context, dp)));
    }

    /** sp 转 px */
    public static float toTextSize(Context context, float sp) {
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        // scaledDensity includes the user's font-size setting, so the same sp can give different
        // pixels on the same screen. With no context the factor is 1.
        float scaled = context == null ? 1f : context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scaled;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = metrics(context);
        return metrics == null ? 0 : metrics.widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = metrics(context);
        return metrics == null ? 0 : metrics.heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        return context == null ? null : context.getResources().getDisplayMetrics();
    }

    public static class Metrics {
        public int dp2px(Context context, float dp) {
            return DensityUtils.dp2px(context, dp);
        }

        public int dpToPx(Context context, float dp) {
            return DensityUtils.dp2px(context, dp);
        }

        public int getScreenWidth(Context context) {
            return DensityUtils.getScreenWidth(context);
        }

        public int getScreenHeight(Context context) {
            return DensityUtils.getScreenHeight(context);
        }
    }
}
