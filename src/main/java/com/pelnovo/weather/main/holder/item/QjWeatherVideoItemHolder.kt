/*
 * Shows a bundled forecast background image as a rounded, center-cropped thumbnail and records a
 * statistic when it is tapped. bindData makes the root visible, and only on a full bind does
 * showWeatherForecast apply the margin picked by AppConfig.isAohEnabled, load the image through
 * Glide and set the click listener.
 */
package com.pelnovo.weather.main.holder.item

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean
import com.pelnovo.weather.databinding.QjLayoutItemWeatherVideoBinding
import com.pelnovo.weather.main.bean.item.QjWeatherVideoItemBean
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.RapidCallGuard

class QjWeatherVideoItemHolder(private val mBinding: QjLayoutItemWeatherVideoBinding) :
    CommItemHolder<Any>(mBinding.getRoot()) {

    /**
     * Built once per holder in init and reused on every bind. The 4dp corner radius is converted
     * to pixels with this item's context, and one color serves as placeholder, fallback and error.
     */
    private val requestOptions: RequestOptions

    init {
        requestOptions = RequestOptions()
            .transforms(
                CenterCrop(),
                RoundedCorners(
                    DensityUtils.dpToPx(
                        itemView.getContext(),
                        4f
                    )
                )
            )
            .placeholder(R.color.ddColor)
            .fallback(R.color.ddColor)
            .error(R.color.ddColor)
    }

    override fun bindData(data: Any?, payloads: MutableList<Any>?) {
        bindData(data as QjWeatherVideoItemBean?, payloads)
    }

    fun bindData(weatherVideoItemBean: QjWeatherVideoItemBean?, payloads: MutableList<Any>?) {
        super.bindData(weatherVideoItemBean, payloads)
        if (weatherVideoItemBean == null) {
            return
        }
        mBinding.homeItemWeatherVideoRoot.setVisibility(View.VISIBLE)
        // Partial binds (non-empty payloads) only keep the root visible. Margin, image and
        // listener are set on full binds alone.
        if (payloads.isNullOrEmpty()) {
            showWeatherForecast(
                weatherVideoItemBean.weatherForecastResponseEntity,
                weatherVideoItemBean.isChina
            )
        }
    }

    private fun showWeatherForecast(videoBean: QjWeatherVideoBean?, isChina: Boolean) {
        if (AppConfig.isAohEnabled()) {
            setNormalBottomMargin(mBinding.homeItemWeatherVideoRoot)
        } else {
            setTabBottomMargin(mBinding.homeItemWeatherVideoRoot)
        }
        // Loads a fixed mipmap resource, not anything taken from the bean.
        Glide.with(mBinding.homeItemWeatherVideoThumb.context)
            .load(R.mipmap.qj_weather_forecast_bg)
            .apply(requestOptions)
            .into(mBinding.homeItemWeatherVideoThumb)

        mBinding.homeItemWeatherVideoThumb.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            // Tracker.onClick sees every tap, but taps RapidCallGuard reports as too quick return
            // before the statistic is sent.
            if (RapidCallGuard.isRapidCall()) return@setOnClickListener
            QjStatisticHelper.weatherVideoClick()
        }
    }
}
