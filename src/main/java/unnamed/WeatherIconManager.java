package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The weather share page's pictures and its end: the picture of a skycon code, and the page closed once sharing
 * has started.
 */
public class WeatherIconManager {
    private static final WeatherIconManager INSTANCE = new WeatherIconManager();

    public static WeatherIconManager getInstance() {
        return INSTANCE;
    }

    public Drawable getSkyconDrawable(Context context, String skycon, boolean isNowDay) {
        return WeatherIconUtil.getWeatherBackground(context, skycon, isNowDay);
    }

    public void onShareStart(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
