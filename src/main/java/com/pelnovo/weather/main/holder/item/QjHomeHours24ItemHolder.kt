/*
 * Binds the home-feed card that previews upcoming hours. It hides the card when there is no
 * 24-hour data. Otherwise it fills a horizontal list with up to five entries after the current
 * hour, shows an optional focus banner and wires the more button. Depending on isUnmock, that
 * button either opens the daily detail page directly or first runs an ad flow through
 * PreAdDialogManager. isUnmock is seeded by setButton from shouldShowAd and set to true by the
 * EventBus subscriber onVideoFinish. bindData must call initRecyclerView before initData, because
 * the data goes into the adapter that call creates.
 */
package com.pelnovo.weather.main.holder.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.databinding.QjItemHome24hourNewBinding
import com.pelnovo.weather.main.adapter.QJJHome24HourAdapter
import com.pelnovo.weather.main.bean.QjHourBean
import com.pelnovo.weather.main.bean.QjHours72Bean
import com.pelnovo.weather.main.bean.item.QjHours72ItemBean
import com.pelnovo.weather.main.event.QjHour24VideoFinishEvent
import com.pelnovo.weather.main.event.QjShow24HourEvent
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AdListener2
import unnamed.AppNavigator
import unnamed.AppPreferences
import unnamed.ClickGuard
import unnamed.ImageLoader
import unnamed.PageRouteCodes
import unnamed.PreAdDialogManager
import unnamed.StringDecoder
import unnamed.VideoCardCallback

/**
 * 24 小时视图
 *
 */
