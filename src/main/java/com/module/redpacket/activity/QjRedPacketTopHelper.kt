/*
 * Drives the top section of the red-packet screen by showing one of three panels, chosen from the
 * packet's paid flag and the user's state. When the flag is not 1, a static image panel is shown.
 * Otherwise one of two commodity carousels is loaded asynchronously and wired to an adapter. Each
 * carousel is advanced by its own Handler every delayMillis, and the advance pauses while the user
 * touches the list. Item taps and panel taps open a web page built from the chosen item's uuid and
 * record a statistic event, while the shopping panel also runs a countdown to the next midnight. A
 * lifecycle observer clears pending scroll messages and releases the timer when the activity is
 * destroyed.
 */
package com.module.redpacket.activity

import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.banner.layoutmanager.OverFlyingLayoutManager
import com.comm.common_sdk.utils.createOverFlyingLayoutManager
import com.component.statistic.helper.QjRedPacketStatisticHelper
import com.module.redpacket.adapter.QjShoppingAdapter
import com.module.redpacket.adapter.QjShoppingFreeAdapter
import com.module.redpacket.databinding.QjActivityRedpacketBinding
import com.service.redpacket.bean.RedPacketPojo
import com.service.user.QjUserService
import com.service.user.bean.isShoppingVip
import com.service.weather.service.QjWeatherServerDelegate
import com.pelnovo.tianqi.R
import java.util.Date
import unnamed.CountDownTimer2
import unnamed.EndTimeFormatter
import unnamed.ImageLoader
import unnamed.LabelResolver
import unnamed.ScreenUtil
import unnamed.StringDecoder
import unnamed.CommodityRepository2
import unnamed.getDimenOffset
import unnamed.setViewHeight

class QjRedPacketTopHelper(val activity: QjRedPacketActivity, val binding: QjActivityRedpacketBinding) {

    val userService: QjUserService? by lazy {
        ARouter.getInstance().navigation(QjUserService::class.java)
    }

    val weatherDelegate: QjWeatherServerDelegate? by lazy { ARouter.getInstance().navigation(QjWeatherServerDelegate::class.java) }

    /**
     * Set only inside the shopping load callback and null until then, so the shopping handler
     * returns early if it fires before data arrives.
     */
    var shoppingRecyclerView: RecyclerView? = null
    var shoppingAdapter: QjShoppingAdapter? = null
    var shoppingLayoutManager: OverFlyingLayoutManager? = null


    var freeRecyclerView: RecyclerView? = null
    var freeLayoutManager: OverFlyingLayoutManager? = null
    var freeAdapter: QjShoppingFreeAdapter? = null

    /**
     * Delay in milliseconds between auto-scroll steps, and before scrolling resumes after a touch
     * ends.
     */
    val delayMillis = 3000L

    /**
     * The only message code either handler acts on; removeMessages with it cancels a pending step
     * without touching other messages.
     */
    private val scrollMessageWhat = 1

