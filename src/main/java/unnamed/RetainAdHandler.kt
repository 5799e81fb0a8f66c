/*
 * Shows a retain dialog with a loaded ad and a carousel of commodities that advances on a timer,
 * then resumes a suspended caller with the outcome. onAdSuccess builds the dialog, wires the
 * RecyclerView, adapter, page listener and the cancel and confirm buttons, and starts the timer.
 * AutoScrollHandler and AutoScrollTouchListener share messageWhat and delayMillis: the handler
 * scrolls one item and reposts itself, a touch cancels the pending step, and lifting the finger
 * schedules it again. Picking an item, by tap or confirm, goes through selectItem, which resumes
 * true and opens the item's page. Ad close and click resume true, ad error resumes false, and each
 * resume is skipped once the continuation is no longer active.
 */
package unnamed

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_sdk.banner.layoutmanager.OverFlyingLayoutManager
import com.comm.common_sdk.utils.createOverFlyingLayoutManager
import com.comm.widget.dialog.BaseCenterDialogLife
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjShoppingStatisticHelper
import com.module.shopping.adapter.QjHomeShoppingRetainAdapter
import com.service.user.bean.QjCommodityBean
import com.pelnovo.tianqi.R
import org.simple.eventbus.EventBus
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RetainAdHandler(
    private val controller: ShoppingAdDialogController,
    private val commodities: List<QjCommodityBean>,
    private val initialPosition: Int,
    private val source: String,
    private val continuation: CancellableContinuation<Boolean>,
) : AdListener2 {

    /**
     * The one message code both posted and removed, so removeMessages cancels only the pending
     * auto-scroll step.
     */
    private val messageWhat = 0x01
    /**
     * Gap between auto-scroll steps in milliseconds, replaced in onAdSuccess.
     */
    private var delayMillis: Long = 3 * 1000
    /**
     * This and the next three fields are set only in onAdSuccess and stay null until then.
     */
    private var dialog: BaseCenterDialogLife? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: OverFlyingLayoutManager? = null
    private var adapter: QjHomeShoppingRetainAdapter? = null
    private var handler = AutoScrollHandler()

    /**
     * Returns without resuming if the adapter is missing or empty; position indexes adapter.data
     * directly, so it must be inside the list.
     */
    private fun selectItem(position: Int) {
        val adapter = this@RetainAdHandler.adapter ?: return
        if (adapter.data.isNullOrEmpty()) return
        if (continuation.isActive) continuation.resume(true)

        // The shopping tab is selected over EventBus before the item's page is opened.
        EventBus.getDefault().post(TsHomeTabEvent(QjMainTabItem.SHOPPING_TAB))
        val commodityData = adapter.data[position]
        controller.weatherService?.openWebUrl(
            LabelResolver.getTitleLabel() + if (AppConfig2.isSuffixedUrlEnabled()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString() + commodityData.uuid +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString()
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString() + commodityData.uuid
            }
        )
    }

    override fun onAdSuccess(model: OsAdCommModel<*>?) {
        if (model == null) return
        val adView = model.adView ?: return
        val dialog = BaseCenterDialogLife(controller.activity, R.layout.qj_dialog_home_retain).also { this.dialog = it }
        val dialogView: View = dialog.dialogView
        dialogView.setBackgroundColor(ContextCompat.getColor(controller.activity, R.color.color_dialog_bg_90))

        val ivBg = dialogView.findViewById<View>(R.id.ivBg)
        // Keyframes 1, 0.3, 1 repeat three times over 9000 ms, so each fade-down-and-back cycle
        // takes 3000 ms.
        val objectAnim = ObjectAnimator.ofFloat(ivBg, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1f, 0.3f, 1f, 0.3f, 1f, 0.3f, 1f)
        objectAnim.duration = 3 * 3 * 1000
        objectAnim.start()

        // A null or empty yywList, or a null first duration, keeps the 3000 ms default.
        delayMillis = model.yywList?.getOrNull(0)?.duration ?: (3 * 1000L)

        val adContainer = dialogView.findViewById<ViewGroup>(R.id.adContainer)
        adContainer.addView(adView)

        dialogView.findViewById<View>(R.id.rootView).startViewAnimation(R.anim.os_dialog_enter_scale_anim)

        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView).also { rv -> this.recyclerView = rv }

        val screenWidth = ScreenUtil.getScreenWidth(controller.activity)
        // The second argument uses integer division, e.g. a 1080 px width gives 1080 / 375 = 2,
        // times 6 = 12.
        val buildLayoutManager = recyclerView.createOverFlyingLayoutManager(0.8f, screenWidth / 375 * 6, maxVisibleItemCount = Int.MAX_VALUE)
        layoutManager = buildLayoutManager

        recyclerView.setOnTouchListener(AutoScrollTouchListener())
        // The first auto-scroll step fires delayMillis after the dialog is built.
        handler.sendEmptyMessageDelayed(messageWhat, delayMillis)

        val adapter = QjHomeShoppingRetainAdapter(RetainClickListener(this, source, controller)).also { this.adapter = it }
        recyclerView.adapter = adapter
        adapter.setNewData(commodities.toMutableList())

        // Each page change marks the new item as selected.
        buildLayoutManager.setOnPageChangeListener(PageChangeListener(adapter))

        if (!commodities.isNullOrEmpty()) {
            // Start at the item after the last shown one; on wrap-around skip to the second slot
            var targetPosition = (initialPosition + 1) % commodities.size
            // E.g. five items and initialPosition 4: (4 + 1) % 5 is 0, so position 1 is used; with
            // one item 1 % 1 keeps position 0.
            if (targetPosition == 0) targetPosition = 1 % commodities.size
            recyclerView.scrollToPosition(targetPosition)
            // Marking the start item selected lets confirm pick it even if the page never changes.
            adapter.clickTag(targetPosition)
        }

        dialogView.findViewById<View>(R.id.vCancel).setOnClickListener(DetainCloseClickListener(this, model, source, controller))
        dialogView.findViewById<View>(R.id.vConfirm).setOnClickListener(DetainRetainClickListener(this, adapter, source, controller))

        // Outside touches and back are disabled; the buttons and ad callbacks close the dialog.
        dialog.setTouchOutside(false)
        dialog.setCancel(false)
        dialog.show()
    }

    override fun onAdClose(model: OsAdCommModel<*>?) {
        // If onAdSuccess never built the adapter nothing is dismissed or resumed; the cancel
        // button also comes through here.
        if (adapter == null) return
        dialog?.dismiss()
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onAdClicked(model: OsAdCommModel<*>?) {
        // A click on the ad closes the dialog and still counts as success for the caller.
        dialog?.dismiss()
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onAdError(model: OsAdCommModel<*>?, errorCode: Int, errorMsg: String?) {
        dialog?.dismiss()
        if (continuation.isActive) continuation.resume(false)
    }

    override fun onAdExposed(model: OsAdCommModel<*>?) {
        QjShoppingStatisticHelper.goodsDetainPopupShow(source)
    }

    @SuppressLint("HandlerLeak")
    private inner class AutoScrollHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (messageWhat == msg.what) {
                val recyclerView = this@RetainAdHandler.recyclerView ?: return
                var pos = layoutManager?.getCurrentPosition() ?: 0
                // At the last item pos becomes -1 so the next target wraps to 0, e.g. with 5 items
                // position 4 scrolls to 0 and position 2 to 3; a missing adapter counts as 0 items
                // and always targets 0.
                if (pos >= (adapter?.itemCount ?: 0) - 1) pos = -1
                recyclerView.smoothScrollToPosition(pos + 1)
                // Reposting keeps the carousel moving every delayMillis until a touch removes the
                // message.
                sendEmptyMessageDelayed(messageWhat, delayMillis)
            }
        }
    }

    private inner class AutoScrollTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Down, move and other actions cancel the pending step; up and cancel schedule it
            // again. Returning false leaves the touch for the RecyclerView to handle.
            when (event?.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.sendEmptyMessageDelayed(messageWhat, delayMillis)
                }
                else -> {
                    handler.removeMessages(messageWhat)
                }
            }
            return false
        }
    }

    private class PageChangeListener(private val adapter: QjHomeShoppingRetainAdapter) : OverFlyingLayoutManager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            adapter.clickTag(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    /** The retain dialog's close: it goes as the ad's close does, and the user's choice is counted. */
    private class DetainCloseClickListener(
        private val retainAdHandler: RetainAdHandler,
        private val model: OsAdCommModel<*>,
        private val source: String,
        private val controller: ShoppingAdDialogController,
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            Tracker.onClick(view)
            // The cancel button closes as the ad's close does, then counts the click with all
            // commodity names joined.
            retainAdHandler.onAdClose(model)
            QjShoppingStatisticHelper.goodsDetainPopupClick(source, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                retainAdHandler.adapter?.data?.let { controller.joinCommodityNames(it) })
        }
    }

    /** The retain dialog's confirm: the goods the dialog has selected open, as a tap on them does. */
    private class DetainRetainClickListener(
        private val retainAdHandler: RetainAdHandler,
        private val adapter: QjHomeShoppingRetainAdapter,
        private val source: String,
        private val controller: ShoppingAdDialogController,
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            Tracker.onClick(view)
            // The first selected index is used, or 0 when none is selected.
            val selected = adapter.getSelectIndexList().firstOrNull() ?: 0
            retainAdHandler.selectItem(selected)
            QjShoppingStatisticHelper.goodsDetainPopupClick(source, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                controller.joinCommodityNames(adapter.data))
        }
    }

    private class RetainClickListener(
        private val retainAdHandler: RetainAdHandler,
        private val source: String,
        private val controller: ShoppingAdDialogController,
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            Tracker.onClick(view)
            // The position comes from the view's R.id.position tag; a missing tag throws here and
            // a non-Int tag fails the cast below.
            val position = view?.getTag(R.id.position) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            retainAdHandler.selectItem(position as Int)
            val description = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adapter = retainAdHandler.adapter
            QjShoppingStatisticHelper.goodsDetainPopupClick(source, description, adapter?.data?.let { controller.joinCommodityNames(it) })
        }
    }
}
