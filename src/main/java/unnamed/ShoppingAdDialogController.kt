/*
 * Decides whether and which ads to show around shopping commodity lists and dialogs, and picks
 * commodities that have not been shown recently. Each ad request wraps the ad manager's listener
 * callbacks in a suspendCancellableCoroutine, so callers get a Boolean or QjGoodsDialogResult once
 * the ad is exposed, closed or fails. launchShowFlow is the usual entry: it reloads the user's
 * rights into the shared rights list, waits a configured delay, then tries the list ad and the
 * full-screen ad in an order set by the poll setting. Seen commodity uuids are kept in preferences
 * as one joined string and re-read on each access of cachedUuids.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.ads.config.OsAdConfigService
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.BaseCenterDialogLife
import com.comm.widget.dialog.FullInteractionDialogLife
import com.component.statistic.helper.QjLuckDrawStatisticHelper
import com.module.shopping.helper.pojo.QjGoodsDialogResult
import com.service.user.QjUserService
import com.service.user.bean.QjCommodityBean
import com.service.user.bean.QjRightsBean
import com.service.user.bean.isShoppingVip
import com.service.weather.service.QjWeatherServerDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Needs a FragmentActivity, which is passed to every ad request, and a callback that
 * launchShowFlow reports its final outcome to.
 */
