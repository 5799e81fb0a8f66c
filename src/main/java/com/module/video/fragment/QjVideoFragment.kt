/*
 * Hosts a vertical feed of video items and keeps exactly one of them treated as active while the
 * user scrolls. It drives play, pause, next, previous and loop on that item's holder, and shows
 * priority ads between videos whenever AdManager8 reports any. Setup is deferred: lazyFetchData
 * runs initView, which builds the view model, control helper, list, refresh layout and observer,
 * then starts an auto refresh. Refreshes, resumes, retries and bus events call requestData, whose
 * result arrives through the view model's responseData observer; that observer fills the adapter
 * and resets the visibility tracker. The tracker reports through activeOnScrolled and deactivate,
 * which set mCurPosition, mVideoView and mCommonHolder. Most control paths look up the holder at
 * mCurPosition and fall back to mCommonHolder when that position currently has no bound view
 * holder.
 */
package com.module.video.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemAdHolder
import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.comm.common_sdk.event.UpdateAdEvent
import com.comm.common_sdk.event.UpdateConfigEvent
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjStatisticHelper
import com.component.videoplayer.QjQSVideoView
import com.module.video.adapter.QjVideoAdapter
import com.module.video.core.holder.QjVideoAgricultureItemHolder
import com.module.video.core.holder.QjVideoBaseItemHolder
import com.module.video.core.holder.QjVideoWeatherItemHolder
import com.module.video.databinding.QjActivityVideoLayoutBinding
import com.module.video.helper.QjVideoControlHelper
import com.module.video.vm.QjVideoViewModel
import com.service.news.QjNewsServerDelegate
import com.service.video.bean.QjVideoBean
import com.pelnovo.tianqi.R

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import unnamed.AdCallback5
import unnamed.AdConfigCallback
import unnamed.AdManager8
import unnamed.AppComponent
import unnamed.AppConfig2
import unnamed.AppUtils
import unnamed.ConfigCallback
import unnamed.ConfigManager2
import unnamed.ConfigRequester
import unnamed.EmptyStateHelper
import unnamed.ExitAdDialog2
import unnamed.ItemVisibilityTracker
import unnamed.Logger
import unnamed.NewsLoadListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ItemPositionGetter
import unnamed.ServiceLocator
import unnamed.StatusBarUtil2
import unnamed.RetryClickListener
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.ToastUtils
import unnamed.ToggleTarget
import unnamed.ActiveItemCallback
import unnamed.VideoPlayerCallback
import unnamed.VideoPresenter
import unnamed.VideoControl

/**
 * Acts as the visibility tracker's ActiveItemCallback, the adapter's VideoPlayerCallback and the
 * click listener for the header views, so most list and player events end up in this class.
 */
