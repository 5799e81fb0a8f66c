/*
 * Binds each daily weather entry to one row through the base quick adapter. Each row shows a date
 * label, an icon looked up from the day's sky condition, the weather text and the temperature
 * range. The row container is registered as a child click target, so taps reach the owner's item
 * child click listener.
 */
package com.pelnovo.weather.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.WeatherIconUtil;

/**
 * 首页多日天气卡片一页里的逐日天气：日期、天气图标与现象、温度范围；点一行看那天的详情
 */
public class QjHomeRvWeatherInnerAdapter extends BaseQuickAdapter<D45WeatherX, BaseViewHolder> {

    public QjHomeRvWeatherInnerAdapter(List<D45WeatherX> data, Context context) {
        super(R.layout.qj_item_home_rv_weather_inner, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, D45WeatherX item) {
        // A null sky condition object gives a null code, which is still passed to the icon lookup
        // instead of being skipped.
        String skycon = item.getSkycon() == null ? null : item.getSkycon().getDay();
        helper.setText(R.id.tv_date, item.getDateDesc())
                .setImageDrawable(R.id.iv_skycon, WeatherIconUtil.getWeatherBackground(mContext, skycon, true))
                .setText(R.id.tv_weather, item.getWeatherStatus())
                .setText(R.id.tv_temp, item.getTempScopeValue())
                .addOnClickListener(R.id.ll_item);
    }
}