class ShoppingAdDialogController(
    val activity: FragmentActivity,
    val callback: DialogResultCallback
) {
    /**
     * The services are looked up through the router on first use only; user and ad-config lookups
     * are exposed as nullable, so callers skip their work when a service is missing.
     */
    private val userServiceLazy = lazy {
        ARouter.getInstance().navigation(QjUserService::class.java)
    }
    private val adConfigLazy = lazy {
        ARouter.getInstance().navigation(OsAdConfigService::class.java)
    }
    private val weatherServiceLazy = lazy {
        ARouter.getInstance().navigation(QjWeatherServerDelegate::class.java)
    }

    /**
     * Stays 0 because only this class can set it; requestAdIsShow compares adPosition against it
     * to choose the ad platform string.
     */
    var fallbackPosition: Int = 0
        private set
    /**
     * Re-reads preferences on every access and builds a new list, so adding to or clearing the
     * returned list changes nothing stored until saveUuids is called with it; a missing entry is
     * read as an empty string before splitting.
     */
    val cachedUuids: MutableList<String>
        get() {
            return (PreferenceHelper.preferences.getInstance()
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "") ?: "")
                .split(*arrayOf<String>())
                .toMutableList()
        }
    /**
     * Filled only by refreshRights and read by requestAdIsShow and launchShowFlow, so it holds
     * stale or empty data until refreshRights has resumed.
     */
    val rights = ArrayList<QjRightsBean.RightDTO>()
    /**
     * Assigned to adPosition in the second branch of requestAdIsShow; since it differs from
     * fallbackPosition, that branch always selects the second platform string.
     */
    val showLimit: Int = 1

    val userService: QjUserService?
        get() = userServiceLazy.value
    val adConfigService: OsAdConfigService?
        get() = adConfigLazy.value
    val weatherService: QjWeatherServerDelegate
        get() = weatherServiceLazy.value

    /**
     * The Boolean comes only from the ad callbacks: true once the ad is exposed, false on an
     * error; clicks and closes leave the coroutine waiting.
     */
    suspend fun requestAdForList(
        datas: List<QjCommodityBean>,
        lastShowPosition: Int = -1,
        position: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        elementContent: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val allItems = datas.toMutableList()
        OsAdManager.getInstance().loadAd(
            OsAdRequestParams().apply {
                setActivity(activity).setAdPosition(position)
            },
            object : AdListener {
                override fun onAdClicked(model: OsAdCommModel<*>?) {
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {
                    // The default of -1 turns off the bottom exposure statistic, so callers must
                    // pass a real position to have it reported.
                    if (lastShowPosition != -1) {
                        DCCutGoDialog.bottomMoreAdExposure(elementContent)
                    }
                    // The isActive check stops a second resume, for example a later error after
                    // exposure, and any resume after the caller was cancelled.
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }

                override fun onAdError(model: OsAdCommModel<*>?, code: Int, msg: String?) {
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            }
        )
    }


    /**
     * Chooses a slot from the rights and ad config, fetches commodities for it, and loads an ad
     * only if that fetch returned items; the result is true on exposure and false on error or an
     * empty fetch.
     */
    suspend fun requestAdIsShow(position: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): Boolean = suspendCancellableCoroutine { continuation ->

        var adPosition = -1
        var adPositionId = ""
        var elementContent = ""

        // 按权益状态和广告配置选择广告类型
        if (rights.find { it.rightType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
                .let { it != null && !it.status } &&
            rights.find { it.rightType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
                .let { it != null && !it.status } &&
            adConfigService?.getConfigValue(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == 0
        ) {
            // Taken only when both looked-up rights exist with status false and the config value
            // is 0.
            adPosition = fallbackPosition
            adPositionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            elementContent = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (rights.find { it.rightType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
                .let { it != null && it.status } ||
            rights.find { it.rightType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
                .let { it != null && it.status } ||
            (rights.find { it.rightType == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
                .let { it != null && it.status } &&
                adConfigService?.getConfigValue(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) == 0)
        ) {
            // Taken when any of the listed rights exists with status true; the last alternative
            // also needs the config value to be 0.
            adPosition = showLimit
            adPositionId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            elementContent = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // With adPosition 0 (first branch) the first string is used; with 1 (second branch) or -1
        // (no branch) the second one is, because both differ from fallbackPosition.
        val shopAdplatform = if (adPosition == fallbackPosition) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // The fetched list decides whether an ad is loaded at all; a null or empty list resumes
        // false without any ad request.
        CommodityFetcher.fetchCommodities(
            {
                if (!it.isNullOrEmpty()) {
                    // The ad request uses the position parameter, not adPositionId; adPosition
                    // only affects the statistic and the platform string.
                    OsAdManager.getInstance().loadAd(
                        OsAdRequestParams().apply {
                            setActivity(activity).setAdPosition(position)
                        },
                        object : AdListener {
                            override fun onAdClicked(model: OsAdCommModel<*>?) {
                            }

                            override fun onAdClose(model: OsAdCommModel<*>?) {
                            }

                            override fun onAdExposed(model: OsAdCommModel<*>?) {
                                if (adPosition != -1) {
                                    DCCutGoDialog.bottomMoreAdExposure(elementContent)
                                }
                                if (continuation.isActive) {
                                    continuation.resume(true)
                                }
                            }

                            override fun onAdError(model: OsAdCommModel<*>?, code: Int, msg: String?) {
                                if (continuation.isActive) {
                                    continuation.resume(false)
                                }
                            }
                        }
                    )
                } else {
                    // Same isActive guard as the ad callbacks, so an empty fetch cannot resume a
                    // coroutine that was already cancelled.
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            },
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            shopAdplatform
        )
    }

    /**
     * Suspends until the user service delivers rights, then replaces the whole rights list and
     * resumes with null; with no user service the listener is never registered and the call waits
     * until cancelled.
     */
    suspend fun refreshRights(): Any? =
        suspendCancellableCoroutine { continuation ->
            userService?.registerUserListener(object : AdRequest {
                override fun onResult(rightsList: MutableList<QjRightsBean.RightDTO>) {
                    rights.clear()
                    rights.addAll(rightsList)
                    continuation.resume(
                        null
                    )
                }
            })
        }

    /**
     * Runs on the main thread in GlobalScope, so the returned Job is the only way to cancel it;
     * refreshRights must finish first because both the VIP check and requestAdIsShow read rights.
     */
    fun launchShowFlow(): Job = GlobalScope.launch(Dispatchers.Main) {
        refreshRights()
        // Read once per launch, so a change to the poll setting during the delay does not change
        // the chosen branch.
        val globalPoll = AppConfig2.globalPollPeriod
        val isAogpaVip = AppConfig2.isAogpaEnabled && isShoppingVip(rights)

        // 0 tries requestAdIsShow first and, for non-VIP users, the full-screen ad next; 1 tries
        // the full-screen ad first (non-VIP only) and then requestAdIsShow; any other value
        // reports false at once. Each completed path calls callback.onResult exactly once.
        when (globalPoll) {
            0 -> {
                // The wait comes from the ad info's delay in seconds; for example a delay of 3
                // waits 3000 ms, and a slot with no ad info waits 0 ms.
                delay(getAdDelayMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                if (requestAdIsShow()) {
                    callback.onResult(true)
                    return@launch
                }
                // VIP users whose list ad did not show get false without being offered the
                // full-screen ad.
                if (isAogpaVip) {
                    callback.onResult(false)
                    return@launch
                }
                val fullScreenShown = showFullInteractionAd()
                if (fullScreenShown) {
                    callback.onResult(true)
                    return@launch
                }
                callback.onResult(false)
            }

            1 -> {
                delay(getAdDelayMillis(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                if (!isAogpaVip) {
                    val fullScreenShown = showFullInteractionAd()
                    if (fullScreenShown) {
                        callback.onResult(true)
                        return@launch
                    }
                }
                if (requestAdIsShow()) {
                    callback.onResult(true)
                    return@launch
                }
                callback.onResult(false)
            }

            else -> {
                callback.onResult(false)
            }
        }
    }


    /**
     * 显示全屏互动广告
     */
    suspend fun showFullInteractionAd(position: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())): Boolean =
        suspendCancellableCoroutine { continuation ->
            var dialog: FullInteractionDialogLife? = null

            // Exposure resumes true while close and error resume false; any dialog held in dialog
            // is dismissed first in each of those callbacks.
            OsAdManager.getInstance().loadAd(
                OsAdRequestParams().apply {
                    setActivity(activity).setAdPosition(position)
                },
                object : AdListener {
                    override fun onAdClicked(model: OsAdCommModel<*>?) {
                    }

                    override fun onAdExposed(model: OsAdCommModel<*>?) {
                        dialog?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }
                        if (continuation.isActive) {
                            continuation.resume(true)
                        }
                    }

                    // Closing after exposure has no effect on the result, because the exposure
                    // callback already resumed the continuation.
                    override fun onAdClose(model: OsAdCommModel<*>?) {
                        dialog?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }

                    override fun onAdError(model: OsAdCommModel<*>?, code: Int, msg: String?) {
                        dialog?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }
                        if (continuation.isActive) {
                            continuation.resume(false)
                        }
                    }
                }
            )
        }

    /**
     * 显示商品对话框广告
     */
    suspend fun showGoodsDialog(
        dialog: BaseCenterDialogLife,
        pojos: List<QjCommodityBean>,
        position: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        elementContent: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ): QjGoodsDialogResult = suspendCancellableCoroutine { continuation ->
        OsAdManager.getInstance().loadAd(
            OsAdRequestParams().apply {
                // The dialog is shown only once the ad is exposed, so a failed load never shows
                // it.
                setActivity(activity).setAdPosition(position)
            },
            object : AdListener {
                // Click and exposure statistics both carry the names of all given commodities
                // joined into one string.
                override fun onAdClicked(model: OsAdCommModel<*>?) {
                    val commodityNames = joinCommodityNames(pojos)
                    DCCutGoDialog.popupDialogAdClick(commodityNames, elementContent)
                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {
                    if (!dialog.isShowing) {
                        dialog.show()
                    }
                    val commodityNames = joinCommodityNames(pojos)
                    DCCutGoDialog.popupDialogExposure(commodityNames, elementContent)
                    if (continuation.isActive) {
                        continuation.resume(QjGoodsDialogResult(true))
                    }
                }

                // A close before exposure returns cancel = true and hides the dialog; after
                // exposure only the dismissal still happens.
                override fun onAdClose(model: OsAdCommModel<*>?) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    if (continuation.isActive) {
                        continuation.resume(QjGoodsDialogResult(false, cancel = true))
                    }
                }

                // An error leaves the dialog as it was and returns false without cancel.
                override fun onAdError(model: OsAdCommModel<*>?, code: Int, msg: String?) {
                    if (continuation.isActive) {
                        continuation.resume(QjGoodsDialogResult(false))
                    }
                }
            }
        )
    }

    /**
     * 显示商品对话框广告
     */
    suspend fun showGoodsDialogAd(
        dialog: BaseCenterDialogLife,
        pojos: List<QjCommodityBean>,
        position: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        elementContent: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ): QjGoodsDialogResult = suspendCancellableCoroutine { continuation ->
        OsAdManager.getInstance().loadAd(
            OsAdRequestParams().apply {
                // Uses the same callbacks and produces the same results as showGoodsDialog,
                // including showing the dialog only on exposure.
                setActivity(activity).setAdPosition(position)
            },
            object : AdListener {
                override fun onAdClicked(model: OsAdCommModel<*>?) {
                    val commodityNames = joinCommodityNames(pojos)
                    DCCutGoDialog.popupDialogAdClick(commodityNames, elementContent)
                }

                override fun onAdExposed(model: OsAdCommModel<*>?) {
                    if (!dialog.isShowing) {
                        dialog.show()
                    }

                    val commodityNames = joinCommodityNames(pojos)
                    DCCutGoDialog.popupDialogExposure(commodityNames, elementContent)

                    if (continuation.isActive) {
                        continuation.resume(QjGoodsDialogResult(true))
                    }
                }

                override fun onAdClose(model: OsAdCommModel<*>?) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }

                    if (continuation.isActive) {
                        continuation.resume(QjGoodsDialogResult(false, cancel = true))
                    }
                }

                override fun onAdError(model: OsAdCommModel<*>?, code: Int, msg: String?) {
                    if (continuation.isActive) {
                        continuation.resume(QjGoodsDialogResult(false))
                    }
                }
            }
        )
    }


    /**
     * Joins names in list order; an empty list gives an empty string.
     */
    fun joinCommodityNames(commodities: List<QjCommodityBean>): String {
        return commodities.map { it.commodityName }
            .joinToString(separator = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Converts the slot's delay from seconds to milliseconds, with 0 when the ad manager has no
     * info for that slot.
     */
    private fun getAdDelayMillis(adPosition: String): Long {
        val adInfo = OsAdManager.getInstance().getAdInfo(adPosition)
        return if (adInfo == null) 0L else (adInfo.delaySeconds!! * 1000).toLong()
    }

    /**
     * A null adapter returns before any statistic is sent; the statistic reads adapter.data after
     * setNewData, so it names the picked commodities rather than the whole input.
     */
    fun fillAdapter(
        pojos: List<QjCommodityBean>,
        adapter: BaseQuickAdapter<QjCommodityBean, BaseViewHolder>?,
        elementContent: String,
        listSize: Int
    ) {
        if (adapter == null) return
        adapter.setNewData(pickUniqueCommodities(pojos, listSize))
        val data = adapter.data
        QjLuckDrawStatisticHelper.choujiangEntryShow(elementContent, joinCommodityNames(data))
    }

    /**
     * Returns at most limit commodities with distinct uuids, preferring ones absent from the
     * stored history. Example with limit 2, input A, B, C and history {A, B}: the first pass picks
     * C, the history is cleared, and the second pass adds A, giving [C, A]. A limit of 0 or less
     * still returns one item, because the size check runs after an add.
     */
    fun pickUniqueCommodities(
        commodities: List<QjCommodityBean>,
        limit: Int
    ): ArrayList<QjCommodityBean> {
        // This local copy shadows the property so that every add and the clear act on one list,
        // and each change is written back at once.
        val cachedUuids = cachedUuids
        val selected = arrayListOf<QjCommodityBean>()

        fun pickUnique() {
            for (commodity in commodities) {
                if (!cachedUuids.contains(commodity.uuid)) {
                    if (selected.none { it.uuid == commodity.uuid }) {
                        selected.add(commodity)
                        cachedUuids.add(commodity.uuid)
                        // Saving after every add keeps the stored history in step even if the
                        // method stops early at the limit.
                        saveUuids(cachedUuids)
                        // This return leaves only the local pickUnique, not pickUniqueCommodities.
                        if (selected.size >= limit) return
                    }
                }
            }
        }

        // 优先挑选未记录过的商品，数量不足时清空记录后重新挑选
        pickUnique()
        // If the input holds fewer distinct uuids than limit, the second pass also falls short and
        // a shorter list is returned.
        if (selected.size < limit) {
            cachedUuids.clear()
            saveUuids(cachedUuids)
            pickUnique()
        }

        return selected
    }

    /**
     * Overwrites the stored history with the given uuids joined into one string; cachedUuids reads
     * this same string back.
     */
    private fun saveUuids(uuids: List<String>) {
        PreferenceHelper.preferences.getInstance()
            .put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                uuids.joinToString(separator = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
    }
}
