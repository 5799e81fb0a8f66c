/*
 * ARouter provider contract for the animated weather background. A page gets its view from
 * createView, forwards its pause, resume, stop and destroy events, sets a title-bar callback and
 * gyroscope use, then starts the animation and pushes background updates.
 */
package com.zalrilor.weatheranim.service;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalrilor.weatheranim.bean.AnimCallback;
import com.zalrilor.weatheranim.bean.UpdateBgEntity;

/** 天气背景动画服务：创建动画视图、随页面生命周期暂停/恢复、更新背景。 */
public interface WeatherAnimService extends IProvider {

    View createView(Activity activity);

    void onStop();

    void onDestroy();

    void onPause();

    void onResume();

    void setGyroscopeEnabled(boolean isGyroscope);

    void setAnimCallback(AnimCallback callback);

    void startAnim();

    void updateBackground(UpdateBgEntity updateBgEntity);
}
