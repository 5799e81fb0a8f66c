package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_sdk.banner.layoutmanager.OverFlyingLayoutManager
import com.comm.common_sdk.utils.createOverFlyingLayoutManager
import com.comm.widget.dialog.BaseCenterDialogLife
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjShoppingStatisticHelper
import com.module.shopping.adapter.QjHomeShoppingNonmemberAdapter
import com.module.shopping.adapter.QjHomeShoppingRetainAdapter
import com.module.shopping.helper.pojo.QjGoodsDialogResult
import com.service.user.bean.QjCommodityBean
import com.service.weather.service.QjWeatherServerDelegate
import com.pelnovo.tianqi.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.simple.eventbus.EventBus
import java.lang.ref.WeakReference

class ShoppingAdDialogController {
    // <editor-fold defaultstate="collapsed" desc="避免持有Activity引用">
    private var activityReference = WeakReference<Activity?>(null)
    private val activity: Activity
        get() = activityReference.get() ?: throw IllegalStateException("Activity 已销毁")

    private var weatherServiceReference = WeakReference<QjWeatherServerDelegate?>(null)
    private val weatherService: QjWeatherServerDelegate?
        get() = weatherServiceReference.get()
    // </editor-fold>

    private var adDialogController: AdDialogController? = null

    // <editor-fold defaultstate="collapsed" desc="避免持有Activity引用">
    fun init(activity: Activity?, service: QjWeatherServerDelegate) {
        this.activityReference = WeakReference(activity)
        this.weatherServiceReference = WeakReference(service)
    }
    // </editor-fold>

    private suspend fun showAdInDialog(
        life: BaseCenterDialogLife,
        commodities: List<QjCommodityBean?>,
        fromtType: String,
        id: String,
    ): QjGoodsDialogResult {
        return suspendCancellableCoroutine { continuation ->
            adDialogController = AdDialogController(
                life, this,
                commodities, continuation, id, fromtType
            )
            weatherService?.getOsAdCallService()?.loadAdWithMode(
                activity,
                ShoppingFullScreenDialogBlock.AD_CODE_PARK,
                adDialogController,
                GdtCombineMode.AD_MODE_BIND_ONLY_UP
            )
        }
    }

    // <editor-fold defaultstate="collapsed" desc="拼接名字">
    private fun joinCommodityNames(commodities: MutableList<QjCommodityBean>): String {
        val result = StringBuilder()
        for (i in commodities.indices) {
            val item = commodities[i]
            when {
                AppConfig.isHnalrc() -> {
                    result.append(item.remark)
                    if (i < commodities.size - 1) {
                        result.append(StringDecoder.decode())
                    }
                }
                AppConfig.isAogcdEnabled() -> {
                    result.append(item.brand)
                    if (i < commodities.size - 1) {
                        result.append(StringDecoder.decode())
                    }
                }
                else -> {
                    result.append(item.remark)
                    if (i < commodities.size - 1) {
                        result.append(StringDecoder.decode())
                    }
                }
            }
        }
        return result.toString()
    }
    // </editor-fold>

