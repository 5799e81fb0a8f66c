/*
 * Shows a temperature ranking of cities in the province saved in the app's preferences, and can
 * switch between a highest-first and a lowest-first ranking. The starting mode comes from a
 * boolean intent extra and defaults to low. resetData updates the title, header images and toggle
 * icon for the mode, then asks QjRankModel for that ranking. The observer fills the hottest and
 * coldest city headers and rebuilds the list, current city first; the toggle flips isHigh and
 * calls resetData again. Like the AQI screen, onResume requests the global and ad configs on every
 * resume.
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
import com.module.weatherlist.bean.QjCityEntity;
import com.module.weatherlist.bean.QjTempBean;
import com.module.weatherlist.databinding.QjActivityWeatherListTempBinding;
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

/**
 * @desc   : 天气列表页，，温度排行
 */
public class QjWeatherListTempActivity extends BaseBusinessActivity<QjActivityWeatherListTempBinding> {

    private FragmentActivity mContext;
    /**
     * True means the highest-temperature ranking; false, the default, means the lowest.
     */
    private boolean isHigh;
    /**
     * One list is reused for every update; its first entry is always the current city.
     */
    private List<CommItemBean> tempRankData = new ArrayList<>();

    private QjRankAdapter rankAdapter;

    private QjRankModel model;

    @Override
    public void initView() {
        mContext = this;

        WindowUtils.setStatusBarMode(this, true, true);
        StatusBarUtil2.setStatusBarColorWithAlpha(this,
                getResources().getColor(R.color.app_theme_transparent), 0);
        binding.commonTitleLayout
                .setTitleStyle(CommonTitleLayout.TitleStyle.DEFAULT).setBackgroundColorRes(R.color.app_theme_transparent)
                .setTitleColorRes(R.color.app_theme_text_first_level);

        model = new ViewModelProvider(this).get(QjRankModel.class);

        // With no extras, isHigh keeps its default of false; getBooleanExtra also returns false
        // when the key is missing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            isHigh = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),false);
        }

        // The first request is sent before the observer is attached; the observer added right
        // after it still receives that request's data.
        resetData();
        initObserver();
        initRecyclerView();
        initListener();

    }

    private void initObserver() {
        // 温度排行
        model.getTempRankData().observe(this,entity->{
            if (entity == null) {
                return;
            }

            // 温度最高排名
            QjCityEntity maxCity = entity.getMaxCity();
            // Each header is filled only if its city is present, so a missing max or min city
            // leaves its header unchanged.
            if (maxCity != null) {
                binding.highCityname.setText(maxCity.getAreaName());
                // The hottest city shows its maximum temperature followed by a unit suffix.
                binding.highTemp.setText(maxCity.getMaxTemperature() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 温度最低排名
            QjCityEntity minCity = entity.getMinCity();
            if (minCity != null) {
                binding.lowCityname.setText(minCity.getAreaName());
                // The coldest city shows its minimum temperature, so the two headers read
                // different fields.
                binding.lowTemp.setText(minCity.getMinTemperature() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Cleared so that each new ranking replaces the old rows instead of being added to
            // them.
            tempRankData.clear();
            // 当前城市
            tempRankData.add(new QjTempBean(entity.getCurrentCity(), isHigh,true));

            // 剩余城市信息
            for (QjCityEntity cityEntity : entity.getCityList()) {
                tempRankData.add(new QjTempBean(cityEntity, isHigh,false));
            }
            // rankAdapter must already be set by initRecyclerView before data arrives, because the
            // observer uses it here.
            rankAdapter.replace(tempRankData);

        });

    }

    private void initRecyclerView() {
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rankAdapter = new QjRankAdapter(getLifecycle());
        binding.recyclerview.setAdapter(rankAdapter);

    }

    private void initListener() {
        // 高、低切换
        binding.rankExchange.setOnClickListener((v) -> {
            Tracker.onClick(v);
            // Clicks that come too close together are dropped, so a quick double tap does not flip
            // the mode twice.
            if (ClickGuard.isFastClick()) {
                return;
            }
            // The title and images change at once; the list waits for the new ranking from the
            // observer.
            isHigh = !isHigh;
            resetData();
        });
    }

    private void resetData() {
        // The title is set here, not in initView, so it follows each change of mode.
        binding.commonTitleLayout
                .setTitleText(isHigh ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.topClt.setBackgroundResource(isHigh
                ? R.mipmap.qj_list_bg_top_temp_high : R.mipmap.qj_list_bg_top_temp_low);
        binding.rankExchange.setImageResource(isHigh
                ? R.mipmap.qj_list_icon_rank_high : R.mipmap.qj_list_icon_rank_low);

        // 切换温度排行
        String province = AppPreferences.getInstance().getName();
        // The mode is sent as a number: 1 for highest-first, 2 for lowest-first. For example,
        // toggling from low to high changes the request from 2 to 1.
        model.requestTempRank(province,isHigh ? 1 : 2);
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
                // An ad config failure is passed on to the shared default handler, the same as on
                // the AQI screen.
                AdInitCallbackDefaults.onFailed(this, code, msg);
            }
        });
    }
}
