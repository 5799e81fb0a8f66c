/*
 * Wraps callback-based ad requests for one FragmentActivity into suspending calls that resume with
 * a Boolean. Each show or load method builds OsAdRequestParams from the activity and an ad
 * position, passes them to AdServiceManager3 with a listener, and the listener decides when to
 * resume the continuation. Dialogs are created inside listener callbacks, so they live in
 * Ref.ObjectRef holders shared by the later close and payment callbacks. The bottom-dialog flow
 * chains the ad, a phone-credit offer form, a countdown and payment confirmation, handing the same
 * continuation to the payment callbacks.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_sdk.layoutmanager.OsGridSpaceItemDecoration
import com.comm.widget.dialog.BaseBottomDialogLife
import com.comm.widget.dialog.BaseCenterDialogLife
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjStatisticHelper
import com.service.user.QjUserCallbackService
import com.service.user.QjUserService
import com.service.user.bean.QjCommodityBean
import com.service.user.bean.QjPayExtraBean
import com.service.user.bean.QjPriceBean
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.helper.ad.adapter.OsConponPriceItemAdapter
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * mActivity hosts every dialog and is set on every ad request built below.
 */
class HuafeiAdController(
    val mActivity: FragmentActivity,
    val mCallback: DialogResultCallback
) {
    /**
     * Looked up once on first access and then cached; when the locator returns null, every
     * userService?. call below is skipped.
     */
    val userService: QjUserService? by lazy {
        ServiceLocator.getInstance().getService(QjUserService::class.java)
    }

    val userCallbackService: QjUserCallbackService? by lazy {
        ServiceLocator.getInstance().getService(QjUserCallbackService::class.java)
    }

    /**
     * Converts the configured delay from seconds to milliseconds, e.g. delaySeconds 3 gives 3000;
     * a position with no ad info gives 0.
     */
    fun getDelayMillis(position: String): Long {
        return AdServiceManager3.getInstance().getAdInfo(position)?.let { (it.delaySeconds!! * 1000).toLong() }
            ?: 0L
    }

    /**
     * Stays suspended until AdLoadCallback resumes it.
     */
    suspend fun loadPayAd(): Boolean = suspendCancellableCoroutine { continuation ->
        val params = OsAdRequestParams().apply {
            setActivity(mActivity).setAdPosition(tx1.a(byteArrayOf(), byteArrayOf()))
        }
        AdServiceManager3.getInstance().requestAd(
            params,
            AdLoadCallback(continuation)
        )
    }

    /**
     * Resumes false on an ad error; otherwise the continuation is passed on to PayDismissCallback
     * when the ad closes and to PayResultCallback when the pay button is used.
     */
    suspend fun showBottomDialogAd(commodityBean: QjCommodityBean): Boolean = suspendCancellableCoroutine { continuation ->
        val huaFei = tx1.a(byteArrayOf(), byteArrayOf())
        // The dialog is only created in onAdSuccess, but onAdClose and the pay callback need the
        // same instance, so all of them share this holder.
        val dialog = Ref.ObjectRef<BaseBottomDialogLife?>()
        val params = OsAdRequestParams().apply {
            setActivity(mActivity).setAdPosition(huaFei)
        }
        AdServiceManager3.getInstance().requestAd(params, object : AdListener2 {
            override fun onAdClicked(ad: OsAdCommModel<*>?) {
            }

            override fun onAdExposed(ad: OsAdCommModel<*>?) {
                Log.e(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + ad?.adPosition)
            }

            override fun onAdClose(ad: OsAdCommModel<*>?) {
                ad?.let {
                    // With a known ad, the dismissal animation uses that ad position's level; with
                    // a null ad, the dialog is dismissed directly.
                    DialogAnimator.dismissWithAnimation(dialog.element, mActivity, AdServiceManager3.getInstance().getAdLevel(it.adPosition))
                } ?: run { dialog.element?.dismiss() }

                userService?.showPaymentDialog(mActivity, tx1.a(byteArrayOf(), byteArrayOf()), PayDismissCallback(continuation))
                QjStatisticHelper.huaFeiEntryClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdError(ad: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
                // The isActive check keeps a continuation that was already resumed or cancelled
                // from being resumed again.
                if (continuation.isActive) { continuation.resume(false) }
            }

            override fun onAdSuccess(ad: OsAdCommModel<*>?) {
                // Without an ad or its view, no dialog is built and this callback does not resume
                // the continuation.
                if (ad == null) return
                val adView = ad.adView ?: return
                dialog.element = BaseBottomDialogLife(mActivity, R.layout.dialog_home_huafei_29_bottom)
                val view = dialog.element!!.dialogView
                val adContainer: ViewGroup = view.findViewById(R.id.adContainer)
                adContainer.addView(adView)

                val phone: EditText = view.findViewById(R.id.etPhone)
                phone.onFocusChangeListener = PhoneFocusListener

                view.findViewById<View>(R.id.vRule).setOnClickListener(RuleClickListener(this@HuafeiAdController))
                view.findViewById<View>(R.id.vService).setOnClickListener(ServiceClickListener(this@HuafeiAdController))

                view.findViewById<View>(R.id.paycoupon_now_pay).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        Tracker.onClick(v)
                        // Spaces are stripped from the typed number, so "138 0013 8000" becomes
                        // "13800138000".
                        val phoneNumber = phone.editableText.toString().replace(" ", "")
                        // Takes the first price whose sellOut equals a fixed value; the cast
                        // requires every element checked to be a QjPriceBean, and when nothing
                        // matches, the click does nothing further.
                        val priceBean = commodityBean.commodityPriceList.firstOrNull {
                            (it as QjPriceBean).sellOut == tx1.a(byteArrayOf(), byteArrayOf())
                        } ?: return
                        val extraBean = QjPayExtraBean(phoneNumber)
                        // PayResultCallback receives the same continuation and dialog holder as
                        // this listener, plus the chosen price and the phone extra.
                        userService?.showPayConfirm(
                            mActivity,
                            userService?.getUserIdValue(mActivity),
                            priceBean,
                            extraBean,
                            2,
                            PayResultCallback(continuation, dialog, this@HuafeiAdController, priceBean, extraBean)
                        )
                        QjStatisticHelper.huaFeiEntryClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
                    }
                })

                // The deadline is fixed once, when the dialog is built, so every tick measures
                // against the same end time.
                val endTime = System.currentTimeMillis() + AppConfig2.getAppCacheDurationMillis()
                val minuteGv: TextView = view.findViewById(R.id.paycoupon_endtime_minute)
                val secondGv: TextView = view.findViewById(R.id.paycoupon_endtime_second)
                val millisGv: TextView = view.findViewById(R.id.paycoupon_endtime_millisecond)
                // Refreshes the remaining time of the offer on every tick
                CountDownTimer2("").start(100000L, 10L, object : CountDownTimer2.TickListener {
                    // The millis argument is not read; the remaining time is recomputed from the
                    // wall clock, so late ticks still show the correct value.
                    override fun onTick(millis: Long) {
                        val diff = endTime - System.currentTimeMillis()
                        if (diff > 0) {
                            // Only whole seconds are passed, e.g. a diff of 65432 ms becomes 65.
                            val endTimeBean = EndTimeFormatter.formatDuration(diff / 1000)
                            minuteGv.text = endTimeBean.minutes
                            secondGv.text = endTimeBean.second
                            millisGv.text = endTimeBean.millisecond
                        } else {
                            // Once the deadline has passed, all three fields show fixed text
                            // instead of a count.
                            minuteGv.text = tx1.a(byteArrayOf(), byteArrayOf())
                            secondGv.text = tx1.a(byteArrayOf(), byteArrayOf())
                            millisGv.text = tx1.a(byteArrayOf(), byteArrayOf())
                        }
                    }

                    override fun onComplete(adPosition: String?) {
                    }
                })

                val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
                // Three columns, matching the span count of 3 given to the item decoration.
                recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
                recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                recyclerView.addItemDecoration(
                    OsGridSpaceItemDecoration(3, mActivity.getDimenOffset(R.dimen.dp_5), mActivity.getDimenOffset(R.dimen.dp_4))
                )
                // The adapter shows the same list that the pay button searches for its price.
                val adapter = OsConponPriceItemAdapter(commodityBean.commodityPriceList)
                adapter.setItemCallback(ItemCallback())

                recyclerView.adapter = adapter
                // Outside touches and cancelling are turned off before show(), so the dialog
                // leaves only through the dismiss calls in onAdClose or in the payment callback.
                dialog.element?.setTouchOutside(false)
                dialog.element?.setCancel(false)
                dialog.element?.show()
                QjStatisticHelper.huaFeiEntryShow(tx1.a(byteArrayOf(), byteArrayOf()))
            }
        })
    }

    /**
     * withPhone chooses between two ad positions; HuaFeiPayAdListener receives the dialog holder,
     * the flag, the continuation and the commodity, and it builds and resumes everything.
     */
    suspend fun showCenterDialogAd(commodityBean: QjCommodityBean, withPhone: Boolean): Boolean = suspendCancellableCoroutine { continuation ->
        val huaFei = when (withPhone) {
            true -> tx1.a(byteArrayOf(), byteArrayOf())
            else -> tx1.a(byteArrayOf(), byteArrayOf())
        }
        val dialog = Ref.ObjectRef<BaseCenterDialogLife?>()

        val params = OsAdRequestParams().apply {
            setActivity(mActivity).setAdPosition(huaFei)
        }
        AdServiceManager3.getInstance().requestAd(
            params, HuaFeiPayAdListener(dialog, this@HuafeiAdController, withPhone, continuation, commodityBean)
        )
    }

    /**
     * Dialog handling and resuming are left entirely to FullScreenAdListener, which shares the
     * empty dialog holder.
     */
    suspend fun showFullScreenAd(position: String): Boolean = suspendCancellableCoroutine { continuation ->
        val dialog = Ref.ObjectRef<FullInteractionDialogLife?>()
        val params = OsAdRequestParams().apply {
            setActivity(mActivity).setAdPosition(position)
        }
        AdServiceManager3.getInstance().requestAd(
            params,
            FullScreenAdListener(dialog, this@HuafeiAdController, continuation)
        )
    }

    /**
     * elementContent and the commodity are passed through to FullScreenPayAdListener, which owns
     * the dialog holder and the continuation.
     */
    suspend fun showElementAd(position: String, elementContent: String, hf: QjCommodityBean): Boolean = suspendCancellableCoroutine { continuation ->
        val params = OsAdRequestParams()
        val dialog = Ref.ObjectRef<FullInteractionDialogLife?>()
        params.setActivity(mActivity).setAdPosition(position)

        AdServiceManager3.getInstance().requestAd(
            params,
            FullScreenPayAdListener(dialog, this@HuafeiAdController, elementContent, continuation, hf)
        )
    }

    /**
     * Same shape as showFullScreenAd, but FullInteractionAdListener handles the callbacks.
     */
    suspend fun showInteractionAd(position: String): Boolean = suspendCancellableCoroutine { continuation ->
        val params = OsAdRequestParams()
        val dialog = Ref.ObjectRef<FullInteractionDialogLife?>()
        params.setActivity(mActivity).setAdPosition(position)

        AdServiceManager3.getInstance().requestAd(
            params,
            FullInteractionAdListener(dialog, this@HuafeiAdController, continuation)
        )
    }

    /**
     * With ad info, AdRequestRunnable is posted to the main thread after the configured delay and
     * takes over the continuation; a negative delay posts nothing, and missing ad info resumes
     * false at once.
     */
    suspend fun showTimedAd(): Boolean = suspendCancellableCoroutine { continuation ->
        AdServiceManager3.getInstance().getAdInfo(tx1.a(byteArrayOf(), byteArrayOf()))?.let { adInfo ->
            val delay = (adInfo.delaySeconds!! * 1000).toLong()
            if (delay >= 0) {
                QjMainApp.runOnMainThreadDelayed(AdRequestRunnable(continuation, this@HuafeiAdController), delay)
            }
        } ?: run {
            if (continuation.isActive) { continuation.resume(false) }
        }
    }

    companion object {
        var enabled = false

        /**
         * A single shared instance serves every bottom dialog; it records a statistic only when
         * the phone field gains focus, not when it loses it.
         */
        object PhoneFocusListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                Tracker.onFocusChange(v, hasFocus)
                if (hasFocus) {
                    QjStatisticHelper.huaFeiEntryClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
                }
            }
        }

    }

    /** 付费广告的结果：看完关闭算成功，出错或无广告算失败。 */
    private class AdLoadCallback(private val continuation: CancellableContinuation<Boolean>) : AdListener2 {
        override fun onAdClose(ad: OsAdCommModel<*>?) {
            if (continuation.isActive) { continuation.resume(true) }
        }

        override fun onAdError(ad: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
            if (continuation.isActive) { continuation.resume(false) }
        }
    }

    /** 话费档位的点选：记下埋点。 */
    private class ItemCallback : PriceItemCallback {
        override fun onPriceSelected(priceBean: QjPriceBean?) {
            QjStatisticHelper.huaFeiEntryClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Unlike the suspending methods, this one reports through jobCallback; the Job holder starts
     * unset and is shared with CommodityListCallback, along with this controller.
     */
    fun requestJobDialog(jobCallback: JobCallback) {
        val job = Ref.ObjectRef<Job>()
        CommodityRepository.fetchCommodities(
            CommodityListCallback(job, jobCallback, this@HuafeiAdController)
        )
    }
}
