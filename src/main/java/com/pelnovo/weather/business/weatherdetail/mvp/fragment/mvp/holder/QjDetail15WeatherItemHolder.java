/*
 * Binds one day of a 15-day forecast from the item bean's dayEntity into a list row. The top panel
 * gets day data on the left and night data on the right. Six detail rows (humidity, wind,
 * visibility, UV, pressure, air quality) are filled through setTips, which picks a row and passes
 * its views to setContext. A tip banner is shown or hidden by showTips. For today, the tip text
 * arrives asynchronously from ReminderInfoBus, so it can be set after bindData has returned.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.WeatherDescBean;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.google.gson.JsonSyntaxException;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15WeatherItemBean;
import com.pelnovo.weather.databinding.QjLayoutItemDetail15WeatherBinding;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.JsonParser2;
import unnamed.ReminderInfoBus;
import unnamed.StringDecoder;
import unnamed.WeatherCache2;

/**
 * Row holder driven by the list adapter; all view writes go through the data-binding object rather
 * than repeated lookups on itemView.
 */
public class QjDetail15WeatherItemHolder extends CommItemHolder<QjDetail15WeatherItemBean> {

    /**
     * Set once in the constructor. Exposes the top panel (layoutWeatherTop) and the detail include
     * rows (weathDetailDetailsview).
     */
    private QjLayoutItemDetail15WeatherBinding mBinding;

    public QjDetail15WeatherItemHolder(@NonNull QjLayoutItemDetail15WeatherBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;

    }