    // Auto-scrolls the free commodity carousel
    val freeHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                scrollMessageWhat -> {

                    // If any part of the carousel is not yet set up, the handler returns without
                    // rescheduling, which ends the auto-scroll loop.
                    val recyclerView = freeRecyclerView ?: return
                    val adapter = freeAdapter ?: return
                    val layoutManager = freeLayoutManager ?: return
                    // At the last item no scroll is issued but the next step is still scheduled;
                    // otherwise it smooth-scrolls to two past the current position, e.g. from 3 to
                    // 5.
                    if (layoutManager.currentPosition != adapter.data.size - 1) {
                        recyclerView.smoothScrollToPosition(layoutManager.currentPosition + 2)
                    }
                    // Removing first keeps at most one pending step, so repeated triggers do not
                    // stack into faster scrolling.
                    removeMessages(scrollMessageWhat)
                    sendEmptyMessageDelayed(scrollMessageWhat, delayMillis)
                }
                else -> {}
            }
        }
    }

    // Auto-scrolls the shopping commodity carousel
    val shoppingHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                scrollMessageWhat -> {

                    // Same loop as freeHandler, applied to the shopping carousel's fields.
                    val recyclerView = shoppingRecyclerView ?: return
                    val adapter = shoppingAdapter ?: return
                    val layoutManager = shoppingLayoutManager ?: return
                    if (layoutManager.currentPosition != adapter.data.size - 1) {
                        recyclerView.smoothScrollToPosition(layoutManager.currentPosition + 2)
                    }
                    removeMessages(scrollMessageWhat)
                    sendEmptyMessageDelayed(scrollMessageWhat, delayMillis)
                }
                else -> {}
            }
        }
    }

    /**
     * Created on first use; the ON_DESTROY observer reads it, so it is created there if it was
     * never used before.
     */
    val timer: CountDownTimer2 by lazy {
        CountDownTimer2()
    }

    /**
     * Registered at construction so teardown follows the activity's lifecycle without the activity
     * calling back into this helper.
     */
    init {
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Passing null removes every pending message and callback, stopping the
                // self-rescheduling loops that would otherwise keep touching the views after
                // destroy.
                freeHandler.removeCallbacksAndMessages(null)
                shoppingHandler.removeCallbacksAndMessages(null)
                timer.release()
            }
        })
    }


    fun showRedPacket(mRedPacketInfo: RedPacketPojo) {
        // Any flag other than 1 shows the static panel; only 1 consults the user service.
        if (mRedPacketInfo.paidFlag != 1) {
            showPaid(mRedPacketInfo)
        } else {
            // The panel is chosen inside the listener, so nothing is shown if userService is null;
            // a non-VIP user gets the free carousel and a VIP the shopping one.
            userService?.registerUserListener {
                if(!isShoppingVip(it)){
                    showShoppingFree()
                }else{
                    showShopping()
                }
            }
        }
    }

    fun showPaid(mRedPacketInfo: RedPacketPojo) {
        // The spacer height differs per panel: 80dp here and in the free panel, 120dp for the
        // shopping panel.
        binding.space.setViewHeight(activity.getDimenOffset(R.dimen.dp_80))
        binding.clPaid.visibility = View.VISIBLE
        binding.clShoppingFree.visibility = View.GONE
        binding.clShopping.visibility = View.GONE
        ImageLoader.loadImage(activity, binding.ivPaid, mRedPacketInfo.backgroundImage)

        // Tapping the panel asks the user service to show the VIP view and logs a page click.
        binding.clPaid.setOnClickListener {
            Tracker.onClick(it)
            userService?.setVipVisible(activity,true)
            QjRedPacketStatisticHelper.redPacketPageClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        }
    }


    fun showShopping() {
        binding.space.setViewHeight(activity.getDimenOffset(R.dimen.dp_120))
        binding.clPaid.visibility = View.GONE
        binding.clShoppingFree.visibility = View.GONE
        binding.clShopping.visibility = View.VISIBLE
        // Everything below runs in the repository callback; commodity may be null, in which case
        // the adapter receives null and no initial item is selected.
        CommodityRepository2.loadCommodities({ commodity ->

            val temps = commodity?.toMutableList()
            shoppingRecyclerView = binding.rvShopping
            // The layout manager is created before the adapter is attached and is read with !!
            // below, which depends on this assignment.
            shoppingLayoutManager = binding.rvShopping.createOverFlyingLayoutManager(1f,smoothScrollDuration = Int.MAX_VALUE)
            // DOWN pauses auto-scroll, and UP, CANCEL or OUTSIDE restarts it after delayMillis.
            // Returning false leaves the event to the RecyclerView, so manual swiping still works.
            binding.rvShopping.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        shoppingHandler.removeMessages(scrollMessageWhat)
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                        shoppingHandler.removeMessages(scrollMessageWhat)
                        shoppingHandler.sendEmptyMessageDelayed(scrollMessageWhat, delayMillis)
                    }
                }
                false
            }
            // Starts the auto-scroll loop; removing first avoids a second loop if the data is
            // loaded again.
            shoppingHandler.removeMessages(scrollMessageWhat)
            shoppingHandler.sendEmptyMessageDelayed(scrollMessageWhat, delayMillis)


            val adapter = QjShoppingAdapter { view ->
                Tracker.onClick(view)
                // Each item view must carry its position under R.id.position; a missing tag throws
                // instead of opening some other item.
                val tag = view.getTag(R.id.position) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selectShoppingItem(tag as Int)
            }
            shoppingAdapter = adapter
            binding.rvShopping.adapter = adapter
            adapter.setNewData(temps)
            // Keeps the adapter's highlighted item in step with the page the layout manager
            // settles on.
            shoppingLayoutManager!!.setOnPageChangeListener(object : OverFlyingLayoutManager.OnPageChangeListenerAdapter() {
                override fun onPageSelected(position: Int) {
                    adapter.clickTag(position)
                }
            })
            val isEmpty = commodity.isNullOrEmpty()
            if (!isEmpty) {
                // Gives index 1 when there are at least two items and index 0 when there is one:
                // with 5 items 1 % 5 is 1, and with 1 item 1 % 1 is 0, where the fallback again
                // gives 0.
                val select = 1 % (commodity?.size ?: 0)
                val realPos = if (select == 0) 1 % (commodity?.size ?: 0) else select
                binding.rvShopping.scrollToPosition(realPos)
                adapter.clickTag(realPos)
            }

            // Fixed once per load, so the countdown targets the midnight following this load.
            val endTime = getTodayEndTime()
            timer.cancel()
            timer.start(100000, 1000, object : CountDownTimer2.TickListener {
                override fun onTick(millisUntilFinished: Long) {
                    // Remaining time is recomputed from the clock on each tick rather than counted
                    // down, so late or skipped ticks do not drift the display.
                    val remaining = endTime - System.currentTimeMillis()
                    if (remaining > 0) {
                        // Whole seconds are passed to the formatter, e.g. 3,725,000 ms remaining
                        // gives 3725 seconds, and the label is built from its hour, minute and
                        // second fields.
                        val bean = EndTimeFormatter.formatDuration(remaining / 1000)
                        binding.tvCountDown.text = "${bean.hour}:${bean.minutes}:${bean.second}"
                    } else {
                        binding.tvCountDown.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }

                override fun onComplete(adPosition: String?) {}
            })
        }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }


    // Start of tomorrow (midnight) in milliseconds
    fun getTodayEndTime(): Long {
        val date = Date()
        date.hours = 0
        date.minutes = 0
        date.seconds = 0
        // Hours, minutes and seconds are cleared in local time, then adding 86,400,000 ms, one
        // day, moves the value to the following day.
        return date.time + 24 * 60 * 60 * 1000
    }


    /**
     * Same load-and-wire sequence as showShopping, without the countdown, plus a panel-wide tap
     * that opens the selected item.
     */
    fun showShoppingFree() {
        binding.space.setViewHeight(activity.getDimenOffset(R.dimen.dp_80))
        binding.clPaid.visibility = View.GONE
        binding.clShoppingFree.visibility = View.VISIBLE
        binding.clShopping.visibility = View.GONE

        CommodityRepository2.loadCommodities({ commodity ->
            val temps = commodity?.toMutableList()
            freeRecyclerView = binding.rvShoppingFree
            // Unlike the shopping carousel's 1f, this one passes 0.85f and a second value computed
            // as the screen width divided by 375, then multiplied by 10.
            freeLayoutManager = binding.rvShoppingFree.createOverFlyingLayoutManager(0.85f,ScreenUtil.getScreenWidth(activity) / 375 * 10,smoothScrollDuration = Int.MAX_VALUE)

            binding.rvShoppingFree.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        freeHandler.removeMessages(scrollMessageWhat)
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                        freeHandler.removeMessages(scrollMessageWhat)
                        freeHandler.sendEmptyMessageDelayed(scrollMessageWhat, delayMillis)
                    }
                }
                false
            }
            freeHandler.removeMessages(scrollMessageWhat)
            freeHandler.sendEmptyMessageDelayed(scrollMessageWhat, delayMillis)

            val adapter = QjShoppingFreeAdapter { view ->
                Tracker.onClick(view)
                val tag = view.getTag(R.id.position) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selectFreeItem(tag as Int)
            }
            freeAdapter = adapter
            binding.rvShoppingFree.adapter = adapter
            adapter.setNewData(temps)
            freeLayoutManager!!.setOnPageChangeListener(object : OverFlyingLayoutManager.OnPageChangeListenerAdapter() {
                override fun onPageSelected(position: Int) {
                    adapter.clickTag(position)
                }
            })

            val isEmpty = commodity.isNullOrEmpty()
            if (!isEmpty) {
                val select = 1 % (commodity?.size ?: 0)
                val realPos = if (select == 0) 1 % (commodity?.size ?: 0) else select
                binding.rvShoppingFree.scrollToPosition(realPos)
                adapter.clickTag(realPos)
            }

            // A tap anywhere on the panel opens whichever item the adapter currently marks as
            // selected, set by the page listener or by the initial selection above.
            binding.clShoppingFree.setOnClickListener {
                Tracker.onClick(it)
                selectFreeItem(adapter.selectIndex)
            }
        }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Shared guard for taps: the call is ignored before the adapter exists, when there is no data,
     * or when the position is out of range, e.g. position 4 with 4 items.
     */
    private fun selectFreeItem(position: Int) {
        val adapter = freeAdapter ?: return
        if (adapter.data.isNullOrEmpty()) return
        if (position < 0 || position > adapter.data.size - 1) return
        val shoppingBean = adapter.data[position]
        // The URL joins the title label, a fixed segment, the item's uuid and a trailing segment;
        // the shopping variant leaves out the trailing part.
        weatherDelegate?.openWebUrl(LabelResolver.getTitleLabel() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shoppingBean.uuid + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        QjRedPacketStatisticHelper.redPacketPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }


    /**
     * Same guards as selectFreeItem, applied to the shopping adapter.
     */
    private fun selectShoppingItem(position: Int) {
        val adapter = shoppingAdapter ?: return
        if (adapter.data.isNullOrEmpty()) return
        if (position < 0 || position > adapter.data.size - 1) return
        val shoppingBean = adapter.data[position]
        weatherDelegate?.openWebUrl(LabelResolver.getTitleLabel() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shoppingBean.uuid)
        QjRedPacketStatisticHelper.redPacketPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
