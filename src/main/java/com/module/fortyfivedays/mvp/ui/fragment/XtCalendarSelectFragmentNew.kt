/*
 * Shows one page of a seven-column calendar grid built from a serialized list of MultiItemEntity
 * items and keeps a single selected day among its D45WeatherX entries. newInstance packs the list,
 * a preselected index and a page number into arguments. onViewCreated registers with EventBus,
 * then initData reads them back, binds the adapter and marks the preselected day. A click on a day
 * that is not before today selects it and posts QjCalendarSelectEvent; registered instances that
 * are not resumed clear their own selection on receipt, so only the page the user is on keeps a
 * highlighted day.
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
import com.module.fortyfivedays.databinding.QjItemFortyFiveDaysCalendarNewBinding
import com.module.fortyfivedays.mvp.entity.QjCalendarSelectEvent
import com.module.fortyfivedays.widget.QjSpaceItemDecoration
import com.pelnovo.tianqi.R

import java.util.ArrayList

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import unnamed.DateUtils2
import unnamed.StringDecoder

class XtCalendarSelectFragmentNew : Fragment() {
    /**
     * Whether it is in the visible state
     */
    private var isPageVisible = false

    /**
     * Index into list of the selected day, -1 when none; set from arguments, clicks and
     * refreshData, and cleared by select events while paused.
     */
    private var currentSelectPosition = -1

    var calendarAdapter: XtCalendarAdapterNew? = null

    var list: ArrayList<MultiItemEntity> = arrayListOf()

    /**
     * Echoed in every posted QjCalendarSelectEvent so receivers can tell which page the day came
     * from.
     */
    private var currentPage: Int = 0

    companion object {
        /**
         * The three keys written here must match the keys initData reads back.
         */
        fun newInstance(
            list: ArrayList<MultiItemEntity>,
            index: Int,
            currentPage: Int
        ): XtCalendarSelectFragmentNew {
            val args = Bundle()
            args.putSerializable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), list)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
            args.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentPage)
            val xtCalendarSelectFragment = XtCalendarSelectFragmentNew()
            xtCalendarSelectFragment.arguments = args
            return xtCalendarSelectFragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: QjItemFortyFiveDaysCalendarNewBinding = QjItemFortyFiveDaysCalendarNewBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initData(view)

    }

    /**
     * Listen to the calendar select event
     */
    @Subscriber
    fun getSelectEvent(eventXt: QjCalendarSelectEvent) {
        /// Reset the selection status of the interface
        if (!isPageVisible) {
            // Example: page 0 has position 10 selected and the user taps a day on page 1; page 0
            // receives the event while not resumed, clears item 10 and resets its position to -1.
            if (currentSelectPosition >= 0) {
                val d45WeatherX = this.list[currentSelectPosition]
                // A non-day item at that position is left alone and the position is kept.
                if (d45WeatherX is D45WeatherX) {
                    d45WeatherX.selected = false
                    currentSelectPosition = -1
                    calendarAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    fun initData(view: View) {
        // With no arguments the page is 0 and the position -1; Bundle.getInt returns 0 for a
        // missing key when arguments exist.
        this.currentPage = arguments?.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: 0
        this.currentSelectPosition = arguments?.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: -1
        this.list = arguments?.getSerializable(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                as ArrayList<MultiItemEntity>
        val recyclerView = view.findViewById<RecyclerView>(R.id.calendar_recycler_view)
        // Seven columns, one per weekday; the decoration is given the same count.
        recyclerView?.layoutManager = GridLayoutManager(context, 7)
        recyclerView?.addItemDecoration(QjSpaceItemDecoration(7))
        calendarAdapter = XtCalendarAdapterNew(list)
        recyclerView?.adapter = calendarAdapter
        // Only the flag is set here; the adapter shows it when it binds the item. itemType 1 is
        // treated as a D45WeatherX day cell.
        if (currentSelectPosition >= 0) {
            val d45WeatherX = this.list[currentSelectPosition]
            if (d45WeatherX.itemType == 1) {
                (d45WeatherX as D45WeatherX).selected = true
            }
        }

        calendarAdapter?.setOnItemClickListener { adapter, view, position ->
            QjStatisticHelper.day45Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Every day is cleared before the tapped item is checked, so at most one day in list
            // stays selected.
            resetStatus()
            val d45WeatherX = this.list[position]
            if (d45WeatherX is D45WeatherX) {
                if (DateUtils2.isBeforeToday(d45WeatherX.date)) {
                    /// Dates before today can't be selected
                    return@setOnItemClickListener
                }
                // The stored position is what later select events use to clear this page.
                this.currentSelectPosition = position
                val itemValue = list[currentSelectPosition] as D45WeatherX
                itemValue.selected = true
                adapter.notifyDataSetChanged()

                // Other paused pages receive this and drop their selection; this page is resumed,
                // so it keeps its own.
                EventBus.getDefault().post(QjCalendarSelectEvent(itemValue, currentSelectPosition, currentPage))
            }
        }

    }

    /**
     *  Updated data source
     * @param list   Data source
     * @param index   Current date position
     */
    fun refreshData(list: ArrayList<MultiItemEntity>, index: Int = -1, currentPage: Int) {
        // Index -1 means no selection; the flag is set on the incoming list before replaceData
        // hands it to the adapter.
        this.currentSelectPosition = index

        if (index >= 0) {
            val mulEntity = list[index]
            if (mulEntity.itemType == 1) {
                (mulEntity as D45WeatherX).selected = true
            }
        }
        this.currentPage = currentPage
        calendarAdapter?.replaceData(list)

    }

    fun resetStatus() {
        // Only flags change; callers repaint the adapter themselves.
        for (d45x in list) {
            if (d45x is D45WeatherX) {
                d45x.selected = false
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Each lifecycle hook reports to Tracker before calling super.
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
        // isPageVisible is true only between onResume and onPause, and getSelectEvent reads it to
        // decide whether to clear.
        isPageVisible = true
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
        isPageVisible = false
    }


}
