/*
 * Shows an air-quality (AQI) ranking of cities in the province saved in the app's preferences, and
 * can switch between a best-first and a worst-first ranking. initView sets up the status bar and
 * title, gets QjRankModel, requests the first ranking through resetData, then wires the observer,
 * the list and the toggle. Each ranking the model publishes fills the best and worst city headers
 * and replaces the list, with the current city first. The toggle flips isGood and calls resetData
 * again, and onResume requests the global and ad configs each time the screen resumes.
 */
package com.module.weatherlist.activity;

import com.comm.widget.title.CommonTitleLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.module.weatherlist.adapter.QjRankAdapter;
import com.module.weatherlist.bean.QjAqiBean;
import com.module.weatherlist.bean.QjCityEntity;
import com.module.weatherlist.databinding.QjactivityWeatherListAirBinding;
import com.module.weatherlist.vm.QjRankModel;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;
import unnamed.WeatherIconUtil;

/**
 * @desc   : 天气列表页，，空气AQI 排行
 */
public class QjWeatherListAqiActivity extends BaseBusinessActivity<QjactivityWeatherListAirBinding> {

    private FragmentActivity mContext;
    /**
     * Starts true, so the first request asks for the best-air ranking.
     */
    private boolean isGood = true;//false == 差 排行
    /**
     * One list is reused for every update; its first entry is always the current city.
     */
    private List<CommItemBean> aqiRankData = new ArrayList<>();

    private QjRankAdapter rankAdapter;

    /**
     * Taken from ViewModelProvider, so the same instance, and its data, is kept across
     * configuration changes of this activity.
     */
    private QjRankModel model;

    @Override
    public void initView() {
        mContext = this;

        WindowUtils.setStatusBarMode(this, true, true);
        StatusBarUtil2.setStatusBarColorWithAlpha(this,
                getResources().getColor(R.color.app_theme_transparent), 0);
        binding.commonTitleLayout
                .setTitleStyle(CommonTitleLayout.TitleStyle.DEFAULT).setBackgroundColorRes(R.color.app_theme_transparent)
                .setTitleColorRes(R.color.app_theme_text_first_level)
                .setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        model = new ViewModelProvider(this).get(QjRankModel.class);

        resetData();
        initObserver();
        initRecyclerView();
        initListener();

    }

    private void initObserver() {
        // 空气AQI 排行数据
        model.getAqiRankData().observe(this,entity->{
            // A null ranking is ignored, and the previous screen content stays.
            if (entity == null) {
                return;
            }
            // 空气最好的排名
            binding.goodCityname.setText(entity.getMinCity().getAreaName());
            Double aqi = entity.getMinCity().getAvgAirQuality();
            if (aqi != null) {
                // Shows a tip for the value plus the whole part of the AQI; for example, 42.7
                // shows the tip, a space and 42, because intValue truncates. If the value is null,
                // the old text stays.
                binding.goodQuality.setText(WeatherIconUtil.getAqiTip(aqi) + " " + aqi.intValue());
            }
            // 空气最差排名
            binding.badCityname.setText(entity.getMaxCity().getAreaName());
            Double aqi2 = entity.getMaxCity().getAvgAirQuality();
            if (aqi2 != null) {
                binding.badQuality.setText(WeatherIconUtil.getAqiTip(aqi2) + " " + aqi2.intValue());
            }

            // Cleared first so that each new ranking replaces the old one instead of being
            // appended to it.
            aqiRankData.clear();
            // 当前城市
            aqiRankData.add(new QjAqiBean(entity.getCurrentCity(), true));

            // 所有城市
            for (QjCityEntity cityEntity : entity.getCityList()) {
                aqiRankData.add(new QjAqiBean(cityEntity,false));
            }
            // The observer uses rankAdapter, so initRecyclerView must have run before the model
            // delivers data.
            rankAdapter.replace(aqiRankData);

        });

    }

    private void initRecyclerView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rankAdapter = new QjRankAdapter(getLifecycle());
        binding.recyclerview.setAdapter(rankAdapter);

    }

    private void initListener() {
        // 好、差切换
        binding.rankExchange.setOnClickListener((v) -> {
            Tracker.onClick(v);
            // A click that comes too soon after the last one is dropped, and nothing is toggled.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // The header images change right away; the list changes only when the new ranking
            // arrives through the observer.
            isGood = !isGood;
            resetData();
        });
    }

    private void resetData() {
        binding.topClt.setBackgroundResource(isGood
                ? R.mipmap.qj_list_bg_top_air_good : R.mipmap.qj_list_bg_top_air_bad);
        binding.rankExchange.setImageResource(isGood
                ? R.mipmap.qj_list_icon_rank_good : R.mipmap.qj_list_icon_rank_bad);

        // 切换空气排行
        String province = AppPreferences.getInstance().getName();

        // The second argument chooses the ranking order: one string is sent for best-first and
        // another for worst-first.
        model.requestAqiRank(province,
                isGood ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        //全局配置项拉取接口
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {
            }

            @Override
            public void onConfigFailed(int code) {
            }
        });
        //广告配置拉取接口
        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int code, String msg) {
                // An ad config failure is passed on to the shared default handler.
                AdInitCallbackDefaults.onFailed(this, code, msg);
            }
        });
    }
}
