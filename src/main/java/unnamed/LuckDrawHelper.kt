/*
 * Runs the lottery-entry flow: after a configured delay it loads commodities, requests an ad,
 * shows a dialog around it and reports through callback whether the user went on. startLuckDraw
 * picks one of two flows by order. showAdAndWait hands its continuation to CommodityAdLoader,
 * while showProductAdAndWait builds a one-product dialog itself with an inline listener. Both
 * suspend in suspendCancellableCoroutine until an ad callback resumes them. Commodities are chosen
 * through pickCommodities, which keeps a history of shown uuids in preferences, keyed by isGroup,
 * so successive dialogs rotate through the list before repeating.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.widget.dialog.BaseCenterDialogLife
import com.common.webviewservice.OsAppWebPageService
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjLuckDrawStatisticHelper
import com.service.user.QjUserService
import com.service.user.bean.QjCommodityBean
import com.service.user.bean.QjZonePojo
import com.pelnovo.tianqi.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.simple.eventbus.EventBus

/**
 * activity hosts the dialogs, image loads and navigation; callback receives the final Boolean from
 * startLuckDraw.
 */
class LuckDrawHelper(
    val activity: FragmentActivity,
    val callback: DialogResultCallback
) {

    /**
     * Looked up once, on first use. It can be null, so callers use safe calls and then pass a null
     * user id on.
     */
    val userService by lazy {
        ServiceLocator.getInstance().getService(QjUserService::class.java)
    }

    /**
     * Joins the commodity names with a fixed separator for statistics. Because it is declared as a
     * member extension, other classes call it inside with(helper).
     */
    internal fun List<QjCommodityBean>.getCommodityNames(): String {
        return this.map({ it.commodityName }).joinToString(tx1.a(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Converts the ad's configured delaySeconds into milliseconds, so 3 becomes 3000. With no ad
     * info for the position there is no delay. When ad info exists, delaySeconds must be non-null
     * because of the !! assertion.
     */
    private fun getDelayMillis(position: String): Long {
        val model = AdServiceManager3.getInstance().getAdInfo(position)
        val time: Long
        time = if (model == null) 0L else (model.delaySeconds!! * 1000).toLong()
        return time
    }

    /**
     * 加载本地保存的ID列表
     */
    fun loadSavedIds(isGroup: Boolean): MutableList<String> {
        // isGroup picks one of two preference keys, so the two histories are stored apart.
        val str = if (isGroup) {
            tx1.a(byteArrayOf(), byteArrayOf())
        } else {
            tx1.a(byteArrayOf(), byteArrayOf())
        }
        val ids = PreferenceHelper.getPreferences().getString(str, "")
        // Returned as a mutable list because pickCommodities appends to it and clears it.
        return (ids ?: "").split(*arrayOf<String>()).toMutableList()
    }

    /**
     * 保存ID列表到本地
     */
    private fun saveIds(ids: List<String>, isGroup: Boolean) {
        val str = if (isGroup) {
            tx1.a(byteArrayOf(), byteArrayOf())
        } else {
            tx1.a(byteArrayOf(), byteArrayOf())
        }
        // Overwrites the whole stored value each time; nothing is merged with earlier contents.
        PreferenceHelper.getPreferences().putString(str, ids.joinToString(tx1.a(byteArrayOf(), byteArrayOf())))
    }

    /**
     * 从商品列表中选择商品，确保不重复
     * @param commodities 商品列表
     * @param count 需要选择的商品数量
     * @return 选中的商品列表
     */
    private fun pickCommodities(
        commodities: List<QjCommodityBean>, count: Int, isGroup: Boolean
    ): ArrayList<QjCommodityBean> {
        // Fills result with up to count commodities whose uuid is not in the saved history,
        // keeping the input order and recording each pick.
        val savedIds = loadSavedIds(isGroup)
        val result = ArrayList<QjCommodityBean>()

        // 选择未显示过的商品
        fun tryFillResult() {
            for (commodity in commodities) {
                if (savedIds.contains(commodity.uuid)) continue
                // Also skips uuids that were already picked. This matters on the second pass, when
                // the history is empty but earlier picks are still in result, and when the input
                // lists a uuid twice.
                if (result.any { it.uuid == commodity.uuid }) continue

                result.add(commodity)
                savedIds.add(commodity.uuid)
                // Saved after every single pick, so the stored history matches what was handed out
                // even when fewer than count are found.
                saveIds(savedIds, isGroup)

                if (result.size >= count) break
            }
        }
        tryFillResult()
        // 如果不够，清空历史记录重新开始
        if (result.size < count) {
            savedIds.clear()
            saveIds(savedIds, isGroup)

            tryFillResult()
        }
        return result
    }

    /**
     * Suspends until CommodityAdLoader resumes the continuation, and returns whatever Boolean it
     * resumes with. Cancelling the calling coroutine cancels the wait.
     */
    internal suspend fun showAdAndWait(
        position: String = tx1.a(byteArrayOf(), byteArrayOf()),
        elementContent: String = tx1.a(byteArrayOf(), byteArrayOf())
    ): Boolean {
        return suspendCancellableCoroutine { cont ->
            ApiRepository.loadCommodities(
                CommodityAdLoader(cont, this, position, elementContent)
            )
        }
    }

    /**
     * Loads commodities, requests an ad for position and shows a single-product dialog around it.
     * It resumes false when no commodities come back or the ad fails, and true when the ad is
     * closed or clicked with a commodity bound.
     */
    private suspend fun showProductAdAndWait(
        position: String = tx1.a(byteArrayOf(), byteArrayOf()),
        elementContent: String = tx1.a(byteArrayOf(), byteArrayOf())
    ): Boolean {
        return suspendCancellableCoroutine { cont ->
            ApiRepository.loadCommodities { pojo ->
                if (pojo == null || pojo.isEmpty()) {
                    if (cont.isActive) {
                        cont.resume(false)
                    }
                    return@loadCommodities
                }

                //弹窗
                var dialog: BaseCenterDialogLife? = null
                val request = OsAdRequestParams()
                request.setActivity(activity)
                    .setAdPosition(position)
                AdServiceManager3.getInstance().requestAd(request, object : AdListener2 {
                    // The commodity bound most recently; the click handler needs it to be non-null
                    // before it navigates.
                    private var selectCommodity: QjCommodityBean? = null

                    // Picks one commodity from the group history and fills the dialog once its
                    // zone has loaded. Since pojo is non-empty here and pickCommodities retries
                    // after clearing the history, the pick is not null.
                    private fun bindDialog(dialogView: View) {
                        val commodity = pickCommodities(pojo, 1, true)
                            .getOrNull(0)

                        if (commodity != null) {
                            selectCommodity = commodity

                            // The filling runs in loadZone's callback; a null zone falls back to a
                            // default QjZonePojo so that random() can still be called.
                            ApiRepository.loadZone({ zone ->
                                val safeZone = zone ?: QjZonePojo()
                                dialogView.findViewById<TextView>(R.id.tvSurplus)
                                    .text = "${tx1.a(byteArrayOf(), byteArrayOf())}${safeZone.random()}"

                                val tvCommodityPrice =
                                    dialogView.findViewById<TextView>(R.id.tvCommodityPrice)
                                // Uses the first entry of commodityPriceList, and an empty list
                                // shows fixed text instead. The formatted number has a fixed
                                // suffix stripped before the unit is appended.
                                tvCommodityPrice.text = "${tx1.a(byteArrayOf(), byteArrayOf())}${
                                    if (commodity.commodityPriceList.isEmpty()) tx1.a(byteArrayOf(), byteArrayOf())
                                    else NumberFormatUtils.formatStringPrecise(commodity.commodityPriceList[0].commodityPrice)
                                        .removeSuffix(tx1.a(byteArrayOf(), byteArrayOf()))
                                }元"

                                val paint = tvCommodityPrice.paint
                                // The strike-through marks this as the original price shown beside
                                // tvPrice; assigning flags replaces any flags the paint had
                                // before.
                                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                val tvPrice = dialogView.findViewById<TextView>(R.id.tvPrice)
                                tvPrice.text = if (commodity.commodityPriceList.isEmpty()) tx1.a(byteArrayOf(), byteArrayOf()) else {

                                    NumberFormatUtils.formatStringPrecise(commodity.commodityPriceList[0].price).removeSuffix(
                                        tx1.a(byteArrayOf(), byteArrayOf())
                                    )
                                }

                                dialogView.findViewById<TextView>(R.id.tvCommodityName).text =
                                    commodity.commodityName

                                val iv = dialogView.findViewById<ImageView>(R.id.ivProduct)
                                // Rounds all four corners by 10dp after a center crop.
                                val cornersTransform = RoundedCornersTransform(
                                    activity, DensityUtils.dpToPx(activity, 10f)
                                )
                                cornersTransform.setCorners(true, true, true, true)
                                val options = RequestOptions()
                                    .transform(CenterCrop(), cornersTransform)
                                ImageLoader.load(activity, iv, commodity.commodityCoverUrl, options)
                                // Exposure is reported only after the content is filled, once per
                                // bind, including rebinds from vChange.
                                QjLuckDrawStatisticHelper.choujiangEntryShow(
                                    elementContent, commodity.commodityName
                                )
                            }, commodity.luckDrawZone)
                        }

                        // The statistic here uses the commodity captured by this bind, not
                        // selectCommodity.
                        dialogView.findViewById<View>(R.id.vRule)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    if (ClickThrottle.isRepeatedClick()) return
                                    ServiceLocator.getInstance()
                                        .getService(OsAppWebPageService::class.java)
                                        ?.openWebPage(activity, WebPages.LUCK_DRAW_RULE)
                                    QjLuckDrawStatisticHelper.choujiangEntryClick(
                                        elementContent,
                                        tx1.a(byteArrayOf(), byteArrayOf()),
                                        commodity?.commodityName
                                    )

                                }
                            })
                        dialogView.findViewById<View>(R.id.vChange)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    Tracker.onClick(v)
                                    if (ClickThrottle.isRepeatedClick()) return
                                    // Rebinds the dialog with the next unseen commodity. The
                                    // statistic below still names the commodity of the bind that
                                    // installed this listener, because each bind installs fresh
                                    // listeners.
                                    bindDialog(dialogView)
                                    QjLuckDrawStatisticHelper.choujiangEntryClick(
                                        elementContent,
                                        tx1.a(byteArrayOf(), byteArrayOf()),
                                        commodity?.commodityName
                                    )

                                }
                            })
                    }

                    // A null model or a missing view leaves the caller waiting; otherwise this
                    // builds the dialog, binds it and shows it.
                    override fun onAdSuccess(mode: OsAdCommModel<*>?) {
                        mode ?: return
                        val view = mode.adView ?: return

                        dialog = BaseCenterDialogLife(
                            activity, R.layout.dialog_home_luck_draw_2100
                        )

                        val dialogView = dialog!!.dialogView
                        dialogView.findViewById<ViewGroup>(R.id.adContainer).addView(view)
                        bindDialog(dialogView)

                        dialog?.setTouchOutside(false)
                        dialog?.setCancel(false)
                        dialog?.show()
                    }

                    override fun onAdError(
                        mode: OsAdCommModel<*>?, code: Int, message: String?
                    ) {
                        if (cont.isActive) {
                            cont.resume(false)
                        }
                    }

                    // Same rule as in the ad listener: with closeShowAgain the flow runs again on
                    // AppScope, and this caller resumes with true only after the nested round
                    // returns.
                    override fun onAdClose(mode: OsAdCommModel<*>?) {
                        if (mode?.closeShowAgain == true) {
                            AppScope.scope.launch {
                                showProductAdAndWait(position, elementContent)
                                if (cont.isActive) {
                                    cont.resume(true)
                                }
                            }
                        } else {
                            if (cont.isActive) {
                                cont.resume(true)
                            }
                        }
                        if (mode != null) {
                            val c1 = AdServiceManager3.getInstance().getAdLevel(mode.adPosition)
                            DialogAnimator.dismissWithAnimation(dialog, activity, c1)
                        } else {
                            dialog?.dismiss()
                        }
                        QjLuckDrawStatisticHelper.choujiangEntryClick(
                            elementContent, tx1.a(byteArrayOf(), byteArrayOf()), selectCommodity?.commodityName
                        )
                    }

                    override fun onAdExposed(mode: OsAdCommModel<*>?) {
                    }

                    // Ignored until a commodity has been bound. Otherwise it resumes true, closes
                    // the dialog, switches to the lottery tab and navigates with the commodity id,
                    // the user id and fixed strings.
                    override fun onAdClicked(mode: OsAdCommModel<*>?) {
                        if (selectCommodity == null) return
                        if (cont.isActive) {
                            cont.resume(true)
                        }
                        dialog?.dismiss()
                        val event = TsHomeTabEvent(QjMainTabItem.LUCK_DRAW_TAB)
                        EventBus.getDefault().post(event)
                        val bundle = Bundle()
                        bundle.putInt(tx1.a(byteArrayOf(), byteArrayOf()), selectCommodity!!.id)
                        bundle.putBoolean(tx1.a(byteArrayOf(), byteArrayOf()), true)
                        bundle.putString(tx1.a(byteArrayOf(), byteArrayOf()), userService?.getUserIdValue(activity))
                        bundle.putString(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
                        bundle.putString(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
                        ServiceLocator.getInstance()
                            .build(tx1.a(byteArrayOf(), byteArrayOf()))
                            .with(bundle)
                            .navigation(activity)
                        QjLuckDrawStatisticHelper.choujiangEntryClick(
                            elementContent, tx1.a(byteArrayOf(), byteArrayOf()), selectCommodity!!.commodityName
                        )
                    }
                })
            }
        }
    }

    /**
     * Draws listSize commodities from the history chosen by isGroup, replaces the adapter's data
     * and reports the names now shown. A null adapter makes it a no-op before any history changes.
     */
    internal fun refreshAdapter(
        pojos: List<QjCommodityBean>,
        adapter: BaseQuickAdapter<QjCommodityBean, BaseViewHolder>?,
        elementContent: String,
        listSize: Int,
        isGroup: Boolean,
    ) {
        adapter ?: return

        val list = pickCommodities(pojos, listSize, isGroup)
        adapter.setNewData(list)

        // Reads back adapter.data so the statistic lists exactly what the adapter now holds.
        val commodities = adapter.data
        QjLuckDrawStatisticHelper.choujiangEntryShow(
            elementContent, commodities.getCommodityNames()
        )
    }

    /**
     * Runs one flow on AppScope with AppDispatchers.io and hands its Boolean to callback; an
     * unknown order reports false at once. The returned Job lets the caller cancel, and cancelling
     * during delay or the suspended wait stops before callback is invoked.
     */
    fun startLuckDraw(
        order: String
    ): Job {
        return AppScope.scope.launch(AppDispatchers.io) {
            when (order) {
                tx1.a(byteArrayOf(), byteArrayOf()) -> {
                    // Each branch reads its delay from its own ad position before anything is
                    // shown.
                    val delayMillis = getDelayMillis(tx1.a(byteArrayOf(), byteArrayOf()))
                    delay(delayMillis)
                    callback.onResult(showAdAndWait())
                }

                tx1.a(byteArrayOf(), byteArrayOf()) -> {
                    val delayMillis = getDelayMillis(tx1.a(byteArrayOf(), byteArrayOf()))
                    delay(delayMillis)
                    callback.onResult(showProductAdAndWait())
                }

                else -> {
                    callback.onResult(false)
                }
            }
        }
    }
}
