/*
 * Home-page item holder for the surrounding-cities card, whose content view is built by the
 * surrounding service from the bean's list. A null or empty list collapses the root to zero
 * height, hides it and ends the bind. Otherwise the root is expanded, show and click statistics
 * are wired, the container is refilled and the like bar is laid out. The holder subscribes to
 * like-update events on the main thread from construction.
 */
package com.pelnovo.weather.main.holder.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.event.UpdateZanViewEvent
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjPeripheryStatisticHelper
import com.service.surrounding.QjSurroundingService
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.QjItemHomeSurroundingCityBinding
import com.pelnovo.weather.main.bean.item.QjHomeSurroundingBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.ServiceLocator
import unnamed.ZanManager

/**
 * 周边城市
 */
class QjSurroundingCityItemHolder(private var binding: QjItemHomeSurroundingCityBinding) :
    CommItemHolder<QjHomeSurroundingBean>(binding.root) {

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Acts only when the event's hash string differs from this holder's hashCode string, the same
     * id handed to createSurroundingView.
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

    override fun bindData(bean: QjHomeSurroundingBean?, payloads: List<Any>?) {
        super.bindData(bean, payloads)

        //空
        if (bean == null || bean.surroundingList == null || bean.surroundingList!!.size == 0) {
            setHomeViewGone(binding.rootView)
            return
        }
        // Visible path: width MATCH_PARENT, height WRAP_CONTENT, bottom margin taken from
        // common_ad_horizontal_margin.
        setHomeViewVisible(binding.rootView)
        QjPeripheryStatisticHelper.peripheryShow()

        // The listener is replaced on each bind, so one tap reports one click statistic.
        binding.rootView.setOnClickListener {
            Tracker.onClick(it)
            QjPeripheryStatisticHelper.peripheryClick()
        }

        // The container is cleared before creating the new view, so a null result leaves it empty
        // rather than showing the previous list.
        binding.container.removeAllViews()
        val surroundingView = ServiceLocator
            .getInstance()
            .getService(QjSurroundingService::class.java)
            .createSurroundingView(context, "" + hashCode(), bean.surroundingList)
        if (surroundingView != null) {
            binding.container.addView(surroundingView)
        }
        showZanView()
        clock()
    }

    private fun showZanView() {
        // Requires MarginLayoutParams; the bottom margin is 0dp when the like bar shows and 15dp
        // when it is hidden.
        val layoutParams = binding.container.layoutParams as ViewGroup.MarginLayoutParams

        //1.打开点赞的配置
        //2.存在点赞信息
        if (AppConfig.isAopdkEnabled() && ZanManager.instance?.zanInfo != null) {
            binding.also {
                it.bottom.visibility = View.VISIBLE
                it.zanContainer.visibility = View.VISIBLE
                layoutParams.bottomMargin = DensityUtils.dpToPx(mContext, 0f)
                binding.container.layoutParams = layoutParams
            }
            setDianZanView()
        } else {
            binding.also {
                it.bottom.visibility = View.GONE
                it.zanContainer.visibility = View.GONE
                layoutParams.bottomMargin = DensityUtils.dpToPx(mContext, 15f)
                binding.container.layoutParams = layoutParams
            }
        }
    }

    private fun clock() {
    }

    /**
     * Zero height, zero top and bottom margins and GONE together make the empty card take no space
     * in the list.
     */
    override fun setHomeViewGone(view: View) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        val weatherLayoutParamsWidth = ViewGroup.LayoutParams.MATCH_PARENT

        val weatherLayoutParamsHeight = 0

        val adHorizontalMargin = 0f
        mContext.resources.getDimension(R.dimen.common_ad_horizontal_margin)
        val leftAndRightMargin = adHorizontalMargin

        val bottomMargin = 0
        layoutParams.apply {
            this.width = weatherLayoutParamsWidth
            this.height = weatherLayoutParamsHeight
        }
        layoutParams.setMargins(
            leftAndRightMargin.toInt(),
            0,
            leftAndRightMargin.toInt(),
            bottomMargin
        )
        view.layoutParams = layoutParams
        view.visibility = View.GONE
    }

    override fun setHomeViewVisible(viewGroup: ViewGroup):ViewGroup.LayoutParams {
        val layoutParams = viewGroup.layoutParams as ViewGroup.MarginLayoutParams

        val weatherLayoutParamsWidth = ViewGroup.LayoutParams.MATCH_PARENT

        val weatherLayoutParamsHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        // getDimension returns pixels as a Float; toInt below truncates, so 15.75 becomes 15.
        val bottomMargin = mContext.resources.getDimension(R.dimen.common_ad_horizontal_margin)
        layoutParams.apply {
            this.width = weatherLayoutParamsWidth
            this.height = weatherLayoutParamsHeight
        }
        layoutParams.setMargins(
            0,
            0,
            0,
            bottomMargin.toInt()
        )
        viewGroup.layoutParams = layoutParams

        viewGroup.visibility = View.VISIBLE
        // Returns the same params object that is now installed on the view.
        return layoutParams
    }

}
