/*
 * Runs a member goods popup from an ad load and reports its outcome through a suspended
 * QjGoodsDialogResult. onAdSuccess inflates the non-member layout into the given center dialog,
 * adds the ad view, builds a four-column commodity grid and wires a change button that refills it.
 * The adapter created there is kept in a field that the close, item-click and change paths all
 * read. An error resumes with a failed result, an ad click or item click with success, and a close
 * with success plus the index of the last shown commodity, optionally after showing the goods
 * dialog again. Each resume is guarded by isActive, so callbacks after the first result do not
 * resume again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_sdk.utils.applyGridLayout
import com.comm.widget.dialog.BaseCenterDialogLife
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjShoppingStatisticHelper
import com.module.shopping.adapter.QjHomeShoppingMemberAdapter
import com.module.shopping.helper.pojo.QjGoodsDialogResult
import com.service.user.bean.QjCommodityBean
import com.pelnovo.tianqi.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import kotlin.coroutines.resume

private class MemberDialogAdListener(
    private val dialog: BaseCenterDialogLife,
    private val controller: ShoppingAdDialogController,
    private val commodities: List<QjCommodityBean>,
    private val statsId: String,
    private val continuation: CancellableContinuation<QjGoodsDialogResult>,
    private val statsSource: String,
) : AdListener2 {

    /**
     * Set only in onAdSuccess; while it is null, onAdClose returns without resuming and item
     * clicks are ignored.
     */
    private var adapter: BaseQuickAdapter<QjCommodityBean, BaseViewHolder>? = null

    override fun onAdError(p0: OsAdCommModel<*>?, p1: Int, p2: String?) {
        if (continuation.isActive) {
            continuation.resume(QjGoodsDialogResult(false))
        }
    }

    override fun onAdVideoComplete(p0: OsAdCommModel<*>?) {
        super.onAdVideoComplete(p0)
    }

    override fun onAdExposed(p0: OsAdCommModel<*>?) {
        // The popup-show statistic is sent on exposure, not on load success.
        QjShoppingStatisticHelper.goodsEntryPopupShow(statsId)
    }

    override fun onAdClicked(model: OsAdCommModel<*>) {
        if (continuation.isActive) {
            continuation.resume(QjGoodsDialogResult(true))
        }
    }

    override fun onAdClose(p0: OsAdCommModel<*>?) {
        // Without an adapter no grid was built, so close returns before resuming or reporting.
        val boundAdapter = adapter ?: return
        val model = p0
        // If the ad asks to show again on close, the goods dialog is shown again from a coroutine
        // and the result is delivered only after showGoodsDialog returns; otherwise it is
        // delivered at once. The click statistic below runs immediately in both cases, not after
        // the relaunch.
        if (model != null && model.closeShowAgain) {
            GlobalScope.launch {
                controller.showGoodsDialog(
                    dialog = dialog,
                    pojos = commodities,
                    position = statsSource,
                    elementContent = statsId
                )
                if (continuation.isActive) {
                    continuation.resume(buildResult(boundAdapter))
                }
            }
        } else if (continuation.isActive) {
            continuation.resume(buildResult(boundAdapter))
        }

        QjShoppingStatisticHelper.goodsEntryPopupClick(
            statsId,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            adapter?.data?.let { controller.joinCommodityNames(it) }
        )
    }

    override fun onAdNext(p0: OsAdCommModel<*>?) {
        super.onAdNext(p0)
    }

    override fun onImageLoadEnd(p0: OsAdCommModel<*>?) {
        super.onImageLoadEnd(p0)
    }

    override fun onAdAnimShowNext(p0: OsAdCommModel<*>?) {
        super.onAdAnimShowNext(p0)
    }

    override fun onAdSuccess(p0: OsAdCommModel<*>?) {
        val model = p0 ?: return
        val adView = model.adView ?: return
        val root = dialog.getDialogView()
        val contentContainer = root.findViewById<ViewGroup>(R.id.container)
        // Inflating with attachToRoot true puts the content views under the dialog root, so the
        // lookups below can find them from root.
        controller.activity.layoutInflater.inflate(
            R.layout.qj_dialog_home_nonmember,
            contentContainer,
            true
        )
        root.findViewById<ViewGroup>(R.id.adContainer).addView(adView)
        root.findViewById<View>(R.id.rootView).startViewAnimation(R.anim.os_dialog_enter_scale_anim)

        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
        // The four columns match the span count of 4 passed to fillAdapter and to the change
        // listener.
        recyclerView.applyGridLayout(4, 0)
        val memberAdapter = QjHomeShoppingMemberAdapter(object : View.OnClickListener {
            override fun onClick(v: View) {
                Tracker.onClick(v)
                // The clicked view's R.id.position tag is read as an Int and used as the index
                // into the adapter data.
                dispatchItemClick(v.getTag(R.id.position) as Int)
            }
        }).also { adapter = it }
        recyclerView.adapter = memberAdapter

        // fillAdapter gets the full commodity list and span count; the change button calls it
        // again with the same arguments to refill the grid.
        controller.fillAdapter(commodities, memberAdapter, statsId, 4)
        root.findViewById<View>(R.id.vChange).setOnClickListener(ChangeClickListener(statsId, this, controller, commodities, 4))
    }

    override fun onStartActivity(
        model: OsAdCommModel<*>?,
        arg1: String,
        arg2: String,
        arg3: String,
    ) {
        super.onStartActivity(model, arg1, arg2, arg3)
    }

    private fun dispatchItemClick(position: Int) {
        val boundAdapter = adapter ?: return
        // An empty grid has no item to open, so the click is ignored without resuming.
        if (boundAdapter.data.isNullOrEmpty()) {
            return
        }
        // Success is delivered first, then the shopping tab event is posted and the item's page is
        // opened.
        if (continuation.isActive) {
            continuation.resume(QjGoodsDialogResult(true))
        }
        EventBus.getDefault().post(TsHomeTabEvent(QjMainTabItem.SHOPPING_TAB))
        val item = boundAdapter.data[position]
        // The URL is the title label followed by a path built around item.uuid; the AppConfig2
        // flag picks the variant that also appends a part after the uuid. When weatherService is
        // null, no page is opened.
        controller.weatherService?.openWebUrl(
            "${LabelResolver.getTitleLabel()}${
                if (AppConfig2.isAogcdEnabled()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.uuid + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.uuid
                }
            }"
        )
        QjShoppingStatisticHelper.goodsEntryPopupClick(
            statsId,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            adapter?.data?.let { controller.joinCommodityNames(it) }
        )
    }

    /**
     * lastShowPosition is where the grid's last item sits in the full commodities list. For
     * example, if the grid ends with the sixth commodity, the value is 5; if that item is not in
     * the list, indexOf gives -1.
     */
    private fun buildResult(adapter: BaseQuickAdapter<QjCommodityBean, BaseViewHolder>): QjGoodsDialogResult {
        return QjGoodsDialogResult(
            success = true,
            lastShowPosition = commodities.indexOf(adapter.data.last())
        )
    }

    /**
     * startTime receives the same statsId the outer class uses, and it serves as the statistic id
     * here.
     */
    private inner class ChangeClickListener(
        private val startTime: String,
        private val listener: MemberDialogAdListener,
        private val helper: ShoppingAdDialogController,
        private val mCommodities: List<QjCommodityBean>,
        private val mSpanCount: Int,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            Tracker.onClick(v)
            // Fast repeated taps are dropped before both the statistic and the refill.
            if (ClickGuard.isFastClick()) {
                return
            }
            QjShoppingStatisticHelper.goodsEntryPopupClick(
                startTime,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                listener.adapter?.data?.let { helper.joinCommodityNames(it) }
            )
            // Refills the same adapter from mCommodities, so the statistic above records the names
            // shown before the refill.
            helper.fillAdapter(mCommodities, listener.adapter, startTime, mSpanCount)
        }
    }
}
