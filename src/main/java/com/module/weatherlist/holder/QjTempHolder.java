/*
 * Fills one row of the temperature ranking list from a QjTempBean. It follows the same steps as
 * the air-quality row for the current-city marker, the medal or rank number and the bold area
 * name. It then colours the two temperatures by the bean's isHighLightMax flag and writes the
 * minimum and maximum, each followed by the string from StringDecoder.decode. A null bean or city
 * entity leaves the row untouched.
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
import com.module.weatherlist.bean.QjCityEntity;
import com.module.weatherlist.bean.QjTempBean;
import com.module.weatherlist.databinding.QjListItemTempBinding;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.StringDecoder;

public class QjTempHolder extends CommItemHolder<QjTempBean> {
    public QjListItemTempBinding mBinding;

    public QjTempHolder(@NonNull QjListItemTempBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    @Override
    public void bindData(QjTempBean tempBean, List<Object> payLoadsList) {
        super.bindData(tempBean, payLoadsList);

        if (tempBean != null && tempBean.getCityEntity() != null) {
            QjCityEntity cityEntity = tempBean.getCityEntity();
            if (tempBean.isCurrentCity()) {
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

            // One temperature gets its accent colour and the other gets the first-level text
            // colour. Both views are set in each branch, so a reused row never keeps an accent
            // left from an earlier item.
            if (tempBean.isHighLightMax()) {
                mBinding.rankHighTemp.setTextColor(mContext.getResources().getColor(R.color.color_high_temp));
                mBinding.rankLowTemp.setTextColor(mContext.getResources().getColor(R.color.app_theme_text_first_level));
            } else {
                mBinding.rankHighTemp.setTextColor(mContext.getResources().getColor(R.color.app_theme_text_first_level));
                mBinding.rankLowTemp.setTextColor(mContext.getResources().getColor(R.color.color_low_temp));
            }
            // String concatenation shows the temperature values exactly as their string form gives
            // them, with no rounding or formatting, before the decoded suffix.
            mBinding.rankLowTemp.setText(cityEntity.getMinTemperature() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBinding.rankHighTemp.setText(cityEntity.getMaxTemperature() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
