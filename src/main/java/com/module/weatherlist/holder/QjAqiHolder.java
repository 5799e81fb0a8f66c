/*
 * Fills one row of the air-quality ranking list from a QjAqiBean. bindData first lets the base
 * class handle the item. It then marks the current city, shows a medal image for ranks 1 to 3 or
 * the rank number otherwise, and styles the area name ahead of the province. Last, it fills the
 * AQI value and takes the tip text, background and text colour from WeatherIconUtil. When the bean
 * or its city entity is null nothing is set, so the row's views keep whatever they showed before.
 */
package com.module.weatherlist.holder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.module.weatherlist.bean.QjAqiBean;
import com.module.weatherlist.bean.QjCityEntity;
import com.module.weatherlist.databinding.QjListItemAqiBinding;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.WeatherIconUtil;

public class QjAqiHolder extends CommItemHolder<QjAqiBean> {
    public QjListItemAqiBinding mBinding;

    public QjAqiHolder(@NonNull QjListItemAqiBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    @Override
    public void bindData(QjAqiBean aqiBean, List<Object> payLoadsList) {
        super.bindData(aqiBean, payLoadsList);

        if (aqiBean != null && aqiBean.getCityEntity() != null) {
            QjCityEntity cityEntity = aqiBean.getCityEntity();
            if (aqiBean.isCurrentCity()) {
                mBinding.rankCurrent.setVisibility(View.VISIBLE);
            } else {
                mBinding.rankCurrent.setVisibility(View.GONE);
            }

            //领奖图标处理
            mBinding.rankIcon.setVisibility(View.GONE);
            mBinding.rankNumber.setVisibility(View.GONE);
            if (cityEntity.getRankIdx() == 1) {
                mBinding.rankIcon.setVisibility(View.VISIBLE);
                mBinding.rankIcon.setImageResource(R.mipmap.qj_list_icon_rank_one);
            } else if (cityEntity.getRankIdx() == 2) {
                mBinding.rankIcon.setVisibility(View.VISIBLE);
                mBinding.rankIcon.setImageResource(R.mipmap.qj_list_icon_rank_two);
            } else if (cityEntity.getRankIdx() == 3) {
                mBinding.rankIcon.setVisibility(View.VISIBLE);
                mBinding.rankIcon.setImageResource(R.mipmap.qj_list_icon_rank_three);
            } else {
                mBinding.rankNumber.setVisibility(View.VISIBLE);
                mBinding.rankNumber.setText(cityEntity.getRankIdx() + "");
            }

//            构建SpannableString对象
            int areaLength = cityEntity.getAreaName().length();
            String content = cityEntity.getAreaName() + " " + cityEntity.getProvince();
            SpannableString spannableString = new SpannableString(content);
            //城市名部分使用16dp字号并加粗
            int dimenInt = (int) mContext.getResources().getDimension(R.dimen.dp_16);
            int spanTextSize = dimenInt;
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(spanTextSize);
            spannableString.setSpan(span, 0, areaLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, areaLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            mBinding.rankAreaName.setText(spannableString);
            // Without an average AQI the four AQI views are left as they were. Otherwise the same
            // value is passed to each WeatherIconUtil lookup, so the number, tip, background and
            // colour always agree.
            if (cityEntity.getAvgAirQuality() != null) {
                mBinding.rankAqi.setText(cityEntity.getAvgAirQuality().intValue() + "");
                mBinding.rankDesc.setText(WeatherIconUtil.getAqiTip(cityEntity.getAvgAirQuality()));
                mBinding.rankDesc.setBackgroundResource(WeatherIconUtil.getAqiDrawable(cityEntity.getAvgAirQuality()));
                mBinding.rankDesc.setTextColor(mContext.getResources().getColor(WeatherIconUtil.getAqiColor(cityEntity.getAvgAirQuality())));
            }
        }
    }
}