class QjHomeHours24ItemHolder(
    private val itemBinding: QjItemHome24hourNewBinding,
    mFragment: Fragment,
    mFragmentCallback: VideoCardCallback
) : CommItemHolder<QjHours72ItemBean?>(itemBinding.root, mFragment)
{
    /**
     * When true, the more button skips the ad flow and opens the detail page; setButton resets it
     * on each bind and onVideoFinish sets it to true.
     */
    var isUnmock = false
    private val mFragmentCallback: VideoCardCallback?

    private var adapter: QJJHome24HourAdapter? = null

    init {
        this.mFragmentCallback = mFragmentCallback
        // Registering in init lets every live holder receive QjHour24VideoFinishEvent, including
        // events posted by this holder's own ad flow.
        EventBus.getDefault().register(this)
    }

    /**
     * 设置数据
     */
    override fun bindData(childBean: QjHours72ItemBean?, payloads: List<Any?>) {
        super.bindData(childBean, payloads)
        // A null bean or null hour24Data collapses the row to zero height as well as hiding it, so
        // the RecyclerView leaves no empty gap.
        if (childBean?.hour24Data == null) {
            setViewVisible(itemBinding.root24hour, false)
            itemBinding.root24hour.visibility = View.GONE
            return
        }

        //数据上报
        QjStatisticHelper.hour24Show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        setViewVisible(itemBinding.root24hour, true)
        itemBinding.root24hour.visibility = View.VISIBLE
        // A fresh adapter is created on each bind before initData fills it; reversing the order
        // would send data to the previous adapter, or to none on the first bind.
        initRecyclerView()
        initData(childBean)
        // Click listeners are reassigned on every bind, replacing those from the previous bean,
        // and ClickGuard.isFastClick drops rapid repeat taps.
        itemBinding.tv24hourVoiceRlyt.setOnClickListener(View.OnClickListener setOnClickListener@{ view: View? ->
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            mFragmentCallback?.onTextAction(
                AppPreferences.getInstance().name, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            //数据上报
            QjStatisticHelper.hour24Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
        itemBinding.rlytFocusView.setOnClickListener(View.OnClickListener setOnClickListener@{ view: View? ->
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }

            //数据上报
            QjStatisticHelper.hour24Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        })
        setButton()
        setFocus(childBean)
    }

    /**
     * 进入24小时天气详情页
     */
    private fun gotoDetail24Hour() {
        //天气详情
        AppNavigator.launchEverydayDetail(
            context,
            AppPreferences.getInstance().name,
            AppPreferences.getInstance().address,
            PageRouteCodes.getRouteCode()
        )
    }

    /**
     * 初始化数据
     *
     * @param qjHours72ItemBean
     */
    private fun initData(qjHours72ItemBean: QjHours72ItemBean) {
        // Any exception while slicing or mapping is only printed, which leaves the freshly created
        // adapter without data for this bind.
        try {
            val list: MutableList<QjHourBean> = java.util.ArrayList()
            var mCurrentPosition = -1
            // Finds the first entry whose time equals the decoded string; mCurrentPosition stays
            // -1 when none matches, and the check below then falls back to 0.
            for (i in 0..qjHours72ItemBean.hour24Data.size - 1) {
                val hoursEntity: QjHours72Bean.HoursEntity = qjHours72ItemBean.hour24Data.get(i)
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == hoursEntity.time) {
                    mCurrentPosition = i
                    break
                }
            }
            //如果当前的日期没有在数据源里面，则从0开始
            if (mCurrentPosition >= qjHours72ItemBean.hour24Data.size || mCurrentPosition < 0) {
                mCurrentPosition = 0
            }
            // Takes up to five entries after the current one, excluding the current one itself.
            // With 24 entries and a match at 3, subList(4, 9) gives entries 4 to 8. With a match
            // at 20, 20 + 6 exceeds 24, so subList(21, 24) gives three entries. A match at the
            // last index yields an empty list.
            val tempData: MutableList<QjHours72Bean.HoursEntity> = if (mCurrentPosition + 6 > qjHours72ItemBean.hour24Data.size) {
                qjHours72ItemBean.hour24Data.subList(
                    mCurrentPosition + 1, qjHours72ItemBean.hour24Data.size
                )
            } else {
                qjHours72ItemBean.hour24Data.subList(
                    mCurrentPosition + 1, mCurrentPosition + 6
                )
            }
            for (hoursEntity in tempData) {
                val beanQj = QjHourBean()
                beanQj.hoursEntity = hoursEntity
                list.add(beanQj)
            }
            adapter?.setData(list)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置条目的显示与高度
     *
     * @param viewGroup 要设置的view
     * @param visible 是否显示
     * @return LayoutParams
     */
    fun setViewVisible(viewGroup: ViewGroup, visible: Boolean): ViewGroup.LayoutParams {
        // The cast assumes the view sits directly in a RecyclerView, so other parents throw
        // ClassCastException; width is forced to match the parent and margins are cleared in both
        // states.
        val params = viewGroup.layoutParams as RecyclerView.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (visible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.height = 0
        }
        params.setMargins(0, 0, 0, 0)
        viewGroup.layoutParams = params
        return params
    }

    /**
     * 是否有解锁权限
     */
    private fun setButton() {
        // shouldShowAd decides the mode on each bind, so an earlier unlock from onVideoFinish is
        // overwritten here.
        isUnmock = PreAdDialogManager.shouldShowAd()
        setButtonView(isUnmock)
        itemBinding.tv24hourMoreRlyt.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            if (isUnmock) {
                //数据上报
                QjStatisticHelper.hour24Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                gotoDetail24Hour()
            } else {
                QjStatisticHelper.hour24Click(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // Reached only while isUnmock is false; in that case the detail page opens from
                // the ad callbacks rather than here.
                toLoadAd()
            }
        }
    }

    /**
     * Swaps the icon and label between the open-detail look and the watch-video look without
     * changing isUnmock.
     */
    private fun setButtonView(isFree: Boolean) {
        if (isFree) {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.xt_icon_home_goto_more)
            itemBinding.tv24hoursMore.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            itemBinding.tv24hoursMoreTips.setImageResource(R.mipmap.xt_icon_home_goto_video)
            itemBinding.tv24hoursMore.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * 初始化recycleview
     */
    private fun initRecyclerView() {
        adapter = QJJHome24HourAdapter(lifecycle)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        itemBinding.tv24hoursRecyclerview.adapter = adapter
        itemBinding.tv24hoursRecyclerview.layoutManager = linearLayoutManager
    }

    private fun setFocus(childBean: QjHours72ItemBean?) {
        // The banner shows only when the focus text is non-empty; the icon is passed to
        // ImageLoader as it is, even if null.
        if (!TextUtils.isEmpty(childBean?.hourFocus?.focus)) {
            ImageLoader.loadImage(mContext, itemBinding.ivFocusIcon, childBean?.hourFocus?.icon)
            itemBinding.tvFocusContent.text = childBean?.hourFocus?.focus
            itemBinding.rlytFocusView.visibility = View.VISIBLE
        } else {
            itemBinding.rlytFocusView.visibility = View.GONE
        }
    }

    private fun postShow24HourEvent() {
        EventBus.getDefault().post(QjShow24HourEvent())
    }

    /**
     * 处理视频完成事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onVideoFinish(event: QjHour24VideoFinishEvent?) {
        // Runs on the main thread for events from any holder, so one closed ad unlocks every
        // registered card until its next bind.
        isUnmock = true
        setButtonView(true)
    }

    /**
     * 观看看视频解锁流程
     */
    private fun toLoadAd() {
        // Both the error and the close callbacks open the detail page, so a failed ad does not
        // block the user. On error, QjShow24HourEvent is posted 1000 ms later on the main thread.
        // On close, the posted QjHour24VideoFinishEvent reaches onVideoFinish in every registered
        // holder, which sets isUnmock to true.
        PreAdDialogManager.getInstance().start3(mFragment.activity, object : AdListener2 {
            override fun onAdExposed(ad: OsAdCommModel<*>?) {}
            override fun onAdSuccess(ad: OsAdCommModel<*>?) {}
            override fun onAdError(ad: OsAdCommModel<*>?, code: Int, msg: String?) {
                gotoDetail24Hour()
                QjMainApp.runOnMainThreadDelayed({ postShow24HourEvent() }, 1000L)
            }

            override fun onAdClicked(ad: OsAdCommModel<*>?) {}
            override fun onAdClose(ad: OsAdCommModel<*>?) {
                gotoDetail24Hour()
                setButtonView(true)
                EventBus.getDefault().post(QjHour24VideoFinishEvent())
            }
        })
    }
}