class QjVideoFragment : AppBaseFragment<VideoPresenter>(), NewsLoadListener, VideoPlayerCallback,
    ActiveItemCallback, View.OnClickListener {

    /**
     * Assigned in getBindView and read with ?. almost everywhere; initView, initSmartRefresh and
     * getBindView use !!, so they must run only after getBindView has inflated the view.
     */
    private var binding: QjActivityVideoLayoutBinding? = null
    /**
     * 数据关联
     */
    var mVideoViewModel: QjVideoViewModel? = null

    /**
     * Created in initRecyclerView and null until then; requestData and the observer check it
     * before touching the adapter or its item count.
     */
    var mVideoAdapter: QjVideoAdapter? = null

    /**
     * 是否在首页显示
     */
    var isResume = false

    /**
     * 轮播控制帮助者
     */
    var mControlHelper: QjVideoControlHelper? = null

    /**
     * 视频循环播放顺序
     */
    var playType: Int = 2

    /**
     * 当前位置
     */
    var mCurPosition = 0

    /**
     * 播放器
     */
    var mVideoView: QjQSVideoView? = null

    /**
     * Holder found at the position last given to activeOnScrolled, stored even when it is null or
     * not a video holder; used as the fallback whenever the lookup at mCurPosition returns null.
     */
    var mCommonHolder: RecyclerView.ViewHolder? = null

    /**
     * Built in initRecyclerView with this fragment as its callback; reset() after each successful
     * load and onPositionSelected() on item clicks make it choose the active item.
     */
    var mCalculator: ItemVisibilityTracker? = null

    /**
     * Handed to mControlHelper in initView; turns control-bar actions into calls on the active
     * holder, using the same lookup-then-fallback order as the rest of the fragment.
     */
    private val mControlListener = object : ToggleTarget {
        // A non-video holder found at mCurPosition gives false without checking mCommonHolder;
        // only a null lookup falls back, and a null or non-video fallback also gives false.
        override fun isPlaying(): Boolean {
            var holder: RecyclerView.ViewHolder? = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            return if (holder!=null&&holder is QjVideoBaseItemHolder<*>) {
                holder.isPlaying()
            } else {
                if (holder==null){
                    mCommonHolder?.let { commonholder ->
                        if (commonholder is QjVideoBaseItemHolder<*>) {
                            commonholder.isPlaying()
                        } else {
                            false
                        }
                    }?:false
                }else{
                    false
                }
            }

        }

        // Records a statistic only when the user triggered the toggle; the label is chosen before
        // onPlayOrPause runs, so it reflects the state before the switch.
        override fun togglePlay(fromUser: Boolean) {
            var holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder)
            if (holder!=null&&holder is QjVideoBaseItemHolder<*>) {

                if (fromUser) {
                    QjStatisticHelper.operationClick(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        when (holder.isPlaying()){
                         true -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                         false -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                    )
                }
                // Must stay after the statistic above, because isPlaying is read there and would
                // otherwise report the state after the toggle.
                holder.onPlayOrPause()
            }else if (holder == null){
               // Only a null lookup reaches this fallback; a non-video holder at mCurPosition
               // leaves playback untouched.
               mCommonHolder?.let { commonholder ->
                    if (commonholder is QjVideoBaseItemHolder<*>) {
                        if (fromUser) {
                            QjStatisticHelper.operationClick(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ),
                                when (commonholder.isPlaying()){
                                    true -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    false -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                }
                            )
                        }
                        commonholder.onPlayOrPause()
                    }
                }
            }
        }

        // Flips playType. With playType 2, isDesc is false, so playType becomes 1 and both the
        // helper and the holder receive true (loop on). With playType 1, playType becomes 2 and
        // both receive false. The statistic's first label depends on whether the tapped view is
        // ll_order_desc.
        override fun showControlTips(view: View?, tips: View?) {
            val isDesc = playType == 1
            if (!isDesc) {
                QjStatisticHelper.operationClick(
                    if (view?.getId() == R.id.ll_order_desc) StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) else StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                ToastUtil.helper.showShortDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                playType = 1
                // !isDesc equals the new loop state, true just after switching to 1, so helper and
                // holder UI match playType.
                mControlHelper?.updatePlayType(!isDesc)
                updatePlayType(!isDesc)
            } else {
                QjStatisticHelper.operationClick(
                    if (view?.getId() == R.id.ll_order_desc) StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) else StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                ToastUtil.helper.showShortDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                playType = 2

                // Here !isDesc is false, matching the switch back to playType 2.
                mControlHelper?.updatePlayType(!isDesc)
                updatePlayType(!isDesc)
            }

        }

        // Passes the holder's layout position rather than mCurPosition, and isReset = false, so
        // checkAdPreview can first try stepping back inside the current holder before moving to
        // the previous list item.
        override fun playPrevious() {
            QjStatisticHelper.operationClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            var holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder)
            if (holder!=null){
                if (holder is QjVideoBaseItemHolder<*>){
                    playPreWeather(holder.getLayoutPosition(), false)
                }
            }

            // The fallback runs only when the lookup returned null, not when the holder at
            // mCurPosition is of another type.
            if (holder == null) {
                mCommonHolder?.let { holder ->
                    if (holder is QjVideoBaseItemHolder<*>){
                        playPreWeather(holder.getLayoutPosition(), false)
                    }
                }
            }
        }

        // Mirror of playPrevious: isReset = false keeps the current holder's place so checkAdNext
        // can first try the holder's next video.
        override fun playNext() {
            QjStatisticHelper.operationClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

            var holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder)
            if (holder!=null){
                if (holder is QjVideoBaseItemHolder<*>){
                    playNextWeather(holder.getLayoutPosition(), false)
                }

            }

            if (holder == null) {
                mCommonHolder?.let { holder ->
                    if (holder is QjVideoBaseItemHolder<*>){
                        playNextWeather(holder.getLayoutPosition(), false)
                    }
                }
            }
        }

        // Only the holder bound at mCurPosition is updated; there is no fallback to mCommonHolder
        // here.
        override fun onVolumeChanged(context: Context) {

            var holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
            if (holder!=null&&holder is QjVideoBaseItemHolder<*>){
                holder.onUpdateVoiceSeekbar()
            }
        }

        // Pushes the loop state to the active holder's UI; also called from onClickActiveItem so a
        // newly selected item shows the current mode.
        fun updatePlayType(playType: Boolean) {

            var holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)

            if (holder!=null&&holder is QjVideoBaseItemHolder<*>){
                holder.updatePlaytypeUI(playType)
            }
        }
    }

    /**
     * Only logs; nothing is injected here.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        Logger.info(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * The view hierarchy comes from getBindView through the generated binding, and this returns 0.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        Logger.info(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    override fun getBindView(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View {
        // Uses the fragment's own inflater and ignores container, so the root is returned
        // unattached and the binding is kept for the rest of the fragment.
        binding = QjActivityVideoLayoutBinding.inflate(getLayoutInflater())
        return binding!!.root
    }

    override fun setupView(view: View?) {
        Logger.info(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    override fun setData(data: Any?) {
        Logger.info(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * The only caller of initView, so view model, helper, adapter and tracker all stay null until
     * the base fragment triggers this lazy fetch.
     */
    override fun lazyFetchData() {

        Logger.info(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        initView()
    }

    override fun getCurrentPageId(): String {
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

    }

    /**
     * 初始化view
     */
    private fun initView() {
        // Registered here and unregistered in onDestroy; updateAd and updateConfig receive events
        // only after this line.
        EventBus.getDefault().register(this)
        setStatusBar()
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        mVideoViewModel = ViewModelProvider(this).get(QjVideoViewModel::class.java)
        // Needs binding to be non-null; the listener is set right away so the helper's controls
        // act on this fragment's holders.
        mControlHelper = QjVideoControlHelper(getActivity(), binding!!)
        mControlHelper!!.setListener(mControlListener)
        // The status view is bound before the list so the loading state shows first, and the
        // observer is attached before the refresh below.
        initStatusView()
        initRecyclerView()
        initSmartRefresh()
        initListener()
        initObserver()
        // Auto refresh invokes the refresh listener set in initSmartRefresh, so onRefresh and
        // requestData run only after the observer exists.
        binding?.videoActRefreshlayout?.autoRefresh()
    }

    /**
     * Called when an item stops being active. Releases the player in the leaving view, or the
     * stored mVideoView when no view is given, then resets the holder at the given position,
     * falling back to mCommonHolder if that lookup is null.
     */
    override fun deactivate(
        currentView: View?,
        position: Int
    ) {
        if (currentView != null) {
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentView)
            val teShuView = currentView.findViewById<View>(R.id.video_common_item_videoview)
            // The view id may belong to another view type, so the player is released only when the
            // view really is a QjQSVideoView.
            if (teShuView is QjQSVideoView) {
                teShuView.releaseInThread()
            }
        } else {
            if (mVideoView != null) {
                mVideoView!!.releaseInThread()
            }
        }

        var  holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + holder)
        if (holder!=null){
            if (holder is QjVideoBaseItemHolder<*>){
                holder.onResetVideo()
            }

        }else{
            mCommonHolder?.let {
                if (it is QjVideoBaseItemHolder<*>) {
                    it.onResetVideo()
                }
            }
        }
    }

    /**
     * Called for the item that becomes active. mCurPosition, mVideoView and the shared
     * VideoControl player are updated only when the item contains a QjQSVideoView, while
     * mCommonHolder is overwritten for every call, even with null or a non-video holder.
     */
    override fun activeOnScrolled(
        activeView: View?,
        position: Int
    ) {
        Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activeView)
        var  ll: RecyclerView.ViewHolder?
        val videoView =
            activeView?.findViewById<View>(R.id.video_common_item_videoview)
        if (videoView != null) {
            if (videoView is QjQSVideoView) {
                mCurPosition = position
                mVideoView = videoView
                VideoControl.getInstance().videoView = videoView
            }
        }
        // findViewHolderForAdapterPosition returns null when the item at that position is not laid
        // out, which is why later code needs the mCommonHolder fallback.
        ll = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        mCommonHolder = ll

        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mCommonHolder)
        // Only video holders are told to refresh their video; ad and other holders are stored but
        // not touched.
        if (ll!=null){
            if (ll is QjVideoBaseItemHolder<*>) {
                ll.onUpdateVideo()
            }
        }

    }

    /**
     * Only logs; the active item changes only through activeOnScrolled.
     */
    override fun activeOnScrolling(
        activeView: View?,
        position: Int
    ) {
        Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activeView)
    }

    /**
     * Marks the page visible, records page statistics, resumes the fallback holder, then starts
     * two config requests.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        QjStatistic.onViewPageStart(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        QjPageId.instance.pageId =
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mCommonHolder)
        mCommonHolder?.let {
            if (it is QjVideoBaseItemHolder<*>) {
                it.onResume()
            }
        }
        // Both callbacks of both requests call requestData and clear needLoadAd, so every
        // completed request, successful or failed, issues a data request and suppresses the dialog
        // ad for it.
        ConfigManager2.getInstance().fetchConfig(mContext,object : ConfigCallback{
            override fun onConfigSuccess() {
                requestData()
                needLoadAd = false
            }

            override fun onConfigFailed(errorCode: Int) {
                requestData()
                needLoadAd = false
            }
        })

        ConfigRequester.getInstance().requestConfig(mContext,"",object : AdConfigCallback{
            override fun onSuccess() {
                requestData()
                needLoadAd = false
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                requestData()
                needLoadAd = false
            }
        })
    }

    /**
     * Clears isResume so bus events stop refetching, ends the page statistic and pauses the
     * fallback holder.
     */
    override fun onPause() {
        super.onPause()
        isResume = false

        QjStatistic.onViewPageEnd(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), ""
        )
        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mCommonHolder)

        // Pausing goes through mCommonHolder only, not through the lookup at mCurPosition.
        mCommonHolder?.let {
            if (it is QjVideoBaseItemHolder<*>) {
                it.onPause()
            }
        }
    }

    /**
     * 尝试播放广告
     */
    fun checkAdPlay(it: QjVideoBaseItemHolder<*>?){
        // Replays the given holder. With any ad available, a priority ad is shown and
        // PlayAdCallback receives the holder, even a null one; without ads, onPlayVideo is called
        // directly and a null holder is simply skipped.
        if (AdManager8.instance?.hasAnyAd() == true) {
            AdManager8.instance?.let { adManager ->
                adManager.showPriorityAd(
                    requireActivity(),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    PlayAdCallback(it)
                )
            }
        } else {
            it?.onPlayVideo()
        }
    }

    /**
     * 尝试播放下一个视频，处理广告
     */
    private fun checkAdNext(it: QjVideoBaseItemHolder<*>, position: Int) {

        // Four cases. With ads and a non-null hasNext, that bean's adDesc drives a priority ad
        // before the holder's next video. With ads but no next video, an agriculture holder stops,
        // while any other holder moves on to position + 1. Without ads, the holder plays its own
        // next video if hasNext is non-null, otherwise it moves to position + 1 regardless of
        // type.
        if (AdManager8.instance?.hasAnyAd() == true) {
            val adBean: QjVideoBean? = it.hasNext()
            if (adBean != null) {
                AdManager8.instance?.let { adManager ->
                    adManager.showPriorityAd(requireActivity(), adBean.adDesc, NextAdCallback(it))
                }
            } else {
                //最后查看的视频是天气
                if (it !is QjVideoAgricultureItemHolder) {
                    // Example: position 3 with no next video scrolls toward 4 and, 50 ms later,
                    // calls playNextWeather(4), which resets item 4 to its start because isReset
                    // defaults to true.
                    position.let { pos ->
                        binding?.videoActRecyclerview?.smoothScrollToPosition(pos + 1)
                        // Delayed so the smooth scroll has started before the target is looked up;
                        // if item 4 is still unbound, playNextWeather falls back to mCommonHolder.
                        mHandler?.postDelayed({
                            playNextWeather(pos + 1)
                        }, 50)
                    }
                }
            }
        } else {
            // hasNext is only tested for null here; its bean is used only in the ad branch above.
            if (it.hasNext() != null) {
                it.onNextVideo()
            } else {
                position.let { pos ->
                    binding?.videoActRecyclerview?.smoothScrollToPosition(pos + 1)

                    mHandler?.postDelayed({
                        playNextWeather(pos + 1)
                    }, 50)
                }
            }
        }
    }

    /**
     * Mirror of checkAdNext for going back, with two differences: the jump uses an instant
     * scrollToPosition and an undelayed post, and no holder type is exempt.
     */
    private fun checkAdPreview(it: QjVideoBaseItemHolder<*>, position: Int) {
        if (AdManager8.instance?.hasAnyAd() == true) {
            val  adBean: QjVideoBean? = it.hasPreview()
            if (adBean != null) {
                AdManager8.instance?.let { adManager ->
                    adManager.showPriorityAd(
                        requireActivity(),
                        adBean.adDesc,
                        PreviewAdCallback(it)
                    )
                }
            } else {
                position.let { pos ->
                    binding?.videoActRecyclerview?.scrollToPosition(pos - 1)

                    mHandler?.post(Runnable {
                        playPreWeather(pos - 1)
                    })
                }
            }
        } else {
            // onPreVideo returning false means the holder could not step back itself, so playback
            // moves to the previous list item.
            if (!it.onPreVideo()) {
                position.let { pos ->
                    binding?.videoActRecyclerview?.scrollToPosition(pos - 1)

                    mHandler?.post(Runnable {
                        playPreWeather(pos - 1)
                    })
                }
            }
        }
    }

    /**
     * 查找页面上支持自动播放的视频，并且播放
     */
    private fun playNextWeather(position: Int, isReset: Boolean = true, isLoop: Boolean = false) {
        //先取出来界面视频在播放
        val  holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        // Starts playback at position. isReset (default true) rewinds the holder's sequence before
        // playing; the control bar and onPlayComplete pass false to keep the current place. isLoop
        // (default false) replays via checkAdPlay instead of advancing via checkAdNext.
        if (holder != null) {
            if (holder is QjVideoBaseItemHolder<*>) {
                if (isReset) {
                    holder.onResetNextVideo()
                }

                // isLoop is true only from onPlayComplete when playType is 1.
                if (isLoop) {
                    checkAdPlay(holder)
                } else {
                    checkAdNext(holder, position)
                }
            } else if (holder is CommItemAdHolder) {
                //广告holder,跳过
                val pos = position + 1
                binding?.videoActRecyclerview?.smoothScrollToPosition(pos)
                // Unlike the fallback branch below, this recursion runs immediately without the 50
                // ms delay.
                playNextWeather(pos)
            }
        }

        // Only a null lookup reaches the fallback, which uses mCommonHolder but still passes the
        // requested position on.
        if (holder == null) {
            mCommonHolder?.let {
                if (it is QjVideoBaseItemHolder<*>) {
                    if (isReset) {
                        it.onResetNextVideo()
                    }
                    if (isLoop) {
                        checkAdPlay(it)
                    } else {
                        checkAdNext(it, position)
                    }

                }else if(it is CommItemAdHolder) {
                    //广告holder,跳过
                    val pos = position + 1
                    binding?.videoActRecyclerview?.smoothScrollToPosition(pos)
                    // The delay lets the smooth scroll start before the next position is looked
                    // up.
                    mHandler?.postDelayed({
                        playNextWeather(pos)
                    }, 50)
                }
            }
        }
    }

    /**
     * Mirror of playNextWeather for the previous direction: rewinds with onResetPreVideo, advances
     * through checkAdPreview, and skips ad items toward position - 1.
     */
    private fun playPreWeather(position: Int, isReset: Boolean = true, isLoop: Boolean = false) {
        //先取出来界面视频在播放
        val  holder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            if (holder is QjVideoBaseItemHolder<*>) {
                if (isReset) {
                    holder.onResetPreVideo()
                }
                if (isLoop) {
                    checkAdPlay(holder)
                } else {
                    checkAdPreview(holder, position)
                }
            } else if (holder is CommItemAdHolder) {
                //广告holder,跳过
                val pos = position - 1
                binding?.videoActRecyclerview?.scrollToPosition(pos)
                mHandler?.postDelayed({
                    playPreWeather(
                        pos
                    )
                }, 50)
            }
        }

        // As in playNextWeather, the fallback is taken only when the lookup returned null.
        if (holder == null) {
            mCommonHolder?.let { v: RecyclerView.ViewHolder? ->
                if (v is QjVideoBaseItemHolder<*>) {
                    if (isReset) {
                        v.onResetPreVideo()
                    }
                    if (isLoop) {
                        checkAdPlay(v)
                    } else {
                        checkAdPreview(v, position)
                    }
                } else if (v is CommItemAdHolder) {
                    //广告holder,跳过
                    val pos = position - 1
                    binding?.videoActRecyclerview?.scrollToPosition(pos)
                    mHandler?.postDelayed({
                        playPreWeather(
                            pos
                        )
                    }, 50)
                }
            }
        }
    }

    /**
     * Sets up the list. The layout manager must be a LinearLayoutManager, because
     * ItemPositionGetter casts it. The enable listener asks the adapter for its current child
     * list. The adapter starts with mList, still empty at this point, and gets this fragment as
     * both listener and video callback.
     */
    private fun initRecyclerView() {
        binding?.videoActRecyclerview?.initLayoutManager(requireActivity())
        binding?.videoActRecyclerview?.setEnableListener {
            mVideoAdapter?.getCurrentChildRecyclerView()
        }
        // Keeps up to five off-screen item views cached without rebinding.
        binding?.videoActRecyclerview?.setItemViewCacheSize(5)
        mVideoAdapter = QjVideoAdapter(requireActivity(), mList, this)
        mVideoAdapter!!.setVideoCallback(this)
        binding?.videoActRecyclerview?.adapter = mVideoAdapter

        val calculatorHelper = ItemPositionGetter(
            binding?.videoActRecyclerview?.layoutManager as LinearLayoutManager,
            binding?.videoActRecyclerview
        )

        // The tracker calls back into activeOnScrolled, activeOnScrolling and deactivate on this
        // fragment.
        mCalculator = ItemVisibilityTracker(calculatorHelper, this@QjVideoFragment)
        binding?.videoActRecyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Scroll state changes are forwarded to mMainCallback; a null callback is skipped.
                mMainCallback?.scrollStateChanged(newState)

            }
        })
    }

    /**
     * Styles the refresh header, blocks content interaction while refreshing, and routes
     * pull-to-refresh to onRefresh.
     */
    private fun initSmartRefresh() {
        binding?.videoActClassheader?.setTitleColor(R.color.app_theme_text_color_40)
        binding?.videoActClassheader?.setDotColor(R.color.app_theme_text_color_40)
        binding?.videoActClassheader?.setIsNeedSuccessLogo(false)
        binding?.videoActRefreshlayout!!.setDisableContentWhenRefresh(true)

        //下拉刷新设置监听事件
        binding?.videoActRefreshlayout!!.setOnRefreshListener(this)
    }

    private fun initListener() {
        // Second scroll listener, separate from the one in initRecyclerView; it watches which view
        // types sit at the edges of the visible range.
        binding?.videoActRecyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var newState = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                this.newState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is visible, such as an empty list, so getItemViewType is never called with -1.
                if (firstVisibleItemPosition < 0) {
                    return
                }
                if (mVideoAdapter == null) {
                    return
                }
                // Example: first visible item of type 3 and last of another type gives
                // setNewsBackground(true) and setNewsRefreshing(..., false).
                val mItemViewType = mVideoAdapter!!.getItemViewType(firstVisibleItemPosition)
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                val visibleItemViewType = mVideoAdapter!!.getItemViewType(lastVisibleItemPosition)

                // Told whether the last visible item has view type 3.
                ServiceLocator.getInstance()
                    .getService(QjNewsServerDelegate::class.java).setNewsRefreshing(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), visibleItemViewType == 3
                    )
                // Background follows whether the first visible item has view type 3.
                if (3 == mItemViewType) {
                    mVideoAdapter!!.setNewsBackground(true)
                } else {
                    mVideoAdapter!!.setNewsBackground(false)
                }
            }
        })

        // Both views route to onClick.
        binding?.videoActRefreshrlyt?.setOnClickListener(this)
        binding?.videoActBack?.setOnClickListener(this)
    }

    /**
     * 对外暴露返回键处理事件
     */
    override fun toKeyCodeBack(listener: AppBaseFragment.KeyBackListener?) {
        // Nothing happens while the activity is finishing. In full screen, the back press goes to
        // the holder at mCurPosition, and only weather and agriculture holders react; the listener
        // is not called in that branch. Otherwise back() shows the exit ad dialog.
        if (!requireActivity().isFinishing) {

            // videoIsFull is set by onEnterFull and cleared by onQuitFull.
            if (AdManager8.instance?.videoIsFull == true) {
                var holder: RecyclerView.ViewHolder? =
                    binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (holder!=null){
                    if (holder is QjVideoWeatherItemHolder){
                        holder.onBackPressed()
                    }else if (holder is QjVideoAgricultureItemHolder){
                        holder.onBackPressed()
                    }
                }
            } else {
                back(listener)
            }
        }
    }

    /**
     * Receives each load result. A null result counts as failure: the refresh finishes as failed
     * and the error view replaces the loading view only when the adapter has no items, so a failed
     * reload keeps existing content. A non-null result hides the error view and replaces the list.
     */
    private fun initObserver() {
        mVideoViewModel?.responseData?.observe(this, Observer {
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it?.toString())
            if (it == null) {
                complete(false)
                //这里区分是加载页面错误，还是加载更多错误，加载页面错误就显示无网络，加载更多错误不显示无网络
                if (mVideoAdapter != null && mVideoAdapter!!.itemCount <= 0) {

                    EmptyStateHelper.getInstance()
                        .setLoadingState(false, binding?.videoActNetworkErrorview)
                    EmptyStateHelper.getInstance()
                        .setErrorState(true, binding?.videoActNetworkErrorview)
                }
                return@Observer
            }

            EmptyStateHelper.getInstance().setErrorState(false, binding?.videoActNetworkErrorview)

            //加载成功更新数据
            mList = it
            if (mVideoAdapter != null) {
                mVideoAdapter!!.replace(it)
            }

            // Finishes the refresh as successful; complete() can still report failure if the
            // network dropped in the meantime.
            complete(true)
            // needLoadAd is set by initCurrentData and the retry clicks, and cleared by onRefresh
            // and the config callbacks in onResume.
            if (needLoadAd) {
                loadAd()
            }
            // The tracker is reset 50 ms later so it chooses the active item again from the
            // refreshed list.
            mHandler?.postDelayed({
                reset()
            }, 50)

        })
    }

    /**
     * Starts empty and is handed to the adapter in initRecyclerView; each successful response
     * replaces it.
     */
    private var mList: List<CommItemBean> =
        ArrayList()

    /**
     * Only shows a toast and records a statistic; the definition itself is not changed here.
     */
    override fun onDefinitionClick(viewId: View?) {
        ToastUtil.helper.showShortDefault(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        QjStatisticHelper.operationClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * Records a statistic only; progress is not applied here.
     */
    override fun onFullVideoSeekChanged(progress: Int) {
        QjStatisticHelper.operationClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * Records a statistic with a label chosen by the current playing state; the toggle itself is
     * not performed here.
     */
    override fun onFullPlayOrPauseClick(viewId: View?) {

        var holder: RecyclerView.ViewHolder? =
            binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (holder!=null&&holder is QjVideoBaseItemHolder<*>){
            QjStatisticHelper.operationClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                when(holder.isPlaying()){
                    true ->StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    false ->StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                }
            )
        }

    }

    /**
     * Records the statistic, then applies the new volume progress through the control helper.
     */
    override fun onVoiceSeek(curProcess: Int) {
        QjStatisticHelper.operationClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        mControlHelper?.seekToProgress(curProcess)
    }

    /**
     * Opens the feedback UI through the control helper after recording the click.
     */
    override fun onFeedback() {
        QjStatisticHelper.operationClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        mControlHelper?.showFeedback()

    }

    /**
     * Delegates to the control helper; in the shown code, playType changes only in
     * mControlListener.showControlTips.
     */
    override fun onOrderClick(view: View?, tips: View?) {

        mControlHelper?.showControlTips(view, tips)
    }

    /**
     * Chooses the statistic by holder type, weather or agriculture; other holders and a null
     * lookup record nothing, and progress is not applied here.
     */
    override fun onVideoSeekChanged(progress: Int) {


        var holder: RecyclerView.ViewHolder? =
            binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (holder!=null){
            if (holder is QjVideoWeatherItemHolder){
                QjStatisticHelper.videoPlayClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }else if (holder is QjVideoAgricultureItemHolder){
                QjStatisticHelper.farmingPlayClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }

    }

    /**
     * Hides the control bar and sets videoIsFull so toKeyCodeBack sends back presses to the
     * holder.
     */
    override fun onEnterFull() {

        binding?.includeCtrlLayout?.videoActCtlRootview?.visibility = View.GONE
        AdManager8.instance?.videoIsFull = true
        QjStatistic.onViewPageStart(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

    }

    /**
     * Reverses onEnterFull: shows the control bar, clears the flag and ends the full-screen page
     * statistic.
     */
    override fun onQuitFull() {
        binding?.includeCtrlLayout?.videoActCtlRootview?.visibility = View.VISIBLE
        AdManager8.instance?.videoIsFull = false
        QjStatistic.onViewPageEnd(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), ""
        )
    }

    /**
     * Status values 0, 4, 5 and 6 update the controls with false; every other status updates them
     * with true.
     */
    override fun onPlayStatus(
        videoIndex: Int,
        status: Int,
        videoBean: QjVideoBean?
    ) {
        Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + status)
        when (status) {
            0, 4, 5, 6 -> mControlHelper?.updateControls(false,videoBean)
            else -> mControlHelper?.updateControls(true,videoBean)
        }
    }

    /**
     * videoIndex is used as the adapter position. Example: video 2 ends with playType 2, giving
     * playNextWeather(2, false, false) and checkAdNext on holder 2; with playType 1 the same
     * holder is replayed through checkAdPlay.
     */
    override fun onPlayComplete(videoIndex: Int) {
        Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoIndex)
        playNextWeather(videoIndex, false,playType == 1)
    }

    /**
     * Statistics only, labelled by holder type and current playing state; playback is not toggled
     * here.
     */
    override fun onPlayOrPauseClick(viewId: View?) {
        val  holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (holder!=null){
            if (holder is QjVideoWeatherItemHolder){
                QjStatisticHelper.videoPlayClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    when(holder.isPlaying()){
                        true -> StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        false -> StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    }
                )
            }else if (holder is QjVideoAgricultureItemHolder){
                QjStatisticHelper.farmingPlayClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    when(holder.isPlaying()) {
                        true -> StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        false -> StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    }
                )
            }
        }
    }

    /**
     * Statistic only for taps on the full-screen frame.
     */
    override fun onFullFrameClick(viewId: View?) {
        QjStatisticHelper.fullPageClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * Statistic only; leaving full screen happens elsewhere.
     */
    override fun onFullBackClick(viewId: View?) {
        QjStatisticHelper.fullPageClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * Chooses the statistic by holder type; entering full screen happens elsewhere.
     */
    override fun onEnterFullClick(viewId: View?) {

        val  holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (holder!=null){
            if (holder is QjVideoWeatherItemHolder){
                QjStatisticHelper.videoPlayClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }else if (holder is QjVideoAgricultureItemHolder){
                QjStatisticHelper.farmingPlayClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }

    }

    /**
     * Same holder-type choice as onEnterFullClick, for frame taps.
     */
    override fun onFrameClick(viewId: View?) {

        val  holder: RecyclerView.ViewHolder? =  binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
        if (holder!=null){
            if (holder is QjVideoWeatherItemHolder){
                QjStatisticHelper.videoPlayClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }else if (holder is QjVideoAgricultureItemHolder){
                QjStatisticHelper.farmingPlayClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }

    }

    /**
     * Statistic only; onQuitFull does the layout change.
     */
    override fun onQuitFullClick(viewId: View?) {
        QjStatisticHelper.operationClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * Statistic only for the back press in full screen.
     */
    override fun onFullBackPressed() {
        QjStatisticHelper.fullPageClick(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player is released and destroyed before the bus registration made in initView is
        // removed.
        mVideoView?.release()
        mVideoView?.destroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        // Only releases the player; it is not destroyed, so later use can still happen.
        mVideoView?.release()
    }

    /**
     * 设置状态栏
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun setStatusBar() {
        // Gives the placeholder the status bar's height so content starts below it; the cast
        // requires margin layout params, and getActivity()!! throws if the fragment is detached.
        val  layoutParams: ViewGroup.MarginLayoutParams
        layoutParams = binding?.weatherPlaceholderLeft?.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.height = StatusBarUtil2.getStatusBarHeight(requireActivity())
        binding?.weatherPlaceholderLeft?.setLayoutParams(layoutParams)
        StatusBarUtil2.setStatusBarLightMode(getActivity()!!)
    }

    /**返回事件*/
    private fun back(listener: AppBaseFragment.KeyBackListener?) {
        // Shows the exit ad dialog; ExitTipListener receives the original back listener.
        ExitAdDialog2.showAdWithCallback(
            getActivity(),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            ExitTipListener(listener)
        )
    }

    /**
     * Applies the publish date, video id and auto-play flag to the adapter, arms needLoadAd so the
     * next successful load shows the dialog ad, then requests data.
     */
    override fun initCurrentData(
        videoPublishDate: String?,
        videoId: String?,
        videoAutoPlay: Boolean
    ){
        StatusBarUtil2.setStatusBarLightMode(requireActivity())
        mVideoAdapter?.setPublishDate(videoPublishDate)
        mVideoAdapter?.setVideoId(videoId)
        mVideoAdapter?.setAutoPlay(videoAutoPlay)
        needLoadAd = true
        // Scrolls to the top unless an existing adapter is empty, e.g. an adapter with 0 items
        // skips the scroll.
        if (mVideoAdapter == null || mVideoAdapter!!.itemCount != 0) {
            binding?.videoActRecyclerview?.scrollToPosition(0)
        }
        //加载数据
        requestData()
    }

    /**
     * Offline, it shows a toast, shows the error view only when the adapter is empty, and ends the
     * refresh as failed; note that the refresh is finished only when the adapter exists. Online,
     * it hides the error view and asks the view model, whose answer arrives in initObserver.
     */
    private fun requestData() {
        val isNetAvailable = AppUtils.isNetworkAvailable(requireActivity())
        if (!isNetAvailable) {
            ToastUtils.showLongToast( getResources().getString(R.string.comm_network_error_tips))
            if (mVideoAdapter != null) {
                if (mVideoAdapter!!.itemCount <= 0) {
                    EmptyStateHelper.getInstance()
                        .setErrorState(true, binding?.videoActNetworkErrorview)
                }

                binding?.videoActRefreshlayout?.finishRefresh(false)
            }

            return
        }
        EmptyStateHelper.getInstance().setErrorState(false, binding?.videoActNetworkErrorview)
        mVideoViewModel?.requestData(requireActivity())
    }

    /**
     * Null check covers calls made before initRecyclerView built the tracker.
     */
    private fun reset() {
        if (mCalculator != null) {
            mCalculator!!.reset()
        }
    }

    /**
     * The network is checked again here: when offline, the refresh ends as failed whatever
     * isSucess says, and refreshing is not re-enabled.
     */
    private fun complete(isSucess: Boolean) {
        if (!AppUtils.isNetworkAvailable(requireActivity())) {
            ToastUtils.showLongToast(getResources().getString(R.string.comm_network_error_tips))
            binding?.videoActRefreshlayout?.finishRefresh(false)
            return
        }
        binding?.videoActRefreshlayout?.setEnableRefresh(true)
        binding?.videoActRefreshlayout?.finishRefresh(isSucess) //传入false表示刷新失败
    }

    /**初始化无网络页面*/
    private fun initStatusView() {
        // Both retry buttons request data and arm needLoadAd so a successful retry shows the
        // dialog ad.
        EmptyStateHelper.getInstance()
            .bindStatusView(requireActivity(), binding?.videoActNetworkErrorview,
                object : RetryClickListener {
                    override fun clickEmptyRetry() {
                        requestData()
                        needLoadAd = true
                    }

                    override fun clickErrorRetry() {
                        requestData()
                        needLoadAd = true
                    }
                })
        // The loading state stays until the observer's failure branch or setErrorState replaces
        // it.
        EmptyStateHelper.getInstance()
            .setLoadingState(true, binding?.videoActNetworkErrorview)
    }

    /**
     * The click is passed to Tracker first; only the refresh button is handled, by refreshing and
     * scrolling back to the top.
     */
    override fun onClick(viewId: View?) {
        Tracker.onClick(viewId)
        if (viewId?.getId() == binding?.videoActRefreshrlyt?.getId()) {
            binding?.videoActRefreshlayout?.autoRefresh()
            binding?.videoActRecyclerview?.smoothScrollToPosition(0)
        }
    }

    /**
     * Lets the tracker select the clicked item, then syncs the volume bar and loop indicator of
     * the holder at mCurPosition.
     */
    override fun onClickActiveItem(position: Int) {
        mCalculator?.onPositionSelected(position)
        mControlListener.onVolumeChanged(requireActivity())
        mControlListener.updatePlayType(playType == 1)
    }

    /**
     * Smooth-scrolls to the last visible position, bringing a partly visible last item fully into
     * view.
     */
    override fun onClickTabForMore() {
        binding?.videoActRecyclerview?.layoutManager?.let { layoutManager ->
            val lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            binding?.videoActRecyclerview?.smoothScrollToPosition(lastVisibleItemPosition)
        }
    }

    /**
     * Writes the page id and content into the shared VIDEO_TAB item before reporting, so the
     * values stay set on it after this call.
     */
    override fun onStatisticResume(position: String?, content: String?) {
        val tab: QjMainTabItem = QjMainTabItem.VIDEO_TAB
        tab.pageId = position
        tab.elementContent = content
        QjStatisticHelper.tabClick(tab)
    }

    /**
     * A pull-to-refresh reloads without the dialog ad.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {  //下拉刷新执行的逻辑
        requestData()
        needLoadAd = false
    }

    /**
     * Created with the looper of the thread that builds the fragment; all delayed next, previous
     * and tracker-reset steps run on it.
     */
    var mHandler: Handler? = Handler()
    /**
     * When true, the next successful load calls loadAd once the adapter is filled.
     */
    var needLoadAd : Boolean = false
    /**
     * Shows a dialog ad; when it closes, the holder at mCurPosition plays again if it is a video
     * holder, with no fallback to mCommonHolder.
     */
    private fun loadAd() {
        AdManager8.instance?.let { adManager ->
            adManager.showDialogAd(
                requireActivity(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), false,
                object : AdCallback5() {
                    override fun onAdClosed() {
                        var holder: RecyclerView.ViewHolder? =
                            binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                        if (holder!=null&&holder is QjVideoBaseItemHolder<*>){
                            holder.playVideo()
                        }
                    }
                })
        }
    }

    /**
     * Forces full width and wrap-content height, and sets only the bottom margin: the common
     * margin in compact mode, otherwise the dp_140 dimension.
     */
    fun setTabBottomMargin(viewGroup: ViewGroup) {
        val layoutParams = viewGroup.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val normalMargin = requireActivity().resources.getDimension(R.dimen.common_top_or_bottom_margin).toInt()
        val largeMargin = requireActivity().resources.getDimension(R.dimen.dp_140).toInt()
        if (AppConfig2.isCompactMode()) {
            layoutParams.setMargins(0, 0, 0, normalMargin)
        } else {
            layoutParams.setMargins(0, 0, 0, largeMargin)
        }
        viewGroup.layoutParams = layoutParams
    }

    /**
     * Delivered on the main thread; data is refetched only while the page is resumed.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateAd(event: UpdateAdEvent?) {
        if (isResume) {
            requestData()
        }
    }

    /**
     * Same rule as updateAd: refetches only while resumed.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateConfig(event: UpdateConfigEvent?) {
        if (isResume) {
            requestData()
        }
    }
}
