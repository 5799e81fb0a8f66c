/*
 * Binds a home-page item that shows a 15-day forecast list, a rain and temperature trend summary,
 * and an optional like area. bindData is the entry point. With no payloads it records a show
 * statistic, then calls showHourFocus, show24Hour and showZanView in that order; with payloads it
 * only casts each entry to QjMultiTypeAdapter.ViewType. The holder registers with the default
 * EventBus when it is built, so updateDianZanView runs on the main thread for each
 * UpdateZanViewEvent whose hash code differs from this holder's. When the list stops scrolling, it
 * reports a click statistic and a slide count.
 */
package com.pelnovo.weather.main.holder.item

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.event.UpdateZanViewEvent
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.utils.createPagerLinearLayoutManager
import com.comm.widget.recyclerview.RecyclerViewAtViewPager2
import com.component.statistic.QjPageId
import com.component.statistic.helper.QjStatisticHelper
import com.service.fortyfive.FortyFiveDaysService
import com.pelnovo.weather.databinding.QjLayoutItemHome15DayBinding
import com.pelnovo.weather.main.adapter.QjHome15DayAdapter
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter
import com.pelnovo.weather.main.bean.item.QjHome15DayBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.RateLimiter
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.VideoCardCallback
import unnamed.ZanManager
import unnamed.setDebouncedClickListener

/**
 * 首页15日天气Item内容holder
 */
