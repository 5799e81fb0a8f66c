/*
 * Shows one page of the 45-day calendar as a 7-column grid and keeps the tapped day highlighted.
 * newInstance packs the day list, the initially selected position and the page index into
 * arguments. onViewCreated registers with EventBus, then initData restores those values, marks the
 * preselected day and wires a CalendarAdapter over the same list. A tap clears all selections on
 * this page, selects the tapped day, refreshes and posts QjCalendarSelectEvent. Registered pages
 * receive that event in getSelectEvent, and only a page whose onPause ran after its last onResume
 * drops its own selection.
 */
package com.module.fortyfivedays.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.comm.common_res.entity.D45WeatherX
import com.component.statistic.helper.QjStatisticHelper
import com.module.fortyfivedays.databinding.QjItemFortyFiveDaysCalendarBinding
import com.module.fortyfivedays.mvp.entity.QjCalendarSelectEvent
import com.module.fortyfivedays.widget.QjSpaceItemDecoration
import com.pelnovo.tianqi.R
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import unnamed.DateUtils7
import unnamed.StringDecoder
import java.util.ArrayList
import java.util.Date

class CalendarSelectFragment : Fragment() {
    /**
     * Replaced in initData by the argument list, which the adapter then shares. Setting selected
     * on an entry changes what the adapter draws after the next notify.
     */
    var list: ArrayList<MultiItemEntity> = ArrayList<MultiItemEntity>()
    /**
     * Index into list of the selected day, or -1 when none is selected.
     */
    private var currentSelectPosition = -1

    /**
     * 是否当前Fragment可见
     */
    private var isPageVisible = false

    /**
     * 当前Fragment页标识
     */
    private var currentPage = 0
    var calendarAdapter: CalendarAdapter? = null

    /**
     * The event's contents are not read; it only signals that some page selected a day. A page
     * that is not visible clears its own selection, so a stale highlight is not left on a page the
     * user is not looking at.
     */
    @Subscriber
    fun getSelectEvent(event: QjCalendarSelectEvent) {
        if (!isPageVisible) {
            // The selection is only cleared when the entry at that position is a D45WeatherX;
            // otherwise currentSelectPosition keeps its value.
            if (currentSelectPosition >= 0) {
                val entity: MultiItemEntity = list.get(currentSelectPosition)
                if (entity is D45WeatherX) {
                    entity.selected = false
                    currentSelectPosition = -1
                    if (calendarAdapter != null) {
                        calendarAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun initData(view: View) {
        // The keys must match the ones written in newInstance. Without arguments, the page falls
        // back to 0 and the selection to -1, meaning none.
        currentPage = arguments?.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: 0
        currentSelectPosition =
            arguments?.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: -1
        list =
            arguments?.getSerializable(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ArrayList<MultiItemEntity>

        val recyclerView: RecyclerView? = view.findViewById<RecyclerView>(R.id.calendar_recycler_view)
        // Seven columns, one per weekday. The decoration is given the same column count so its
        // spacing lines up with the grid.
        recyclerView?.setLayoutManager(GridLayoutManager(context, 7))
        recyclerView?.addItemDecoration(QjSpaceItemDecoration(7))
        calendarAdapter = CalendarAdapter(list)
        recyclerView?.setAdapter(calendarAdapter)
        //从外部传递过来的天气数据，会有一个被选中的状态，需要标记改变
        if (currentSelectPosition >= 0) {
            val entity: MultiItemEntity = list.get(currentSelectPosition)
            // Only type 1 day cells carry a selection, so a placeholder at that position leaves
            // nothing marked.
            if (entity.getItemType() == 1) {
                (entity as D45WeatherX).selected = true
            }
        }
        // Example: with day 12 selected, tapping position 20 clears every flag, sets position 20
        // as selected, redraws and broadcasts position 20 together with this page's index.
        calendarAdapter?.setOnItemClickListener { adapter, _, position ->
            resetStatus() //重置上一次选中状态
            if (list.get(position) is D45WeatherX) {
                //记录选中的position
                currentSelectPosition = position
                val selectItem: D45WeatherX =
                    list.get(currentSelectPosition) as D45WeatherX
                selectItem.selected = true
                // A full refresh redraws both the previously selected cell and the newly selected
                // one.
                adapter.notifyDataSetChanged()

                // 发送选中事件
                EventBus.getDefault().post(
                    QjCalendarSelectEvent(
                        selectItem,
                        currentSelectPosition,
                        currentPage
                    )
                )
                // Reports the tapped position as a string together with the day's formatted date.
                QjStatisticHelper.dateClick(
                    position.toString() + "",
                    DateUtils7.Companion.format(Date(selectItem.date))
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root becomes the fragment's view.
        val binding: QjItemFortyFiveDaysCalendarBinding =
            QjItemFortyFiveDaysCalendarBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events only arrive while the view and
        // adapter exist.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens before initData, so an event posted during setup already reaches
        // this page.
        EventBus.getDefault().register(this)
        initData(view)
    }

    /**
     * 标记当前页已经隐藏
     */
    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
        // Marks the page as hidden, which lets getSelectEvent clear its selection.
        isPageVisible = false
    }

    /**
     * 切换页面，或页面可见时
     */
    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
        // While this is true, selection events from other pages leave this page's highlight alone.
        isPageVisible = true
    }

    /**
     * 重置选中状态
     */
    fun resetStatus() {
        // Clears every day's flag but neither resets currentSelectPosition nor notifies the
        // adapter; the caller has to refresh.
        for (entity: MultiItemEntity in list) {
            if (entity is D45WeatherX) {
                entity.selected = false
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Lifecycle changes are forwarded to Tracker before calling super, here and in the other
        // overrides.
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        /**
         * The list is stored as a Serializable, so it must be an ArrayList whose entries can be
         * serialized when the arguments are saved.
         */
        fun newInstance(
            list: ArrayList<MultiItemEntity>,
            currentSelectPosition: Int,
            currentPage: Int
        ): CalendarSelectFragment {
            val bundle: Bundle = Bundle()
            bundle.putSerializable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), list)
            bundle.putInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentSelectPosition
            )
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPage)
            val fragment: CalendarSelectFragment = CalendarSelectFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
