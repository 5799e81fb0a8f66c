/*
 * Shows an ad at the top of the search page. A full bind with no payloads requests an ad from the
 * ad library service. On success the ad view replaces the container's contents and the ad root is
 * made visible. On error the ad root is hidden. Clicks report a search page statistic.
 */
package com.component.modifycity.holders

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.holder.CommItemHolder
import com.component.modifycity.databinding.QjItemSearchWeatherTopYywBinding
import com.component.statistic.helper.QjStatisticHelper
import unnamed.AdListener2
import unnamed.ServiceLocator
import unnamed.StringDecoder

class QjSearchWeatherTopYywHolder(
    val mActivity: FragmentActivity?,
    val binding: QjItemSearchWeatherTopYywBinding
) :
    CommItemHolder<CommItemADBean?>(binding.getRoot()) {
    /**
     * The service is looked up only on first access; it may be null, in which case no ad is ever
     * requested.
     */
    val adLibService: OsAdLibService? by lazy { ServiceLocator.getInstance().getService(OsAdLibService::class.java) }

    private fun loadAd() {
        if (adLibService == null) {
            return
        }
        // The ad position id comes from StringDecoder and is sent with the hosting activity in the
        // request.
        val adPositionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestParams: OsAdRequestParams = OsAdRequestParams()
            .setActivity(mActivity)
            .setAdPosition(adPositionId)
        adLibService?.requestAd(
            requestParams,
            object : AdListener2 {
                override fun onAdSuccess(ad: OsAdCommModel<*>?) {
                    // A success without an ad view changes nothing, so the ad root keeps whatever
                    // visibility it already had.
                    if (ad?.adView != null) {
                        // Old ad views are removed so that a reload shows only the newest ad.
                        binding.adContainer.removeAllViews()
                        binding.adContainer.addView(ad?.adView)
                        binding.vAdRoot.setVisibility(View.VISIBLE)
                    }
                }

                override fun onAdError(ad: OsAdCommModel<*>?, code: Int, reason: String?) {
                    // The root is set to GONE directly and also through settYywViewGone, which is
                    // inherited from CommItemHolder.
                    binding.vAdRoot.setVisibility(View.GONE)
                    settYywViewGone(binding.vAdRoot)
                }

                override fun onAdClicked(model: OsAdCommModel<*>?) {
                    QjStatisticHelper.searchPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {}

                override fun onAdExposed(model: OsAdCommModel<*>?) {}
            })
    }

    override fun bindData(bean: CommItemADBean?, payloads: List<Any?>?) {
        if (bean == null) {
            return
        }
        // Only a bind with null or empty payloads loads an ad, so a partial update with payloads
        // does not send a new request.
        if (payloads == null || payloads.isEmpty()) {
            loadAd()
        } else {
            try {
                for (i in payloads.indices) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
