/*
 * Shows the settings screen. initView sets up the status bar and a transparent title bar with
 * empty title text, then tints the root view with a colour chosen from the current weather.
 * onCreate puts a QjSettingTabFragment into R.id.container, but only on a fresh start.
 */
package com.component.modifycity.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.comm.widget.title.CommonTitleLayout;
import com.component.modifycity.databinding.QjActivitySettingBinding;
import com.component.modifycity.widget.QjSettingTabFragment;
import com.pelnovo.tianqi.R;

import unnamed.ContextExtKt;
import unnamed.StatusBarUtil2;
import unnamed.WeatherInfo;
import unnamed.WeatherManager;
import unnamed.WeatherUtils;
import unnamed.WindowUtils;

/**
 * 描述：设置
 */
@Route(path = "/setting/main")
public class QjSettingActivity extends BaseBusinessActivity<QjActivitySettingBinding> {

    @Override
    public void initView() {

        WindowUtils.setStatusBarMode(this, true,
                true);

        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_transparent), 0);

        binding.commonTitleLayout.setTitleStyle(CommonTitleLayout.TitleStyle.DEFAULT)
                .setBackgroundColorRes(R.color.app_theme_transparent)
                .setTitleColorRes(R.color.app_theme_text_first_level)
                .setTitleText("");

        // Runs in initView, so the background matches the weather at that moment; this class does
        // not update it afterwards.
        binding.getRoot().setBackgroundColor(
                getBackgroundResource());
    }

    /**
     * Returns a colour value, which is passed straight to setBackgroundColor. It is the weather
     * text colour for the current skycon and day or night state, or color_2c8fff when no current
     * weather is available.
     */
    public int getBackgroundResource() {
        WeatherInfo weatherInfo = WeatherManager.Companion.getInstance().getCurrentWeather();
        return weatherInfo != null ?
                WeatherUtils.getWeatherTextColor(this,
                        weatherInfo.getSkycon(), weatherInfo.isNight())
                : ContextExtKt.getColorCompat(this,
                R.color.color_2c8fff);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // replacing it again would add a second instance. commitNow applies the transaction before
        // onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, QjSettingTabFragment.Companion.newInstance(false))
                    .commitNow();
        }
    }
}
