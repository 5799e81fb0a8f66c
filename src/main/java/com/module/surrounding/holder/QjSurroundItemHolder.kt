/*
 * Binds one surrounding-area weather row from the bean's entity: the area name, the day and night
 * icons and labels, and the temperatures. bindData fills these views, then passes the whole-day
 * sky condition to setSelectSnowOrRainAnim. That method picks a branch and, for severe or
 * precipitating weather, calls showLottieAnimation to configure a LottieController over the row.
 */
package com.module.surrounding.holder

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjPeripheryStatisticHelper
import com.module.surrounding.bean.QjSurroundingItemBean
import com.module.surrounding.databinding.QjSurroundingItemViewBinding
import com.service.surrounding.bean.QjSurroundingEntity

import unnamed.LottieController
import unnamed.StringDecoder
import unnamed.WeatherIconUtil

/**
 * 周边列表item holder
 */
class QjSurroundItemHolder(private val mBinding: QjSurroundingItemViewBinding) : CommItemHolder<QjSurroundingItemBean>(mBinding.root) {


    override fun bindData(bean: QjSurroundingItemBean?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)

        // The listener is set again on every bind, and it only reports the click to tracking and
        // statistics.
        mBinding.rootView.setOnClickListener {
            Tracker.onClick(it)
            QjPeripheryStatisticHelper.peripheryClick()
        }

        // When the bean or its entity is null, the row keeps whatever it showed before.
        bean?.entity?.let { entity:QjSurroundingEntity ->
            mBinding.areaName.text = entity.areaName
            //白天
            mBinding.dayIcon.setImageDrawable(WeatherIconUtil.getWeatherBackground(mContext,entity.daySkyCon,false))
            mBinding.dayDesc.text = WeatherIconUtil.getWeatherLabel(entity.daySkyCon)
            // The text is left untouched when the value is null; for a Double or Float, toInt
            // drops the fraction toward zero, so 23.7 shows as 23 and -2.6 as -2.
            if (entity.maxTemperature != null)  mBinding.maxTemp.text = "${entity.maxTemperature.toInt()}"

            //夜晚
            mBinding.nightIcon.setImageDrawable(WeatherIconUtil.getWeatherBackground(mContext,entity.nightSkyCon,true))
            mBinding.nightDesc.text = WeatherIconUtil.getWeatherLabel(entity.nightSkyCon)
            if (entity.minTemperature != null)  mBinding.minTemp.text = "${entity.minTemperature.toInt()}"

            setSelectSnowOrRainAnim(entity.allSkyCon)
        }
    }


    private fun setSelectSnowOrRainAnim(skyCon:String?) {
        mBinding.lottieView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Severe weather is tested before precipitation, so a condition that matches both takes
        // the first branch.
        if (WeatherIconUtil.isSevereWeather(skyCon)) {
            //恶劣天气
            mBinding.lottieView.visibility = View.VISIBLE
            showLottieAnimation(mContext,
                    mBinding.lottieView,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (WeatherIconUtil.isPrecipitation(skyCon)) {
            mBinding.lottieView.visibility = View.VISIBLE
            showLottieAnimation(mContext,
                    mBinding.lottieView,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            // GONE hides the view without keeping its space in the row.
            mBinding.lottieView.visibility = View.GONE
        }
    }

    /**
     * 显示Lottie动画
     */
    private fun showLottieAnimation(context: Context, lottieAnimationView: LottieAnimationView, imageHolder: String, assetName: String?) {
        //显示背景lottie效果
        LottieController(lottieAnimationView).run {
            // 0 and 8 equal the values of View.VISIBLE and View.GONE.
            setPlayingVisibility(0)
            setEndVisibility(8)
            setAssetFolder(imageHolder)
            play(context, null, assetName, true)
        }
    }
}
