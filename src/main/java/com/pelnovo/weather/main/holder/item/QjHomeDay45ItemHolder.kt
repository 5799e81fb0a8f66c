/*
 * Binds the home-screen 45-day summary card, where the left text shows the rain-trend day count
 * and the right text shows the heat and cool day counts. Each bind that has both trends logs a
 * show event, picks the arrow or video icon from the current ad flag, and wires three tap areas to
 * goto45DayPage. goto45DayPage opens the 45-day screen through FortyFiveDaysService, either
 * directly or from the callbacks of AdManager9.start2. The holder registers with EventBus when it
 * is built, so HomeDay45AdClickEvent can refresh the icon outside of binding.
 */
package com.pelnovo.weather.main.holder.item

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.HomeDay45AdClickEvent
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.base.QjStatistic
import com.component.statistic.bean.QjEventBean
import com.component.statistic.helper.QjStatisticHelper
import com.service.fortyfive.FortyFiveDaysService
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.QjItemHome45dayWeather2Binding
import com.pelnovo.weather.main.bean.item.QjHomeDay45ItemBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.AdManager9
import unnamed.ClickGuard
import unnamed.ServiceLocator
import unnamed.StringDecoder

class QjHomeDay45ItemHolder(binding: QjItemHome45dayWeather2Binding, fragment: Fragment) :
    CommItemHolder<QjHomeDay45ItemBean>(binding.root, fragment) {

    /**
     * Registration happens at construction, so onAdCloseListener can receive events before the
     * first bind.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * All view access goes through this field, because the constructor parameter is not a
     * property.
     */
    private val itemBinding: QjItemHome45dayWeather2Binding = binding

    override fun bindData(bean: QjHomeDay45ItemBean?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)
        // Both trends are required: if the bean, the rain trend, its dayInfos or the temperature
        // trend is null, bind returns and leaves the earlier text and listeners untouched.
        val day45List =
            if (bean != null && bean!!.day45RainTrend != null) bean!!.day45RainTrend!!.dayInfos else null
        val day45TempTrend = if (bean != null) bean!!.day45TempTrend else null
        if (day45List == null || day45TempTrend == null) {
            return
        }
        //埋点
        val qjEventBean = QjEventBean()
        qjEventBean.eventCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        qjEventBean.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        QjStatistic.onShow(qjEventBean)

        // For example, a rain trend with 12 dayInfos gives "12" followed by the decoded suffix.
        itemBinding.textLeftContent.text =
            day45List.size.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // With heatDays 3 and coolDays 5, the text is "3", a decoded separator, "5" and a decoded
        // suffix.
        itemBinding.textRightContent.text =
            day45TempTrend.heatDays.toString() + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + day45TempTrend.coolDays + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The icon reflects the ad flag at bind time, and onAdCloseListener makes the same choice
        // again later.
        if (isShowAd) {
            itemBinding.iconSignVideoAd.setImageResource(R.mipmap.xt_icon_home_goto_video)
        } else {
            itemBinding.iconSignVideoAd.setImageResource(R.mipmap.xt_icon_home_goto_more)
        }
        // setOnClickListener replaces the earlier listener, so binding repeatedly does not stack
        // handlers.
        initListener()
    }

    /**
     * The click is logged with the given source first. When ads are on, both AdManager9.start2
     * callbacks open the page, and the second one also logs a further click.
     */
    private fun goto45DayPage(from: String) {
        QjStatisticHelper.clickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "", from)
        if (isShowAd) {
            // mContext must be an Activity here, or the cast throws ClassCastException.
            AdManager9.start2(mContext as Activity, {
                turnToFortyFiveDaysPage(mContext)
            }, {
                turnToFortyFiveDaysPage(mContext)
                QjStatisticHelper.clickEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "",
                    from
                )
            })
        } else {
            turnToFortyFiveDaysPage(mContext)
        }
    }

    private fun initListener() {
        itemBinding!!.vLeft.setOnClickListener { view ->
            Tracker.onClick(view)
            // Taps that arrive too quickly after the last one are dropped, so the page is not
            // opened twice.
            if (ClickGuard.isFastDoubleClick()) {
                return@setOnClickListener
            }
            goto45DayPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        itemBinding!!.vRight.setOnClickListener { view ->
            Tracker.onClick(view)
            if (ClickGuard.isFastDoubleClick()) {
                return@setOnClickListener
            }
            goto45DayPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        itemBinding!!.bottomView.setOnClickListener { view ->
            Tracker.onClick(view)
            if (ClickGuard.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (!isShowAd) {
                goto45DayPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                goto45DayPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }


    /**
     * The value is read again from AdManager9.shouldShowAd on each access, so it can differ
     * between bind time and tap time.
     */
    private val isShowAd: Boolean
        get() {
            return if (AdManager9.shouldShowAd()) {
                true
            } else {
                false
            }
        }


    /**
     * 跳转到45天天气详情页面
     */
    private fun turnToFortyFiveDaysPage(context: Context) {
        // If the service is not registered, the lookup yields null and the tap opens nothing.
        val service: FortyFiveDaysService? =
            ServiceLocator.getInstance().getService(FortyFiveDaysService::class.java)
        if (service != null) {
            service.openFortyFiveActivity(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    }

    @Subscriber
    fun onAdCloseListener(xtHomeDayAdClickEvent: HomeDay45AdClickEvent) {
        if(isShowAd){
            itemBinding.iconSignVideoAd.setImageResource(R.mipmap.xt_icon_home_goto_video)
        }else{
            itemBinding.iconSignVideoAd.setImageResource(R.mipmap.xt_icon_home_goto_more)
        }
    }

}
