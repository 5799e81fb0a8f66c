/*
 * Binds a home-page item with a yesterday and tomorrow comparison, a three-day forecast list, and
 * an optional like area. bindData drives it. A full bind (no payloads) records a show statistic
 * and runs showWeatherTrend, show3Hour and showZanView in that order; payload binds only cast each
 * entry to QjMultiTypeAdapter.ViewType. Registration with the default EventBus at construction
 * lets updateDianZanView run on the main thread for each UpdateZanViewEvent whose hash code
 * differs from this holder's.
 */
package com.pelnovo.weather.main.holder.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.event.UpdateZanViewEvent
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.utils.createCompactLinearLayoutManager
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.weather.databinding.QjLayoutItemHome3DayBinding
import com.pelnovo.weather.main.adapter.QjHome3DayAdapter
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter
import com.pelnovo.weather.main.bean.item.QjHome3DayBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.StringDecoder
import unnamed.VideoCardCallback
import unnamed.ZanManager
import unnamed.setDebouncedClickListener

/**
 * 首页3日天气Item内容holder
 */
class QjHome3DayHolder(
    val binding: QjLayoutItemHome3DayBinding,
    val fragment: Fragment,
    val callback: VideoCardCallback
) : CommItemHolder<QjHome3DayBean>(binding.root, fragment) {

    /**
     * Registration happens once per holder, before the first bind, so like updates can arrive
     * between binds.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * 未来3日天气列表
     */
    private fun show3Hour(bean: QjHome3DayBean) {
        val day3List = bean.day3List
        // A null or empty list hides the whole rl3Day block, not just the list, and returns before
        // any adapter is built.
        if (null == day3List || day3List.isEmpty()) {
            binding.rl3Day.visibility = View.GONE
            return
        }
        binding.rl3Day.visibility = View.VISIBLE

        //构造列表数据
        val day3Data = day3List.mapNotNullTo(ArrayList<D45WeatherX>()) { it.cloneOrNull() }
        // The layout manager and adapter are replaced on every full bind; 3 is passed to the
        // compact layout manager as given.
        binding.rv3Day.createCompactLinearLayoutManager(3)
        val adapter = QjHome3DayAdapter(day3Data)
        binding.rv3Day.adapter = adapter
    }

    /**
     * 比昨天
     */
    private fun showWeatherTrend(bean: QjHome3DayBean) {
        // day3Compare may be null, in which case both texts are set to null and whatever an
        // earlier bind showed is cleared.
        val day3Compare = bean.day3Compare

        //昨天
        binding.tvTextLeft.text = day3Compare?.yesterday
        //明天
        binding.tvTextRight.text = day3Compare?.tomorrow

        // A click only records a statistic and opens no page; the listener is set even when
        // day3Compare is null.
        binding.clTop.setDebouncedClickListener { view ->
            Tracker.onClick(view)
            //点击埋点
            QjStatisticHelper.contrastClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    }

    /**
     * 根据点赞数据来决定
     */
    private fun showZanView() {
        // rl3Day must already have margin layout params: missing params throw
        // NullPointerException, and any other type fails the cast.
        val params =
            (binding.rl3Day.layoutParams
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) as
                    ViewGroup.MarginLayoutParams

        // The like area shows only when the config flag is on and ZanManager's instance has like
        // info; a null instance takes the else branch.
        if (AppConfig.isAopdkEnabled() && ZanManager.instance?.getZanInfo() != null) {
            //有点赞数据
            binding.bottom.visibility = View.VISIBLE
            binding.zanContainer.visibility = View.VISIBLE
            // With the like area, rl3Day wraps its content; without it, rl3Day is fixed at 552dp
            // converted with mContext, which must then be non-null.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rl3Day.layoutParams = params
            //点赞区域数据
            setDianZanView()
        } else {
            //没有点赞数据，隐藏点赞区域并使用固定高度
            binding.zanContainer.visibility = View.GONE
            binding.bottom.visibility = View.GONE
            params.height = DensityUtils.appMetaInfo.dpToPx(mContext!!, 552f)
            binding.rl3Day.layoutParams = params
        }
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

    override fun bindData(bean: QjHome3DayBean?, payloads: MutableList<Any>?) {

        bean ?: return

        // A full bind runs when payloads are null or empty, in this order: comparison, list, then
        // like area.
        if (payloads.isNullOrEmpty()) {
            // 根据实际需要更新全部数据
            QjStatisticHelper.contrastShow()
            showWeatherTrend(bean)
            show3Hour(bean)
            showZanView()
        } else {
            // A payload that is not a ViewType raises ClassCastException, which is caught and
            // printed, leaving the views unchanged.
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
