/*
 * Shows the weather background behind a page and keeps it in step with the page lifecycle.
 * createView must run first, because every call that touches views does nothing while binding is
 * null. updateBackground maps skycon and isNight to a background image through WeatherBgMapper,
 * resumes the current Lottie pair and passes the same pair to the AnimCallback. onPause and
 * onResume set the paused flag that startAnim checks, so an update that arrives while paused
 * changes the image but leaves the animations held.
 */
package com.jalriria.weatheranim.service;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalriria.weatheranim.binding.XtWeatherAnimBgBinding;
import com.zalrilor.weatheranim.bean.AnimCallback;
import com.zalrilor.weatheranim.bean.UpdateBgEntity;
import com.zalrilor.weatheranim.service.WeatherAnimService;

import unnamed.WeatherBgMapper;

/**
 * 天气背景动画：首页背后的背景视图，按城市的天气现象与昼夜换背景，随页面暂停、恢复动画，并告诉页面换了哪种背景。
 */
@Route(path = "/weatherAnim/anim")
public class XtWeatherAnimServiceImpl implements WeatherAnimService {

    private XtWeatherAnimBgBinding binding;
    private AnimCallback callback;
    /**
     * Set by onPause and cleared by onResume; while it is true, startAnim returns without resuming
     * anything.
     */
    private boolean paused;

    @Override
    public View createView(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        binding = XtWeatherAnimBgBinding.inflate(LayoutInflater.from(activity), container);
        return container;
    }

    @Override
    public void onStop() {
        // Pauses the current pair without setting paused, so a startAnim call after onStop can
        // resume them before any onResume.
        pauseLotties();
    }

    @Override
    public void onDestroy() {
        // Cancels all four Lottie views, then drops binding and callback so that later calls do
        // nothing.
        if (binding != null) {
            binding.currentBackLottie.cancelAnimation();
            binding.currentForeLottie.cancelAnimation();
            binding.nextBackLottie.cancelAnimation();
            binding.nextForeLottie.cancelAnimation();
        }
        binding = null;
        callback = null;
    }

    @Override
    public void onPause() {
        paused = true;
        pauseLotties();
    }

    @Override
    public void onResume() {
        paused = false;
        startAnim();
    }

    /** 关掉陀螺仪时，背景动画回到原位不再随手机转动 */
    @Override
    public void setGyroscopeEnabled(boolean isGyroscope) {
        // Only the current back layer is reset to its origin and switched; the fore layer and the
        // next pair are left as they are.
        if (binding != null) {
            binding.currentBackLottie.setTranslationX(0f);
            binding.currentBackLottie.setTranslationY(0f);
            binding.currentBackLottie.setGyroscopeEnabled(isGyroscope);
        }
    }

    @Override
    public void setAnimCallback(AnimCallback callback) {
        this.callback = callback;
    }

    @Override
    public void startAnim() {
        if (binding == null || paused) {
            return;
        }
        resume(binding.currentBackLottie);
        resume(binding.currentForeLottie);
    }

    @Override
    public void updateBackground(UpdateBgEntity entity) {
        if (entity == null) {
            return;
        }
        if (binding != null) {
            // The image changes even while paused; startAnim then does nothing until onResume
            // clears the flag.
            binding.currentBgImage.setImageResource(WeatherBgMapper.INSTANCE.resolveBackground(entity.skycon, entity.isNight));
            startAnim();
        }
        // The callback fires even before createView has built any view, so the title-bar colour
        // can follow the weather on its own.
        if (callback != null) {
            callback.updateTitleBarColor(entity.skycon, entity.isNight);
        }
    }

    @Override
    public void init(Context context) {
    }

    private void pauseLotties() {
        if (binding != null) {
            binding.currentBackLottie.pauseAnimation();
            binding.currentForeLottie.pauseAnimation();
        }
    }

    private static void resume(LottieAnimationView view) {
        // Skips a view with no composition loaded and one that is already running, so repeated
        // startAnim calls don't restart playback.
        if (view.getComposition() != null && !view.isAnimating()) {
            view.resumeAnimation();
        }
    }
}
