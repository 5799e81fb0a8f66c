/*
 * Hosts a weather list view supplied by QjWeatherListService inside a home-feed card and toggles a
 * like section beneath it. Each bind clears the container and adds a newly created view if the
 * service returns one. It then sizes the bottom margin to suit the like section. The holder
 * registers on EventBus at construction and refreshes the like view when an UpdateZanViewEvent
 * arrives from another source.
 */
package com.pelnovo.weather.main.holder.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.comm.common_res.entity.event.UpdateZanViewEvent
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjWeatherListStatisticHelper
import com.service.weatherlist.QjWeatherListService
import com.pelnovo.weather.databinding.QjItemHomeWeatherListBinding
import com.pelnovo.weather.main.bean.item.QjHomeWeatherListBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AppConfig2
import unnamed.DensityUtils
import unnamed.ServiceLocator
import unnamed.ZanManager

class QjHomeWeatherListHolder(qjItemHomeWeatherListBinding: QjItemHomeWeatherListBinding) :
    CommItemHolder<QjHomeWeatherListBean?>(qjItemHomeWeatherListBinding.root) {

    private var binding: QjItemHomeWeatherListBinding = qjItemHomeWeatherListBinding

    init {
        EventBus.getDefault().register(this)
    }

    override fun bindData(childBean: QjHomeWeatherListBean?, payloads: List<Any?>) {
        super.bindData(childBean, payloads)

        //数据上报
        QjWeatherListStatisticHelper.weatherlistShow()
        // Clearing first keeps rebinds from stacking one service view on another; a null view
        // leaves the container empty.
        binding.container.removeAllViews()
        val view: ViewGroup? = ServiceLocator.getInstance().getService(QjWeatherListService::class.java)
            .createItemView(context)
        if (view != null) {
            binding.container.addView(view)
        }
        //添加答赞布局
        showZanView()

        //时钟
        clock()
    }


    /**
     * 展示答赞
     */
    private fun showZanView() {
        val marginLayoutParams = binding.container.layoutParams as ViewGroup.MarginLayoutParams
        // The like section shows only when AppConfig2.isAodkEnabled() is true and ZanManager has
        // zan info; otherwise both views are hidden. The bottom margin is 12 dp with the section
        // and 15 dp without it, converted to pixels by DensityUtils.
        if (AppConfig2.isAodkEnabled()) {
            //开关开启
            if (ZanManager.instance?.getZanInfo() != null) {
                binding.bottom.visibility = View.VISIBLE
                binding.zanContainer.visibility = View.VISIBLE

                marginLayoutParams.bottomMargin = DensityUtils.dp2px(mContext, 12f)
                binding.container.layoutParams = marginLayoutParams
                setDianZanView()
            } else {
                binding.bottom.visibility = View.GONE
                binding.zanContainer.visibility = View.GONE

                marginLayoutParams.bottomMargin = DensityUtils.dp2px(mContext, 15f)
                binding.container.layoutParams = marginLayoutParams
            }
        } else {
            binding.bottom.visibility = View.GONE
            binding.zanContainer.visibility = View.GONE

            marginLayoutParams.bottomMargin = DensityUtils.dp2px(mContext, 15f)
            binding.container.layoutParams = marginLayoutParams
        }

    }

    private fun clock() {
    }

    private fun setDianZanView() {
    }

    /**
     * 点赞按钮更新事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: UpdateZanViewEvent) {
        // Events carrying this holder's own hashCode as a string are ignored, so only events
        // tagged with another identity trigger a refresh.
        if (!TextUtils.equals("" + hashCode(), event.hashCode)) {
            setDianZanView()
        }
    }
}