    private class AdDialogController internal constructor(
        private val life: BaseCenterDialogLife,
        private val controller: ShoppingAdDialogController,
        private val commodities: List<QjCommodityBean?>, private val continuation: CancellableContinuation<QjGoodsDialogResult>,
        private val popupId: String, private val popupType: String,
    ) : AdListener {
        private var recyclerView: RecyclerView? = null
        private var layoutManager: OverFlyingLayoutManager? = null
        private var adapter: QjHomeShoppingNonmemberAdapter? = null
        private val messageWhat = 1
        private var delayMillis: Long = 3000

        //触发自动滚动的handler
        private val handler: Handler = object : Handler() {
            override fun handleMessage(message: Message) {
                if (message.what == messageWhat) {
                    //获得recyclerView的当前位置，调用smoothScrollToPosition滑动到下一个条目
                    val recyclerView: RecyclerView = recyclerView ?: return
                    val rvAdapter: QjHomeShoppingNonmemberAdapter = adapter ?: return
                    val layoutManager: OverFlyingLayoutManager = layoutManager ?: return
                    // 已滚动到最后一个条目时不再滑动
                    if (layoutManager.currentPosition != rvAdapter.data.size - 1) {
                        recyclerView.smoothScrollToPosition(layoutManager.currentPosition + 1)
                    }
                    this.removeMessages(messageWhat)

                    //隔delayMillis毫秒再发送一条空信息，继续触发自动滑动
                    this.sendEmptyMessageDelayed(messageWhat, delayMillis)
                }
            }
        }

        private fun onGoodsClicked(position: Int) {
            val rvAdapter: QjHomeShoppingNonmemberAdapter = adapter ?: return
            val list: MutableList<QjCommodityBean> = rvAdapter.data ?: return
            if (list.isEmpty()) {
                return
            }
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(QjGoodsDialogResult(true)))
            }
            EventBus.getDefault().post(
                TsHomeTabEvent(QjMainTabItem.SHOPPING_TAB)
            )
            val bean = list[position]
            controller.weatherService?.openWebUrl(
                LabelResolver.titleLabel
                        + (if (AppConfig.isAogcdEnabled()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bean.uuid + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bean.uuid)
            )
            QjShoppingStatisticHelper.goodsEntryPopupClick(
                popupId,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adapter?.data?.let { controller.joinCommodityNames(it) })
        }

        private fun computeDialogResult(
            rvAdapter: QjHomeShoppingNonmemberAdapter,
            layoutManager: OverFlyingLayoutManager,
        ): QjGoodsDialogResult {
            val commodities = commodities
            val range: MutableList<QjCommodityBean> = rvAdapter.data
            val calculateIndex = if (layoutManager.currentPosition >= range.lastIndex) {
                range.lastIndex
            } else {
                commodities.indexOf(range[layoutManager.currentPosition])
            }
            return QjGoodsDialogResult(true, true, calculateIndex)
        }

