/*
 * Turns the callbacks of one ad request into the Boolean result of a suspended caller, and shows
 * the lottery dialog that hosts the ad. When onAdSuccess receives an ad view, its adStyle picks a
 * four-, three- or two-product layout. Each builder creates the dialog, stores it in the shared
 * ref, puts a product adapter in the adapter field and fills it through helper.refreshAdapter.
 * Each resume of the continuation is guarded by isActive: false on error or an unmatched style,
 * true on close or when a product or the ad is clicked. Clicks and close read adapter and
 * ref.element, so they rely on a dialog builder having run first.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_sdk.utils.createGridLayoutManager
import com.comm.widget.dialog.BaseCenterDialogLife
import com.common.webviewservice.OsAppWebPageService
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjLuckDrawStatisticHelper
import com.service.user.bean.QjCommodityBean
import com.service.user.bean.QjZonePojo
import com.pelnovo.tianqi.R
import com.pelnovo.weather.helper.ad.adapter.QjHomeLuckDrawFourProductAdapter
import com.pelnovo.weather.helper.ad.adapter.QjHomeLuckDrawTwoProductAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

/**
 * cont is the caller's suspended continuation. ref is a holder shared with the caller, so the
 * current dialog can be replaced and dismissed from any callback. zones and commodities feed the
 * adapters. elementContent and adPosition go to the statistics calls and to a repeat request.
 */