    /**
     * Reads cached JSON keyed by the AppPreferences name and parses it into a WeatherDescBean.
     * Returns null when the cache is empty, or when parsing throws JsonSyntaxException, which is
     * caught and printed rather than rethrown.
     */
    private WeatherDescBean getWeatherDesc(){

        String strJson = WeatherCache2.getWeatherDesc(AppPreferences.getInstance().getName());
        WeatherDescBean weatherDescBean = null;
        if(!TextUtils.isEmpty(strJson)) {
            try {
                weatherDescBean = JsonParser2.JsonUtils.fromJson(strJson, WeatherDescBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return weatherDescBean;
    }
    /**
     *  设置上下文
     */
    private void setContext(View view,String name,String fg,String title ,Drawable drawable){
        // Views are looked up inside the given include root, so every detail row can reuse the
        // same ids. name fills txtTip, fg fills txtCent, title fills txtRight, and drawable goes
        // to iv_icon.
        TextView textView2 = view.findViewById(R.id.txtCent);
        TextView textView3 = view.findViewById(R.id.txtRight);
        TextView textView = view.findViewById(R.id.txtTip);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        textView.setText(name);
        textView2.setText(fg);
        textView3.setText(title);
        imageView.setImageDrawable(drawable);
    }

    private void setSunsetContext(View view,String name,String subName,String nameValue ,Drawable drawable){
        // Same per-include lookup as setContext, but for a row with sunrise and sunset texts.
        // subName fills the sunrise view and nameValue fills the sunset view.
        TextView textView2 = view.findViewById(R.id.tv_detail_item_sunrise);
        TextView textView3 = view.findViewById(R.id.tv_detail_item_sunset);
        TextView textView = view.findViewById(R.id.txtTip);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        textView.setText(name);
        textView2.setText(subName);
        textView3.setText(nameValue);
        imageView.setImageDrawable(drawable);
    }

    /**
     * 0湿度 1风力 2能见度 3紫外线 4气压 5空气质量
     */
    private void setTips(int flag,String fg,String fg2,String title) {

        // flag chooses both the include row and its icon; any value outside 0–5 matches no case,
        // so nothing is updated. fg goes to the centre text and fg2 to the right text.
        switch (flag) {
            case 0:
                //设置湿度
                setContext(mBinding.weathDetailDetailsview.includeSd.getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        fg,fg2, mContext.getResources().getDrawable(R.mipmap.qj_15day_sd));
                break;
            case 1:
                setContext(mBinding.weathDetailDetailsview.includeFeng.getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        fg, fg2,mContext.getResources().getDrawable(R.mipmap.qj_15day_feng));
                break;
            case 2:
                //设置能见度
                setContext(mBinding.weathDetailDetailsview.includeNeng.getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        fg, fg2,mContext.getResources().getDrawable(R.mipmap.qj_15day_see));
                break;
            case 3:
                //设置紫外线
                setContext(mBinding.weathDetailDetailsview.includeZi.getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        fg, fg2,mContext.getResources().getDrawable(R.mipmap.qj_15day_zi));
                break;
            case 4:
                //设置气压
                setContext(mBinding.weathDetailDetailsview.includeQy.getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        fg, fg2,mContext.getResources().getDrawable(R.mipmap.qj_15day_qi));
                break;
            case 5:
                //设置空气质量
                setContext(mBinding.weathDetailDetailsview.includeQuality.getRoot(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        fg,fg2, mContext.getResources().getDrawable(R.mipmap.qj_15day_quality));
                break;
        }
    }

    /**
     * Null or empty text hides the banner and both arrows with GONE, so they take no space;
     * otherwise all three are shown together.
     */
    private void showTips(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            mBinding.layoutWeatherTop.textTopTips.setVisibility(View.VISIBLE);
            mBinding.layoutWeatherTop.textTopTips.setText(tips);
            mBinding.layoutWeatherTop.ivLeftArrow.setVisibility(View.VISIBLE);
            mBinding.layoutWeatherTop.ivRightArrow.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutWeatherTop.textTopTips.setVisibility(View.GONE);
            mBinding.layoutWeatherTop.ivLeftArrow.setVisibility(View.GONE);
            mBinding.layoutWeatherTop.ivRightArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(QjDetail15WeatherItemBean itemBean, List list) {
        super.bindData(itemBean, list);
        // The guard comes after super.bindData, so the base class still receives the bean even
        // when nothing here is drawn.
        if (itemBean == null ||itemView == null) {
            return;
        }

        // Fires on every bind with a non-null bean, including binds that carry only a payload.
        QjStatisticHelper.weatherindexShow();

        // A null or empty payload list means a full bind. A non-empty payload skips all field
        // updates and only re-attaches the click listener below.
        if (list == null || list.isEmpty()) {//默认数据

            // The left side is daytime (getSkycon, max temp) and the right side is night
            // (getNightSkycon, min temp); both append a fixed decoded suffix.
            mBinding.layoutWeatherTop.ivLeftTips.setText(itemBean.dayEntity.getDateDesc() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBinding.layoutWeatherTop.ivLeftSkycon.setBackground(itemBean.dayEntity.getSkycon(mContext));
            mBinding.layoutWeatherTop.tvLeftSkyconDesc.setText(itemBean.dayEntity.getWeather());
            mBinding.layoutWeatherTop.tvLeftWendu.setText(itemBean.dayEntity.getMaxTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            mBinding.layoutWeatherTop.ivRightTips.setText(itemBean.dayEntity.getDateDesc() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBinding.layoutWeatherTop.ivRightSkycon.setBackground(itemBean.dayEntity.getNightSkycon(mContext));
            mBinding.layoutWeatherTop.tvRightSkyconDesc.setText(itemBean.dayEntity.getWeatherNight());
            mBinding.layoutWeatherTop.tvRightWendu.setText(itemBean.dayEntity.getMinTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // getHumidityValue must not be null here, since contains() is called on it. If the
            // value holds the decoded marker, the marker is stripped from the number and a decoded
            // text goes into the second slot instead.
            String humidity = itemBean.dayEntity.getHumidityValue();
            String humidityValue2Fg = "";
            if(humidity.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                humidity = humidity.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
                humidityValue2Fg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Visibility uses the same split. The else branch runs its own marker test only when
            // the first test fails, so at most one replacement happens.
            String seeValue = itemBean.dayEntity.getVisibleDistanceValue();
            String seeValue2Fg = "";
            if(seeValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                seeValue = seeValue.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
                seeValue2Fg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }else{
                if(seeValue.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    seeValue = seeValue.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    seeValue2Fg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // The flags follow setTips' cases. Wind joins direction and value into one string with
            // an empty second text, and pressure gets a fixed decoded second text.
            setTips(0,humidity,humidityValue2Fg, itemBean.dayEntity.getHumidityDesc());
            setTips(1, itemBean.dayEntity.getWindDirection()+itemBean.dayEntity.getWindValue(), "", itemBean.dayEntity.getWindDesc());
            setTips(2,  seeValue, seeValue2Fg, itemBean.dayEntity.getVisibleDesc());
            setTips(3,  itemBean.dayEntity.getUltravioletValue(),
                    "", itemBean.dayEntity.getUltravioletDesc());
            setTips(4,  itemBean.dayEntity.getPressureValue(),StringDecoder.decode(new byte[]{}, new byte[]{}),itemBean.dayEntity.getPressureDesc());
            setTips(5,  itemBean.dayEntity.getAqiDesc(), "", ""); //空气质量没有title信息


            // For today, a reminder whose temperature is present replaces the day's own tip;
            // otherwise getWeatherTips is used. The lambda returns null only to satisfy the
            // callback's return type.
            boolean isToday = itemBean.dayEntity.isToday();
            if (isToday) {
                ReminderInfoBus.Companion.loadWeatherReminder(reminderInfo -> {
                    String defaultTips = itemBean.dayEntity.getWeatherTips();
                    if (reminderInfo != null && reminderInfo.getTemperature() != null) {
                        defaultTips = reminderInfo.getTemperature().getDesc();
                    }
                    showTips(defaultTips);
                    return null;
                });
            } else {
                // Other days show their stored tip synchronously.
                showTips(itemBean.dayEntity.getWeatherTips());
            }
        }
        // The listener only reports the click to Tracker. It is reset on every bind, including
        // payload-only binds.
        itemView.setOnClickListener(
            v -> Tracker.onClick(v));

    }
}