        override fun onAdClicked(model: OsAdCommModel<*>?) {
            adapter?.release()
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(QjGoodsDialogResult(true)))
            }
        }

        override fun onAdClose(model: OsAdCommModel<*>?) {
            val layoutManager: OverFlyingLayoutManager = layoutManager ?: return
            val adapter: QjHomeShoppingNonmemberAdapter = adapter ?: return
            if (model?.closeShowAgain == true) {
                AppCoroutineScope.scope.launch {  // 用协程再次展示弹窗，结束后再返回结果
                    controller.showAdInDialog(life, commodities, popupType, popupId)
                    adapter.release()
                    if (continuation.isActive) {  //只能执行一次
                        continuation.resumeWith(
                            Result.success(
                                computeDialogResult(
                                    adapter,
                                    layoutManager
                                )
                            )
                        )
                    }
                }
            } else {
                adapter.release()
                if (continuation.isActive) {
                    continuation.resumeWith(
                        Result.success(
                            computeDialogResult(
                                adapter,
                                layoutManager
                            )
                        )
                    )
                }
            }
            QjShoppingStatisticHelper.goodsEntryPopupClick(
                popupId,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adapter?.data?.let { controller.joinCommodityNames(it) })
        }

        override fun onAdError(
            model: OsAdCommModel<*>?,
            errorCode: Int,
            errorMsg: String?,
        ) {
            adapter?.release()
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(QjGoodsDialogResult(false)))
            }
        }

        override fun onAdExposed(model: OsAdCommModel<*>?) {
            QjShoppingStatisticHelper.goodsEntryPopupShow(popupId)
        }

        override fun onAdSuccess(model: OsAdCommModel<*>?) {
            model ?: return
            val adView: View = model.adView ?: return
            val rootView: View = life.dialogView
            val container: ViewGroup? = rootView.findViewById(R.id.container)
            controller.activity.layoutInflater.inflate(R.layout.qj_dialog_home_member, container, true)
            // 自动滚动间隔取广告配置，默认3000毫秒
            delayMillis = model.yywList?.getOrNull(0)?.displayDuration() ?: 3000
            val adContainer =
                rootView.findViewById<ViewGroup>(R.id.adContainer)
            adContainer.addView(adView)
            val view = rootView.findViewById<View>(R.id.rootView)
            startViewAnimation(view, R.anim.os_dialog_enter_scale_anim)
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
            this.recyclerView = recyclerView
            layoutManager = recyclerView.createOverFlyingLayoutManager(1.0f, 0, false, Int.MAX_VALUE, false).apply {
                PagerSnapHelper().attachToRecyclerView(recyclerView)
                //为recyclerView添加触摸监听器
                recyclerView.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(
                        view: View,
                        motionEvent: MotionEvent,
                    ): Boolean {
                        when (motionEvent.action) {
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                                // 此时，停止触摸 或者 即将滑向其他布局了
                                // 那么隔delayMillis毫秒以后发送一条空信息，触发自动滑动
                                handler.removeMessages(messageWhat)
                                handler.sendEmptyMessageDelayed(messageWhat, delayMillis)
                            }
                            MotionEvent.ACTION_DOWN ->             //当正在触摸时，不自动滑动，移除待执行的滑动信息
                                handler.removeMessages(messageWhat)
                        }
                        return false
                    }
                })
                handler.sendEmptyMessageDelayed(messageWhat, delayMillis)
            }
            adapter = QjHomeShoppingNonmemberAdapter(object : View.OnClickListener {
                override fun onClick(v: View) {
                    Tracker.onClick(v)
                    onGoodsClicked(
                        v.getTag(
                            R.id.position
                        ) as Int
                    )
                }
            }).apply {
                recyclerView.adapter = this
            }
            adapter?.setNewData(commodities)
        }
    }

    // <editor-fold defaultstate="collapsed" desc="待留场">
    private inner class RetainAdHandler internal constructor() {
        private var recyclerView: RecyclerView? = null
        private var layoutManager: OverFlyingLayoutManager? = null
        private var adapter: QjHomeShoppingRetainAdapter? = null
        private val messageWhat = 2
        private var delayMillis: Long = 0

        //触发自动滚动的handler
        private val handler: Handler = AutoScrollHandler()

        fun onAdClose(model: OsAdCommModel<*>?) {
            handler.removeMessages(messageWhat)
        }

        private fun selectItemFrom(position: Int) {
            adapter?.setSelectPosition(position)
        }

        private inner class DetainRetainClickListener internal constructor(
            private val adapter: QjHomeShoppingRetainAdapter, private val dialogId: String?,
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                Tracker.onClick(v)
                selectItemFrom(adapter.selectIndex)
                QjShoppingStatisticHelper.goodsDetainPopupClick(
                    dialogId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    this@RetainAdHandler.adapter
                        ?.getData()
                        ?.let { joinCommodityNames(it) })
            }
        }

        private inner class DetainCloseClickListener internal constructor(
            private val model: OsAdCommModel<*>,
            private val dialogId: String?,
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                Tracker.onClick(v)
                onAdClose(model)
                QjShoppingStatisticHelper.goodsDetainPopupClick(
                    dialogId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    this@RetainAdHandler.adapter
                        ?.getData()
                        ?.let { joinCommodityNames(it) })
            }
        }

        private inner class AutoScrollHandler : Handler() {
            override fun handleMessage(message: Message) {
                if (message.what == messageWhat) {
                    //获得recyclerView的当前位置，调用smoothScrollToPosition滑动到当前位置之后第二个条目
                    val recyclerView: RecyclerView = recyclerView ?: return
                    val adapter: QjHomeShoppingRetainAdapter = adapter ?: return
                    val layoutManager: OverFlyingLayoutManager = layoutManager ?: return
                    // 已滚动到最后一个条目时不再滑动
                    if (layoutManager.currentPosition != adapter.data.size - 1) {
                        recyclerView.smoothScrollToPosition(layoutManager.currentPosition + 2)
                    }
                    this.removeMessages(messageWhat)

                    //隔delayMillis毫秒再发送一条空信息，继续触发自动滑动
                    this.sendEmptyMessageDelayed(messageWhat, delayMillis)
                }
            }
        }
    }
    // </editor-fold>
}