class QjHome15DayHolder(
    val binding: QjLayoutItemHome15DayBinding,
    val fragment: Fragment,
    val callback: VideoCardCallback
) : CommItemHolder<QjHome15DayBean>(binding.root, fragment) {


    /**
     * The holder registers and the scroll listener is attached once per holder, before any bind,
     * so repeated full binds do not stack listeners even though the adapter is replaced each time.
     */
    init {
        EventBus.getDefault().register(this)
        binding.rv15Day.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the change to idle is counted, so one drag or fling reports once rather
                // than on each intermediate state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    QjStatisticHelper.nearbydayClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // RateLimiter is keyed on the current page id and a decoded key; the block it
                    // runs reports the count it is given as a string through nearbydaySlide.
                    RateLimiter.checkAndRecord(
                        QjPageId.instance.pageId, StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    ) { firstTime, count ->
                        QjStatisticHelper.nearbydaySlide(count.toString())
                    }
                }
            }
        })
    }

    /**
     * 15日天气列表
     */
    private fun show24Hour(bean: QjHome15DayBean) {
        val day15List = bean.day15List
        // A null or empty list hides only the list view and returns before building an adapter, so
        // any adapter from an earlier bind stays attached but unseen.
        if (null == day15List || day15List.isEmpty()) {
            binding.rv15Day.visibility = View.GONE
            return
        }
        binding.rv15Day.visibility = View.VISIBLE
        //构造列表数据
        val day15Data = day15List.mapNotNullTo(ArrayList<D45WeatherX>()) { it.cloneOrNull() }
        var rv15Day: RecyclerViewAtViewPager2 = binding.rv15Day
        // The layout manager and adapter are rebuilt on every full bind rather than updated in
        // place.
        rv15Day.createPagerLinearLayoutManager(500, 0)
        val adapter: SelectAdapter<D45WeatherX, BaseViewHolder> = QjHome15DayAdapter(day15Data)
        binding.rv15Day.adapter = adapter
        adapter.clickTag(0)
    }

    /**
     * 天气趋势,降雨趋势,气温变化趋势
     */
    private fun showHourFocus(bean: QjHome15DayBean) {
        val rainTrend = bean.day15RainTrend
        val tempTrend = bean.day15TempTrend
        // Both trends are required; if either one is null, the whole trend block is hidden and no
        // click listener is set during this bind.
        if (null == tempTrend || null == rainTrend) {
            binding.clTrend.visibility = View.GONE
            return
        }
        binding.clTrend.visibility = View.VISIBLE
        // The text is the count of rain dayInfos followed by a decoded label; a null dayInfos
        // shows 0, so 4 entries give "4" plus the label.
        binding.tvRainTrend.text =
            "${rainTrend.dayInfos?.size ?: 0}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        // The text joins heatDays, a label, coolDays and a second label; for example, heatDays 3
        // and coolDays 5 read as 3, label, 5, label.
        binding.tvTempTrend.text =
            "${tempTrend.heatDays}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${tempTrend.coolDays}${
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            }"


        // A click records a statistic first, then opens the 45-day page through
        // turnToFortyFiveDaysPage using the holder's mContext.
        binding.clTrend.setDebouncedClickListener { view ->
            Tracker.onClick(view)
            //点击
            QjStatisticHelper.nearbydayClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            //跳转到45日天气详情
            mContext.turnToFortyFiveDaysPage()
        }
    }

    /**
     * 根据点赞数据来决定
     */
    private fun showZanView() {
        // rl15Day must already have margin layout params: missing params throw
        // NullPointerException, and any other params type fails the cast.
        val params =
            (binding.rl15Day.layoutParams
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as
                    ViewGroup.MarginLayoutParams

        // The like area shows only when the config flag is on and ZanManager has an instance with
        // like info; a null instance falls to the else branch.
        if (AppConfig.isAopdkEnabled() && ZanManager.instance?.getZanInfo() != null) {
            //有点赞数据
            binding.bottom.visibility = View.VISIBLE
            binding.zanContainer.visibility = View.VISIBLE
            // With the like area below it, the list block gets no bottom margin; without it, the
            // margin is 12dp converted to pixels. mContext must be non-null in both branches.
            params.bottomMargin = DensityUtils.appMetaInfo.dpToPx(mContext!!, 0f)
            binding.rl15Day.layoutParams = params
            //点赞区域数据
            setDianZanView()
        } else {
            //没有点赞数据，隐藏点赞区域
            binding.zanContainer.visibility = View.GONE
            binding.bottom.visibility = View.GONE
            params.bottomMargin = DensityUtils.appMetaInfo.dpToPx(mContext!!, 12f)
            binding.rl15Day.layoutParams = params
        }
    }

    /**
     * The service is looked up on every click; if the locator returns null, the safe call skips it
     * and no page opens.
     */
    private fun Context.turnToFortyFiveDaysPage() {
        //获取服务
        ServiceLocator.getInstance()
            .getService(FortyFiveDaysService::class.java)?.openFortyFiveActivity(
                this, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
    }

    /**
     * 1.接收到更新UI事件
     * 2.更新点赞区域UI
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: UpdateZanViewEvent) {
        //只有其他调用才需要刷新，本身不需要
        if (!TextUtils.equals("" + hashCode(), event.getHashCode())) {
            //更新点赞列表
            setDianZanView()
        }
    }

    override fun bindData(bean: QjHome15DayBean?, payloads: MutableList<Any>?) {
        // A null bean returns at once and leaves every view as the previous bind left it.
        bean ?: return

        // Null or empty payloads mean a full bind: the show statistic is sent on each full bind,
        // then the trend, list and like area are rebuilt.
        if (payloads.isNullOrEmpty()) {
            // 根据实际需要更新全部数据
            QjStatisticHelper.nearbydayShow()

            showHourFocus(bean)
            show24Hour(bean)
            showZanView()
        } else {
            // A payload that is not a ViewType raises ClassCastException, which is caught and
            // printed, so a payload bind does not throw out of bindData.
            try {
                for (i in 0..(payloads.size - 1)) {
                    var type = payloads[i] as QjMultiTypeAdapter.ViewType
                    when (type) {
                        QjMultiTypeAdapter.ViewType.ALL -> {}
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        clock()
    }

    private fun clock() {
    }

    private fun setDianZanView() {
    }
}