class LuckDrawAdListener(
    private val cont: CancellableContinuation<Boolean>,
    private val ref: Ref.ObjectRef<BaseCenterDialogLife?>,
    private val helper: LuckDrawHelper,
    private val zones: MutableList<QjZonePojo>,
    private val commodities: List<QjCommodityBean>,
    private val elementContent: String,
    private val adPosition: String
) : AdListener2 {
    /**
     * Set by whichever dialog builder ran last and null until then, so item taps and the
     * statistics calls see no data before an ad has succeeded.
     */
    var adapter: BaseQuickAdapter<QjCommodityBean, BaseViewHolder>? = null

    /**
     * Handles a product tap, or an ad click with position 0. It resumes the caller with true,
     * closes the dialog and switches the home tab through EventBus. It then navigates with a
     * bundle that carries the chosen commodity's id, the user id from helper.userService and a
     * source string chosen from adStyle.
     */
    private fun onItemClicked(position: Int, adStyle: String?) {
        // Guards the data[position] read below: with no adapter or an empty list, the tap is
        // ignored and the caller is not resumed here.
        if (adapter?.data.isNullOrEmpty()) return
        // isActive is false once the continuation was resumed or cancelled, and resuming twice
        // would throw, so every resume in this class is wrapped the same way.
        if (cont.isActive) {
            cont.resume(true)
        }
        ref.element?.dismiss()
        val event = TsHomeTabEvent(QjMainTabItem.LUCK_DRAW_TAB)
        EventBus.getDefault().post(event)
        val bundle = Bundle()
        bundle.putInt(tx1.a(byteArrayOf(), byteArrayOf()), adapter!!.data[position].id)
        bundle.putBoolean(tx1.a(byteArrayOf(), byteArrayOf()), true)
        bundle.putString(
            tx1.a(byteArrayOf(), byteArrayOf()), helper.userService?.getUserIdValue(helper.activity)
        )
        bundle.putString(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
        val key = tx1.a(byteArrayOf(), byteArrayOf())
        // Each of the three matched adStyle values maps to its own source value; any other style,
        // including null, takes the else branch.
        val source = when (adStyle) {
            tx1.a(byteArrayOf(), byteArrayOf()) -> tx1.a(byteArrayOf(), byteArrayOf())
            tx1.a(byteArrayOf(), byteArrayOf()) -> tx1.a(byteArrayOf(), byteArrayOf())
            tx1.a(byteArrayOf(), byteArrayOf()) -> tx1.a(byteArrayOf(), byteArrayOf())
            else -> tx1.a(byteArrayOf(), byteArrayOf())
        }
        bundle.putString(key, source)
        ServiceLocator.getInstance()
            .build(tx1.a(byteArrayOf(), byteArrayOf()))
            .with(bundle)
            .navigation(helper.activity)
        // getCommodityNames is a member extension of LuckDrawHelper, so it can only be called
        // inside with(helper).
        QjLuckDrawStatisticHelper.choujiangEntryClick(
            elementContent,
            tx1.a(byteArrayOf(), byteArrayOf()),
            with(helper) { adapter?.data?.getCommodityNames() }
        )
    }

    /**
     * Builds the four-product layout: the ad view goes into adContainer, four commodities are
     * drawn from the group history, and the rule and change buttons are wired before the dialog is
     * shown.
     */
    private fun showFourProductDialog(
        adView: View, adStyle: String?
    ) {

        // Replacing ref.element makes this the dialog that onItemClicked and onAdClose later
        // dismiss.
        ref.element = BaseCenterDialogLife(
            helper.activity, R.layout.dialog_home_luck_draw_four_product
        )

        val dialogView = ref.element!!.dialogView
        // addView throws if adView already has a parent, so one ad view can sit in only one
        // dialog.
        dialogView.findViewById<ViewGroup>(R.id.adContainer).addView(adView)

        val recyclerView1 = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView1.createGridLayoutManager(2, RecyclerView.VERTICAL)

        // Each item click reads its position from the view's R.id.position tag; without that tag
        // the cast to Int fails.
        adapter = QjHomeLuckDrawFourProductAdapter(zones, View.OnClickListener {
            Tracker.onClick(it)
            onItemClicked(it.getTag(R.id.position) as Int, adStyle)
        })
        recyclerView1.adapter = adapter

        // isGroup true selects the group id history, so items shown here are skipped by later
        // picks until that history runs out and is cleared.
        helper.refreshAdapter(commodities, adapter, elementContent, 4, true)

        dialogView.findViewById<View>(R.id.vRule).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Tracker.onClick(v)
                // Repeated taps inside the throttle window are dropped before any navigation or
                // logging.
                if (ClickThrottle.isRepeatedClick()) return
                ServiceLocator.getInstance()
                    .getService(OsAppWebPageService::class.java)
                    ?.openWebPage(helper.activity, WebPages.LUCK_DRAW_RULE)
                QjLuckDrawStatisticHelper.choujiangEntryClick(
                    elementContent,
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    with(helper) { adapter?.data?.getCommodityNames() }
                )
            }
        })

        dialogView.findViewById<View>(R.id.vChange).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Tracker.onClick(v)
                if (ClickThrottle.isRepeatedClick()) return
                QjLuckDrawStatisticHelper.choujiangEntryClick(
                    elementContent,
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    with(helper) { adapter?.data?.getCommodityNames() }
                )
                // Draws the next four unseen commodities; because pickCommodities records every
                // pick, repeated taps move through the whole list before any item comes back.
                helper.refreshAdapter(commodities, adapter, elementContent, 4, true)
            }
        })
        ref.element?.setTouchOutside(false)
        ref.element?.setCancel(false)
        ref.element?.show()
    }

    /**
     * Same flow as the four-product dialog, with the three-product layout and three commodities
     * per draw.
     */
    private fun showThreeProductDialog(
        adView: View, adStyle: String?
    ) {
        ref.element = BaseCenterDialogLife(
            helper.activity, R.layout.dialog_home_luck_draw_three_product
        )

        val dialogView = ref.element!!.dialogView
        dialogView.findViewById<ViewGroup>(R.id.adContainer).addView(adView)

        val recyclerView1 = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView1.createGridLayoutManager(3, RecyclerView.HORIZONTAL)

        adapter = QjHomeLuckDrawTwoProductAdapter(zones, View.OnClickListener {
            Tracker.onClick(it)
            onItemClicked(it.getTag(R.id.position) as Int, adStyle)
        })
        recyclerView1.adapter = adapter

        helper.refreshAdapter(commodities, adapter, elementContent, 3, true)

        dialogView.findViewById<View>(R.id.vRule).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Tracker.onClick(v)
                if (ClickThrottle.isRepeatedClick()) return
                ServiceLocator.getInstance()
                    .getService(OsAppWebPageService::class.java)
                    ?.openWebPage(helper.activity, WebPages.LUCK_DRAW_RULE)
                QjLuckDrawStatisticHelper.choujiangEntryClick(
                    elementContent,
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    with(helper) { adapter?.data?.getCommodityNames() }
                )
            }
        })

        dialogView.findViewById<View>(R.id.vChange).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Tracker.onClick(v)
                if (ClickThrottle.isRepeatedClick()) return
                QjLuckDrawStatisticHelper.choujiangEntryClick(
                    elementContent,
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    with(helper) { adapter?.data?.getCommodityNames() }
                )
                // Draws the next three unseen commodities from the same group history.
                helper.refreshAdapter(commodities, adapter, elementContent, 3, true)
            }
        })
        ref.element?.setTouchOutside(false)
        ref.element?.setCancel(false)
        ref.element?.show()
    }

    /**
     * Same flow again, with the two-product layout and two commodities per draw.
     */
    private fun showTwoProductDialog(
        adView: View, adStyle: String?
    ) {
        ref.element = BaseCenterDialogLife(
            helper.activity, R.layout.dialog_home_luck_draw_two_product
        )

        val dialogView = ref.element!!.dialogView
        dialogView.findViewById<ViewGroup>(R.id.adContainer).addView(adView)

        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.createGridLayoutManager(2, RecyclerView.HORIZONTAL)

        adapter = QjHomeLuckDrawTwoProductAdapter(zones, View.OnClickListener {
            Tracker.onClick(it)
            onItemClicked(it.getTag(R.id.position) as Int, adStyle)
        })
        recyclerView.adapter = adapter

        helper.refreshAdapter(commodities, adapter, elementContent, 2, true)

        dialogView.findViewById<View>(R.id.vRule).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Tracker.onClick(v)
                if (ClickThrottle.isRepeatedClick()) return
                ServiceLocator.getInstance()
                    .getService(OsAppWebPageService::class.java)
                    ?.openWebPage(helper.activity, WebPages.LUCK_DRAW_RULE)
                QjLuckDrawStatisticHelper.choujiangEntryClick(
                    elementContent,
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    with(helper) { adapter?.data?.getCommodityNames() }
                )
            }
        })

        dialogView.findViewById<View>(R.id.vChange).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Tracker.onClick(v)
                if (ClickThrottle.isRepeatedClick()) return
                QjLuckDrawStatisticHelper.choujiangEntryClick(
                    elementContent,
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    with(helper) { adapter?.data?.getCommodityNames() }
                )
                // Draws the next two unseen commodities from the same group history.
                helper.refreshAdapter(commodities, adapter, elementContent, 2, true)
            }
        })
        ref.element?.setTouchOutside(false)
        ref.element?.setCancel(false)
        ref.element?.show()
    }

    /**
     * Entry point once the ad has loaded. A null model or a missing adView returns without
     * resuming the caller. Otherwise adStyle selects a dialog, and a style that matches none of
     * the three resumes the caller with false.
     */
    override fun onAdSuccess(mode: OsAdCommModel<*>?) {
        mode ?: return
        val view = mode.adView ?: return
        when (mode.adStyle) {
            tx1.a(byteArrayOf(), byteArrayOf()) -> {
                showFourProductDialog(view, mode.adStyle)
            }
            tx1.a(byteArrayOf(), byteArrayOf()) -> {
                showTwoProductDialog(view, mode.adStyle)
            }
            tx1.a(byteArrayOf(), byteArrayOf()) -> {
                showThreeProductDialog(view, mode.adStyle)
            }
            else -> {
                if (cont.isActive) {
                    cont.resume(false)
                }
            }
        }
    }

    /**
     * Any load error ends the wait with false; code and message are not used.
     */
    override fun onAdError(mode: OsAdCommModel<*>?, code: Int, message: String?) {
        if (cont.isActive) {
            cont.resume(false)
        }
    }

    /**
     * Closing the ad ends the wait with true. When closeShowAgain is set, a fresh round of
     * helper.showAdAndWait runs on AppScope first, and the caller is resumed only after that round
     * finishes, whatever it returned.
     */
    override fun onAdClose(mode: OsAdCommModel<*>?) {
        if (mode?.closeShowAgain == true) {
            AppScope.scope.launch {
                helper.showAdAndWait(adPosition, elementContent)
                if (cont.isActive) {
                    cont.resume(true)
                }
            }
        } else {
            if (cont.isActive) {
                cont.resume(true)
            }
        }
        // With a model, the dialog leaves through DialogAnimator using the ad level of its
        // position; with no model it is dismissed directly.
        if (mode != null) {
            val c1 = AdServiceManager3.getInstance().getAdLevel(mode.adPosition)
            DialogAnimator.dismissWithAnimation(ref.element, helper.activity, c1)
        } else {
            ref.element?.dismiss()
        }
        QjLuckDrawStatisticHelper.choujiangEntryClick(
            elementContent,
            tx1.a(byteArrayOf(), byteArrayOf()),
            with(helper) { adapter?.data?.getCommodityNames() }
        )
    }

    override fun onAdExposed(mode: OsAdCommModel<*>?) {
    }

    /**
     * A click on the ad itself counts as choosing the first listed commodity; a null model is
     * ignored.
     */
    override fun onAdClicked(mode: OsAdCommModel<*>?) {
        if (mode != null) {
            onItemClicked(0, mode.adStyle)
        }
    }

}
