package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalriria.weatheranim.binding.XtWeatherAnimSkyconBinding;

/**
 * The small weather picture of a voice forecast's day: the weather's icon in the skycon view, at the given size,
 * played when shown if it plays by itself.
 */
public class WeatherAnimator {
    private final Activity activity;
    private final FrameLayout container;
    private final XtWeatherAnimSkyconBinding binding;
    private boolean autoPlay;

    public WeatherAnimator(Activity activity) {
        this.activity = activity;
        container = new FrameLayout(activity);
        binding = XtWeatherAnimSkyconBinding.inflate(LayoutInflater.from(activity), container);
    }

    public View getView() {
        return container;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** the picture's width and height, in dp */
    public void setSize(float sizeDp) {
        int px = DensityUtils.dp2px(activity, sizeDp);
        ViewGroup.LayoutParams params = binding.skyconLottie.getLayoutParams();
        params.width = px;
        params.height = px;
        binding.skyconLottie.setLayoutParams(params);
    }

    /** shows the weather of the given skycon code (by day, or by night) */
    public void showWeather(String skycon, boolean isNowDay) {
        binding.skyconLottie.setImageDrawable(WeatherIconUtil.getWeatherBackground(activity, skycon, isNowDay));
        if (autoPlay) {
            binding.skyconLottie.playAnimation();
        }
    }
}
