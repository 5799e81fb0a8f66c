/*
 * Builds a home-screen card that shows a weather description item and decides whether opening the
 * forty-five-day screen first plays an ad. At construction it inflates its binding and picks an ad
 * position: the video position if its config status is 0, otherwise the interaction position if
 * its status is 0, otherwise none. It then registers itself on the EventBus. Taps go through
 * goToDetail, which either navigates at once or requests an ad whose AdLoadCallback navigates
 * later. A stored last-play date decides whether an ad is due, and isRequestAd blocks overlapping
 * requests.
 */
package com.module.fortyfivedays.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.OsAdLibService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.HomeDay45AdClickEvent
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjStatisticHelper
import com.module.fortyfivedays.databinding.QjItemFortyfiveDaysBinding
import com.service.fortyfive.FortyFiveDaysService
import com.pelnovo.tianqi.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.AdDialog2
import unnamed.AdListener2
import unnamed.AppConfig2
import unnamed.ClickGuard
import unnamed.DateUtils2
import unnamed.DateUtils5
import unnamed.DateUtils7
import unnamed.PreferenceHelper
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.WeatherDescItem

class QjFortyFiveDaysItemView(
    context: Context,
    private val topWeatherBean: WeatherDescItem,
    private val videoAdPosition: String,
    private val interactionAdPosition: String,
    private val source: String
) : ConstraintLayout(context) {

    /**
     * Set once in initData; every later access uses a safe call.
     */
    private var bindingView: QjItemFortyfiveDaysBinding? = null

    /**
     * Set true just before requestAd and cleared by the callback's onAdSuccess or onAdError; taps
     * return early while it is true.
     */
    var isRequestAd = false //是否正在请求广告

    /**
     * Invoked after every navigation in turnToNextPage; a later setter call replaces it.
     */
    private var mClickListener:(() -> Unit)? = null

    /**
     * Holds the dialog showing an interaction ad; the previous one is dismissed before it is
     * replaced, and again on error or close.
     */
    var interactionDialogXt: AdDialog2? = null

    /**
     * Looked up on first use; a null result makes goToDetail navigate without an ad.
     */
    private val adLibService by lazy {
        ServiceLocator.getInstance().getService(OsAdLibService::class.java)
    }

    init {
        // Runs before registration, so the binding exists before any onAdCloseListener event
        // updates the icon.
        initData(context)
        EventBus.getDefault().register(this)
    }

    /**
     * 跳转到45日天气界面
     */
    private fun goToDetail(context: Context, adPosition: String?) {
        if (isRequestAd) return
        // An ad is requested only when a position was chosen and the interval check says one is
        // due; otherwise the user goes straight to the page.
        if (!TextUtils.isEmpty(adPosition) && isNextTime()) {
            val requestParams = OsAdRequestParams().apply {
                // Requires the view's context to be an Activity; any other context throws a
                // ClassCastException here.
                setActivity(context as Activity)
                setAdPosition(adPosition)
            }
            isRequestAd = true
            // When the service lookup gave null, the elvis branch navigates directly.
            adLibService?.requestAd(requestParams, AdLoadCallback(adPosition,this, context)) ?: turnToNextPage()
        } else {
            turnToNextPage()
        }
    }

    private fun initData(context: Context) {
        bindingView = QjItemFortyfiveDaysBinding.inflate(LayoutInflater.from(context), this, true)
        val adConfigService = ServiceLocator.getInstance().getService(OsAdConfigService::class.java)
        // Status 0 means enabled; a null config service yields null, which is not 0, so that
        // position counts as disabled.
        val videoEnableAd = adConfigService?.getAdStatus(videoAdPosition) == 0
        val interactionEnableAd = adConfigService?.getAdStatus(interactionAdPosition) == 0
        // Example: video status 1 and interaction status 0 picks the interaction position; both
        // nonzero gives an empty position, so no ad is ever requested.
        val adPosition = if (videoEnableAd) {
            videoAdPosition
        } else if (interactionEnableAd) {
            interactionAdPosition
        } else {
            ""
        }
        // Computed once here for the initial icon, and recomputed on detail taps because the due
        // date may pass while the card is shown.
        var isEnableAd = !TextUtils.isEmpty(adPosition) && isNextTime()
        // Inverted on purpose: no ad due means the "closed" style with the more icon.
        updateDay45Ad(!isEnableAd)
        bindingView?.vLeft?.setOnClickListener {
            Tracker.onClick(it)
            goToDetail(context, adPosition)
            // Logged after goToDetail whichever path it took.
            QjStatisticHelper.day15Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        }
        bindingView?.vRight?.setOnClickListener {
            Tracker.onClick(it)
            goToDetail(context, adPosition)
            QjStatisticHelper.day15Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        }
        bindingView?.layoutItemDetail?.setOnClickListener {
            Tracker.onClick(it)
            // A blocked guard drops the whole tap, statistics included.
            if (ClickGuard.state.isBlocked()) return@setOnClickListener
            isEnableAd = !TextUtils.isEmpty(adPosition) && isNextTime()
            // The statistic variant reflects whether an ad is due at tap time.
            if (isEnableAd)
                QjStatisticHelper.clickEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "",
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            else
                QjStatisticHelper.clickEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "",
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            // Statistics are still logged, but no second request or navigation starts while one is
            // in flight.
            if (isRequestAd) return@setOnClickListener
            goToDetail(context, adPosition)
        }

        bindingView?.layoutItemSignVoice?.setOnClickListener {
            Tracker.onClick(it)
            QjStatisticHelper.clickEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only asks the host to switch to the voice tab; this card does not navigate itself.
            EventBus.getDefault().post(TsHomeTabEvent(QjMainTabItem.VOICE_TAB, 81))
        }

        //刷新UI
        if ((topWeatherBean.leftDesc ?: 0) > 0)
            bindingView?.textLeftContent?.text =
                topWeatherBean.leftDesc.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else
            bindingView?.textLeftContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        bindingView?.textRightContent?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + topWeatherBean.getHighTempText() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + topWeatherBean.getLowTempText()
        bindingView?.let { initStyle(context, it, topWeatherBean) }
    }

    private fun initStyle(
        context: Context,
        parentView: QjItemFortyfiveDaysBinding,
        topWeatherBean: WeatherDescItem
    ) {
        // Only position 1 gets the white style; every other position keeps the layout's default
        // colors.
        val isWhiteStyle = topWeatherBean.position == 1 // 定义白色样式的规则
        if (isWhiteStyle) {
            parentView.textLeftTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.whitle_60
                )
            )
            parentView.textRightTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.whitle_60
                )
            )
            parentView.textLeftContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ffffff
                )
            )
            parentView.textRightContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ffffff
                )
            )
            parentView.layoutItemDetail.setBackgroundResource(R.drawable.qj_bg_home_forty_button)
            parentView.textSignContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.app_theme_blue_color
                )
            )
            parentView.viewDivider.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_black_a10
                )
            )
        }
    }

    /** 判断是否在当天播放 */
    private fun isTodayPlay(): Boolean {
        val playTimes =
            PreferenceHelper.preferences.get().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        // True when the stored string matches today's date string.
        return TextUtils.equals(DateUtils7.instance.getTodayString(), playTimes)
    }

    /** 保存广告播放成功的时间 */
    fun saveSuccessTime() {
        // Stores today's date string in preferences; called only from the callback's onAdClose
        // after a completed video.
        PreferenceHelper.preferences.get().putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DateUtils7.instance.getTodayString()
        )
    }

    /** 跳转页面的方法 */
    fun turnToNextPage() {
        // If the service lookup is null nothing opens, but the click listener still runs.
        ServiceLocator.getInstance().getService(FortyFiveDaysService::class.java)?.openFortyFiveActivity(context, source)
        mClickListener?.invoke()
    }

    /**
     * 更新45日天气广告样式的方法（如图标和文本更新）
     */
    private fun updateDay45Ad(isAdClose: Boolean) {
        // Called at init and from the close event; true shows the more icon, false the video icon.
        if (isAdClose) {
            bindingView?.iconSignVideoAd?.setImageResource(R.mipmap.xt_icon_home_goto_more)
            bindingView?.textSignContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            bindingView?.iconSignVideoAd?.setImageResource(R.mipmap.xt_icon_home_goto_video)
            bindingView?.textSignContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /** 判断是否到了下次播放广告的时间 */
    fun isNextTime(): Boolean {
        val lastTime =
            PreferenceHelper.preferences.get().getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        // A missing or empty record means no ad has played yet, so one is due.
        if (TextUtils.isEmpty(lastTime)) return true
        //当前时间
        val intervalTime = System.currentTimeMillis()
        //最后一次广告播放的时间
        val datePre = DateUtils2.parseDate(lastTime!!)
        // Rounds the last play down to the start of its day, so the interval counts calendar days
        // rather than hours since playback.
        val refreshTimestamp = DateUtils2.formatStartOfDay(datePre).toLong()
        // The due decision comes from isRepeatDue with the current time, that day start and the
        // configured interval in days.
        return DateUtils5.isRepeatDue(
            intervalTime,
            refreshTimestamp,
            AppConfig2.getRefreshIntervalDays()
        )
    }

    /**
     * Every registered card receives this event, including ones posted by another card's callback.
     */
    @Subscriber
    fun onAdCloseListener(event: HomeDay45AdClickEvent) {
        updateDay45Ad(event.isAdClose)
    }

    /**
     * 设置跳转回调
     */
    fun setOnDetailClickListener(mListener: () -> Unit) {
        this.mClickListener = mListener
    }

    /**
     * 广告请求回调的处理
     */
    private class AdLoadCallback(
        private val adPosition: String?,
       private val owner: QjFortyFiveDaysItemView,
        private val context: Context
    ) : AdListener2 {
        /**
         * Set by onAdVideoComplete; onAdClose saves the date and navigates only when it is true,
         * so closing a video early leaves the user on the current screen.
         */
        private var videoCompleted = false
        override fun onAdSuccess(model: OsAdCommModel<*>?) {
            // Only the interaction position gets a dialog here; for other positions success just
            // clears the request flag.
            if (TextUtils.equals(adPosition, owner.interactionAdPosition)) {
                val interactionView = model?.getAdView()
                owner.interactionDialogXt?.dismiss()
                // With no ad view, no dialog is shown and no navigation happens from this branch.
                if (interactionView != null) {
                    owner.interactionDialogXt =
                        AdDialog2(context as Activity, interactionView, model)
                    owner.interactionDialogXt!!.show()
                }
            }
            owner.isRequestAd = false
        }

        override fun onAdVideoComplete(model: OsAdCommModel<*>?) {
            videoCompleted = true
        }

        override fun onAdError(
            model: OsAdCommModel<*>?,
            errorCode: Int,
            errorMsg: String?
        ) {
            // On error the flag is cleared and navigation proceeds anyway, so the tap still
            // reaches the page.
            owner.interactionDialogXt?.dismiss()
            owner.isRequestAd = false
            owner.turnToNextPage()
        }

        override fun onAdClose(model: OsAdCommModel<*>?) {
            owner.interactionDialogXt?.dismiss()
            if (videoCompleted) {
                owner.saveSuccessTime()
                owner.turnToNextPage()
                // Posts true so every registered card switches to the more icon once the ad has
                // played.
                EventBus.getDefault().post(HomeDay45AdClickEvent(true))
            }
        }

        override fun onAdClicked(model: OsAdCommModel<*>?) {}

        override fun onAdExposed(model: OsAdCommModel<*>?) {}
    }
}
