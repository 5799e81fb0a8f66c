/*
 * Recycler item holder that shows a home-page weather video with an optional like bar under it.
 * bindData stores the item's video bean, then either handles VIDEO payloads or, on a full bind,
 * rebuilds the video view and lays out the like bar, and it reports a show statistic unless a null
 * payload ends it early. The video view is only built while the attach flag is true, so
 * onAttachedToWindow must have run before a rebind can recreate it. Registration with EventBus at
 * construction lets the holder receive like-update events on the main thread.
 */
package com.pelnovo.weather.main.holder.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.comm.common_res.entity.event.UpdateZanViewEvent
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjStatisticHelper
import com.service.video.QjVideoService
import com.service.video.bean.QjVideoWeatherBean
import com.pelnovo.weather.databinding.QjItemWeatherVideoBinding
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter
import com.pelnovo.weather.main.bean.QjHomeWeatherVideoItemBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.ZanManager

/**
 * 天气页面 视频Holder
 *
 */
class QjHomeWeatherVideoHolder(val binding: QjItemWeatherVideoBinding) :
    CommItemHolder<QjHomeWeatherVideoItemBean>(binding.root) {
    /**
     * Set in onAttachedToWindow and cleared in onDetachFromWindow; bindData only rebuilds the
     * video view while it is true.
     */
    private var isAttachToWindow: Boolean = false
    var weatherVideoBean: QjVideoWeatherBean? = null

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Acts only when the event's hash string differs from this holder's own hashCode string, the
     * same id passed to createVideoView.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: UpdateZanViewEvent) {
        //限制事件范围
        if (!TextUtils.equals(hashCode().toString() + "", event.getHashCode())) {
            setDianZanView()
        }
    }

    private fun setDianZanView() {
    }

    override fun bindData(bean: QjHomeWeatherVideoItemBean?, payloads: List<Any>?) {
        super.bindData(bean, payloads)
        weatherVideoBean = bean?.videoWeatherBean
        if (payloads != null && payloads.isNotEmpty()) {
            try {
                payloads.forEach {
                    // A null payload returns from bindData itself, skipping the statistic and
                    // clock calls; a payload that is not a ViewType throws ClassCastException,
                    // which the catch below absorbs.
                    when (it as QjMultiTypeAdapter.ViewType? ?: return) {
                        QjMultiTypeAdapter.ViewType.VIDEO -> {
                            if (isAttachToWindow) {
                                onAttachedToWindow()
                            }
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (isAttachToWindow) {
                onAttachedToWindow()
            }
            // Only a full bind with no payloads re-evaluates the like bar.
            showZanView()
        }
        QjStatisticHelper.videoEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        clock()
    }

    private fun showZanView() {
        // Requires the container's params to be MarginLayoutParams; the bottom margin is 12dp when
        // the like bar shows and 15dp otherwise.
        val layoutParams = binding.videoContainer.layoutParams as ViewGroup.MarginLayoutParams
        if (AppConfig.isAopdkEnabled() && ZanManager.instance?.zanInfo != null) {
            binding.also {
                it.bottom.visibility = View.VISIBLE
                it.zanContainer.visibility = View.VISIBLE
                layoutParams.bottomMargin = DensityUtils.dpToPx(mContext, 12f)
                binding.videoContainer.layoutParams = layoutParams
            }
            setDianZanView()
        } else {
            binding.also {
                it.bottom.visibility = View.GONE
                it.zanContainer.visibility = View.GONE
                layoutParams.bottomMargin = DensityUtils.dpToPx(mContext, 15f)
                binding.videoContainer.layoutParams = layoutParams
            }
        }
    }

    override fun onAttachedToWindow() {
        try {
            // The flag is set before the build, so it stays true even when the build fails, for
            // example when a null weatherVideoBean throws at the !! below.
            isAttachToWindow = true

            val service = ServiceLocator.getInstance().getService(QjVideoService::class.java)
            val createVideoView =
                service?.createVideoView(mContext, hashCode().toString() + "", weatherVideoBean!!)

            // Old children are cleared only when a new view exists, so a null result keeps the
            // previous video in place.
            if (createVideoView != null) {
                binding.videoContainer.removeAllViews()
                binding.videoContainer.addView(createVideoView)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        isAttachToWindow = false
    }

    private fun clock() {
    }
}
