/*
 * Hosts a fragment from the panorama service inside the card container. bindData stores the bean
 * and, if the view is already attached, runs the attach step itself. The attach step fetches a
 * fragment keyed by this holder's hash code and commits it at most once, guarded by isAdd.
 */
package com.module.video.core.holder

import android.util.Log

import androidx.fragment.app.Fragment

import com.comm.common_res.entity.ChartAssembleBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjStatisticHelper
import com.module.video.databinding.QjLayoutItemScenicCardBinding
import com.service.panorama.QjPanoramaService
import com.pelnovo.tianqi.R

import unnamed.StringDecoder

/**
 * 3D景区页面引流Card
 */
class QjScenicCardItemHolder(
    val binding: QjLayoutItemScenicCardBinding,
    val innerFragment: Fragment
) : CommItemHolder<CommItemBean>(binding.root, innerFragment) {

    private var mTopHolderBean: CommItemBean? = null
    /**
     * Resolved once on first use through PanoramaServiceFactory; if it is null, no fragment is
     * ever added.
     */
    private val weatherChartService: QjPanoramaService? by lazy(PanoramaServiceFactory)
    private var weatherFragment: Fragment? = null
    private var isAttachToWindow = false
    /**
     * Raised when the transaction starts and never cleared after a success, so each holder
     * instance adds its fragment only once.
     */
    private var isAdd = false

    /**
     * 从全景服务获取fragment，dataBean为空时返回null
     */
    private fun provideWeatherChartView(
        dataBean: ChartAssembleBean?, weatherDesc: String?,
        onItemClick: ((() -> Unit)) -> Unit
    ) : Fragment? {
        if (dataBean == null) {
            return null
        }
        Log.w(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weatherDesc
        )
        return weatherChartService?.getFragment(
            hashCode().toString(),
        )
    }

    override fun onAttachedToWindow() {
        // Nothing is shown until bindData has stored a bean.
        mTopHolderBean ?: return
        try {
            isAttachToWindow = true
            weatherFragment = weatherChartService?.getFragment(
                hashCode().toString()
            )
            if (weatherFragment != null && !isAdd) {
                mFragment.childFragmentManager.beginTransaction().apply {
                    replace(R.id.item_card_fragment_container, weatherFragment!!)
                    // The flag is raised before the commit; if the commit throws, the catch block
                    // clears it so the next attach retries.
                    isAdd = true
                    // Runs synchronously and tolerates a host whose state is already saved.
                    commitNowAllowingStateLoss()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Allows a later attach or bind to try the transaction again.
            isAdd = false
        }
    }

    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
        // Only the flag is cleared; an added fragment stays in the container.
        isAttachToWindow = false
    }

    override fun bindData(topHolderBean: CommItemBean?, payloads: List<Any>?) {
        super.bindData(topHolderBean, payloads)
        topHolderBean ?: return
        setNormalBottomMargin(binding.itemCardFragmentContainer)
        mTopHolderBean = topHolderBean
        // The bean is stored first because onAttachedToWindow returns early without one; an
        // already attached view gets no new attach callback, so the attach step is invoked here.
        if (isAttachToWindow) {
            onAttachedToWindow()
        }
        // Reports an exposure on every bind with a non-null bean.
        QjStatisticHelper.threeDEntryShow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
