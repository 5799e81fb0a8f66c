/*
 * Runs a vertically scrolling video feed: a RecyclerView of video and ad items fed by a view
 * model, a visibility tracker that picks the active item, and a control helper that drives the
 * shared playback controls. Data goes from requestData through the view model's responseData
 * observer into the adapter, and then the tracker is reset. Active-item callbacks record
 * mCurPosition, mVideoView and mCommonHolder. Most control actions look up the holder at
 * mCurPosition and fall back to mCommonHolder when that position has no bound holder. Next and
 * previous playback walk positions one at a time, skip ad holders, and may show an interstitial ad
 * first. initView must run first, because it creates the helper, adapter and tracker that the
 * later callbacks dereference.
 */
package com.module.video.activity

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemAdHolder
import com.comm.common_sdk.event.UpdateAdEvent
import com.comm.common_sdk.event.UpdateConfigEvent
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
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
import com.service.video.QjFeedbackService
import com.service.video.bean.QjVideoBean
import com.pelnovo.tianqi.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.ActiveItemCallback
import unnamed.AdCallback5
import unnamed.AdConfigCallback
import unnamed.AdManager8
import unnamed.AppUtils
import unnamed.ConfigCallback
import unnamed.ConfigManager2
import unnamed.ConfigRequester
import unnamed.EmptyStateHelper
import unnamed.ItemPositionGetter
import unnamed.ItemVisibilityTracker
import unnamed.NewsLoadListener
import unnamed.ServiceLocator
import unnamed.StatusBarUtil2
import unnamed.RetryClickListener
import unnamed.ToastUtil
import unnamed.ToastUtils
import unnamed.ToggleTarget
import unnamed.VideoItemCallback
import unnamed.WindowUtils
import unnamed.tx1
import unnamed.VideoControl

/**
 * Implements the news-load, video-item, active-item and click interfaces, so the adapter, the
 * visibility tracker, the refresh layout and the two header buttons all report back to this one
 * activity.
 */
class QjVideoActivity : BaseBusinessActivity<QjActivityVideoLayoutBinding>(),
    NewsLoadListener,
    VideoItemCallback,
    ActiveItemCallback,
    View.OnClickListener {

    /**
     * The holder last reported active by activeOnScrolled. It is the fallback whenever
     * findViewHolderForAdapterPosition returns null for mCurPosition, which happens when that item
     * is not currently laid out. It can also hold null or a non-video holder.
     */
    var mCommonHolder: RecyclerView.ViewHolder? = null
    /**
     * The player of the active item. It is released in onStop and onDestroy, and in deactivate
     * when no item view is passed.
     */
    var mVideoView: QjQSVideoView? = null
    /**
     * Starts empty and is handed to the adapter at construction. Each successful response replaces
     * it as a whole and pushes it to the adapter through replace.
     */
    private var mList: List<CommItemBean> = ArrayList()
    var mVideoId: String? = null
    var mPublishDate: String? = null
    /**
     * Read from the intent in initIntent. It defaults to false when the extra is absent or the
     * intent is null.
     */
    var mAutoPlay = false
    var mVideoViewModel: QjVideoViewModel? = null
    /**
     * Created with the no-argument constructor while the activity is built, so its messages run on
     * the main thread. The delayed retries in playPreWeather, playNextWeather, checkAdNext and
     * initObserver go through it.
     */
    var mHandler: Handler? = Handler()
    /**
     * Decides which item is active from the layout manager's positions. The data observer resets
     * it after each load, and onClickActiveItem tells it which position was selected.
     */
    var mCalculator: ItemVisibilityTracker? = null
    var mControlHelper: QjVideoControlHelper? = null
    var mVideoAdapter: QjVideoAdapter? = null
    private var mContext: FragmentActivity? = null
    /**
     * True between onResume and onPause. The two event-bus subscribers reload data only while it
     * is set.
     */
    var isResume = false
    /**
     * A value of 1 is the single mode and 2 is sequential; it starts at 2. onPlayComplete passes
     * playType == 1 as isLoop, so in mode 1 the finished item replays instead of advancing.
     */
    var playType = 2
    /**
     * Adapter position of the active video. Only activeOnScrolled sets it, and only when the
     * active item contains a QjQSVideoView with the expected id.
     */
    var mCurPosition = 0

    /**
     * Bridges the control helper's actions to the active item. Because the property is private and
     * has no declared type, Kotlin keeps the anonymous object type, so onClickActiveItem can call
     * the extra method updatePlayTypeUi directly.
     */
    private val mControlListener =
        object : ToggleTarget {
            // Refreshes the volume seek bar only when the holder at mCurPosition is bound; there
            // is no mCommonHolder fallback here.
            override fun onVolumeChanged(context: Context) {
                val holder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (holder != null) {
                    if (holder is QjVideoBaseItemHolder<*>) {
                        holder.onUpdateVoiceSeekbar()
                    }
                }
            }

            // Unlike the other members, this dereferences binding with !!, so it throws if called
            // while binding is null. It returns false when neither the bound holder nor
            // mCommonHolder is a video holder.
            override fun isPlaying(): Boolean? {
                val holder = binding!!.videoActRecyclerview.findViewHolderForAdapterPosition(mCurPosition)
                if (holder != null && holder is QjVideoBaseItemHolder<*>) {
                    return holder.isPlaying()
                } else if (holder == null && mCommonHolder != null && mCommonHolder is QjVideoBaseItemHolder<*>) {
                    return (mCommonHolder as QjVideoBaseItemHolder<*>).isPlaying()
                }
                return false
            }

            // The two blocks are exclusive, because the second requires holder to be null.
            // fromUser only decides whether the click is reported. The reported label is picked
            // from isPlaying before the toggle runs.
            override fun togglePlay(fromUser: Boolean) {
                val holder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + holder)
                if (holder != null && holder is QjVideoBaseItemHolder<*>) {
                    if (fromUser) {
                        QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()), if(holder.isPlaying()) {tx1.a(byteArrayOf(), byteArrayOf())} else {tx1.a(byteArrayOf(), byteArrayOf())})
                    }
                    holder.onPlayOrPause()
                }
                if (holder == null && mCommonHolder != null && mCommonHolder is QjVideoBaseItemHolder<*>) {
                    val commonHolder = mCommonHolder as QjVideoBaseItemHolder<*>
                    if (fromUser) {
                        QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()), if(commonHolder.isPlaying()) {tx1.a(byteArrayOf(), byteArrayOf())} else {tx1.a(byteArrayOf(), byteArrayOf())})
                    }
                    commonHolder.onPlayOrPause()
                }
            }

            // Flips playType between 2 and 1. isSingle captures the old mode, so the helper and
            // the UI receive the new one. Example: with playType 2, isSingle is false, so playType
            // becomes 1 and updatePlayType(true) is called. From 1 it becomes 2 with
            // updatePlayType(false). The event label depends on whether view has the id
            // ll_order_desc.
            override fun showControlTips(view: View?, tips: View?) {
                val isSingle = playType == 1
                if (!isSingle) {
                    QjStatisticHelper.operationClick(if (view != null && view.id == R.id.ll_order_desc) {tx1.a(byteArrayOf(), byteArrayOf())} else {tx1.a(byteArrayOf(), byteArrayOf())}, tx1.a(byteArrayOf(), byteArrayOf()))
                    ToastUtil.showShortDefault(tx1.a(byteArrayOf(), byteArrayOf()))
                    playType = 1
                    mControlHelper?.updatePlayType(!isSingle)
                    updatePlayTypeUi(!isSingle)
                } else {
                    QjStatisticHelper.operationClick(if (view != null && view.id == R.id.ll_order_desc) {tx1.a(byteArrayOf(), byteArrayOf())} else {tx1.a(byteArrayOf(), byteArrayOf())}, tx1.a(byteArrayOf(), byteArrayOf()))
                    ToastUtil.showShortDefault(tx1.a(byteArrayOf(), byteArrayOf()))
                    playType = 2
                    mControlHelper?.updatePlayType(!isSingle)
                    updatePlayTypeUi(!isSingle)
                }
            }

            // The argument is true for single mode (playType 1). Only a holder bound at
            // mCurPosition is updated.
            fun updatePlayTypeUi(playType: Boolean) {
                val holder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (holder != null && holder is QjVideoBaseItemHolder<*>) {
                    holder.updatePlaytypeUI(playType)
                }
            }

            // Passes isReset false, so playNextWeather does not reset the current item before
            // choosing whether to advance or show an ad.
            override fun playNext() {
                QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
                val holder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + holder)
                if (holder != null && holder is QjVideoBaseItemHolder<*>) {
                    playNextWeather(holder.layoutPosition, false)
                }
                if (holder == null && mCommonHolder != null && mCommonHolder is QjVideoBaseItemHolder<*>) {
                    playNextWeather((mCommonHolder as QjVideoBaseItemHolder<*>).layoutPosition, false)
                }
            }

            // Mirrors playNext and walks backwards through playPreWeather, again without resetting
            // the current item.
            override fun playPrevious() {
                QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
                val holder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + holder)
                if (holder != null && holder is QjVideoBaseItemHolder<*>) {
                    playPreWeather(holder.layoutPosition, false)
                }
                if (holder == null && mCommonHolder != null && mCommonHolder is QjVideoBaseItemHolder<*>) {
                    playPreWeather((mCommonHolder as QjVideoBaseItemHolder<*>).layoutPosition, false)
                }
            }
        }

    /**
     * Order matters. The view model and control helper must exist before the observers and
     * listeners use them. initIntent must run before initRecyclerView, because the adapter
     * receives the publish date, video id and auto-play flag. The event-bus registration here is
     * undone in onDestroy.
     */
    override fun initView() {
        EventBus.getDefault().register(this);

        StatusBarUtil2.setStatusBarColorWithAlpha(
            this,
            resources.getColor(R.color.app_theme_bg_color),
            0
        )

        WindowUtils.setStatusBarMode(
            this,
            true,
            false
        )

        mVideoViewModel = ViewModelProvider(this).get(QjVideoViewModel::class.java)

        mControlHelper = QjVideoControlHelper(this, binding)
        mControlHelper!!.setListener(mControlListener)

        mContext = this

        initIntent()
        initStatusView()
        initRecyclerView()
        initSmartRefresh()
        initListener()
        initObserver()

        // Fires the refresh listener installed in initSmartRefresh, which leads to onRefresh and
        // then requestData, so it must come after initSmartRefresh.
        binding!!.videoActRefreshlayout.autoRefresh();

        loadAd()
        binding!!.root.setPadding(0, 0, 0, 0)
    }

    /**
     * Applies the same theme-colored status bar with alpha 0 and the same status bar mode that
     * initView sets.
     */
    private fun setStatus() {
        StatusBarUtil2.setStatusBarColorWithAlpha(
            this,
            resources.getColor(R.color.app_theme_bg_color),
            0
        )
        WindowUtils.setStatusBarMode(this, true, false)
    }

    /**
     * Each value that is missing stays null, or false for the auto-play flag.
     */
    private fun initIntent() {
        val intent = intent
        if (intent != null) {
            mPublishDate = intent.getStringExtra(tx1.a(byteArrayOf(), byteArrayOf()))
            mVideoId = intent.getStringExtra(tx1.a(byteArrayOf(), byteArrayOf()))
            mAutoPlay = intent.getBooleanExtra(tx1.a(byteArrayOf(), byteArrayOf()), false)
        }
    }

    /**
     * Both the empty and the error retry buttons reissue requestData. The view starts in the
     * loading state until the first response or failure.
     */
    private fun initStatusView() {
        EmptyStateHelper.getInstance().bindStatusView(
            this,
            binding!!.videoActNetworkErrorview,
            object : RetryClickListener {
                override fun clickEmptyRetry() {
                    requestData()
                }

                override fun clickErrorRetry() {
                    requestData()
                }
            })
        EmptyStateHelper.getInstance().setLoadingState(true, binding!!.videoActNetworkErrorview)
    }

    /**
     * The cast to LinearLayoutManager below requires initLayoutManager to have installed one;
     * otherwise it throws. The item position getter and the visibility tracker both read positions
     * through that manager.
     */
    private fun initRecyclerView() {
        binding!!.videoActRecyclerview.initLayoutManager(this)
        // The supplier returns null until mVideoAdapter is assigned a few lines below.
        binding!!.videoActRecyclerview.setEnableListener { mVideoAdapter?.getCurrentChildRecyclerView() }
        // 缓存个数
        binding!!.videoActRecyclerview.setItemViewCacheSize(5)

        // The adapter is built on the current, initially empty mList. Later data arrives through
        // replace in initObserver, not through this constructor.
        mVideoAdapter = QjVideoAdapter(this, mList)
        mVideoAdapter?.setVideoCallback(this)
        mVideoAdapter?.setPublishDate(mPublishDate)
        mVideoAdapter?.setVideoId(mVideoId)
        mVideoAdapter?.setAutoPlay(mAutoPlay)
        binding!!.videoActRecyclerview.adapter = mVideoAdapter

        val rcvManager =
            binding!!.videoActRecyclerview.layoutManager as LinearLayoutManager
        val positionGetter = ItemPositionGetter(rcvManager, binding!!.videoActRecyclerview)
        mCalculator = ItemVisibilityTracker(positionGetter, this)
    }

    /**
     * With content disabled while refreshing, the list takes no touches during a reload. The
     * activity itself is the refresh listener, so onRefresh handles both pull-to-refresh and
     * autoRefresh.
     */
    private fun initSmartRefresh() {
        binding!!.videoActClassheader?.setTitleColor(R.color.app_theme_text_color_40)
        binding!!.videoActClassheader?.setDotColor(R.color.app_theme_text_color_40)
        binding!!.videoActClassheader?.setIsNeedSuccessLogo(false)
        binding!!.videoActRefreshlayout.setDisableContentWhenRefresh(true)
        binding!!.videoActRefreshlayout.setOnRefreshListener(this)
    }

    private fun initListener() {
        // On every scroll event, reads the view types of the first and last visible items. View
        // type 3 triggers the news-related handling below.
        binding!!.videoActRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var newState = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                this.newState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val manager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisLastPos = manager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when nothing is visible, and this guard
                // keeps getItemViewType from receiving it. Once the first position is valid, the
                // last visible position is valid as well.
                if (firstVisLastPos < 0) return
                if (mVideoAdapter == null) return
                val firstType: Int = mVideoAdapter!!.getItemViewType(firstVisLastPos)

                val lastVisPos = manager.findLastVisibleItemPosition()
                val lastType = mVideoAdapter!!.getItemViewType(lastVisPos)

                // Tells the news delegate whether the last visible item has view type 3.
                ServiceLocator.getInstance()
                    .get(
                        QjNewsServerDelegate::class.java
                    )
                    .setNewsRefreshing(tx1.a(byteArrayOf(), byteArrayOf()), 3 == lastType)

                // 控制新闻页背景
                if (firstType == 3) {
                    // While the first visible item has type 3, every scroll event also asks the
                    // feedback service to open its page. The safe call skips this when the locator
                    // returns no service.
                    mVideoAdapter!!.setNewsBackground(true)

                    ServiceLocator.getInstance()
                        .get(QjFeedbackService::class.java)
                        ?.openFeedbackPage(this@QjVideoActivity)
                } else {
                    mVideoAdapter!!.setNewsBackground(false)
                }
            }
        })

        // Both header buttons are routed to onClick, which tells them apart by view id.
        binding!!.videoActRefreshrlyt.setOnClickListener(this)
        binding!!.videoActBack.setOnClickListener(this)
    }

    private fun initObserver() {
        // A non-null list clears the empty state, replaces the data, finishes the refresh as a
        // success, and resets the tracker on a later message so it re-reads positions after the
        // new items arrive. A null result finishes the refresh as a failure and shows the empty
        // state only if the adapter has no items, so earlier data stays visible.
        mVideoViewModel?.responseData?.observe(this) {
            Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + it)
            if (it != null) {
                EmptyStateHelper.getInstance()
                    .setEmptyState(false, binding!!.videoActNetworkErrorview)
                mList = it
                mVideoAdapter?.replace(mList)
                complete(true)
                mHandler?.postDelayed({ reset() }, 50)
            } else {
                complete(false)
                if (mVideoAdapter != null) {
                    if (mVideoAdapter!!.getItemCount() <= 0) {
                        EmptyStateHelper.getInstance().setEmptyState(
                            true,
                            binding!!.videoActNetworkErrorview
                        )
                    }
                }
            }
        }

    }

    /**
     * When offline it shows the network toast and finishes the refresh as a failure whatever
     * isScucess says. Otherwise it re-enables refresh and finishes with the given result.
     */
    private fun complete(isScucess: Boolean) {
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.show(
                resources.getString(
                    R.string
                        .comm_network_error_tips
                )
            )
            binding?.videoActRefreshlayout?.finishRefresh(false)
        } else {
            binding?.videoActRefreshlayout?.setEnableRefresh(true)
            // 隐藏刷新头部
            binding?.videoActRefreshlayout?.finishRefresh(isScucess)
        }
    }

    private fun reset() {
        if (mCalculator != null) {
            mCalculator!!.reset()
        }
    }

    /**
     * Only reports a statistics event, chosen by holder subclass. Other holder types, or no bound
     * holder at mCurPosition, report nothing.
     */
    override fun onVideoSeekChanged(progress: Int) {
        // The !! after the safe call throws if binding is null.
        val holder = binding?.videoActRecyclerview!!.findViewHolderForAdapterPosition(mCurPosition)
        if (holder != null) {
            if (holder is QjVideoWeatherItemHolder) {
                //微天气
                QjStatisticHelper.videoPlayClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
            } else if (holder is QjVideoAgricultureItemHolder) {
                //农事频道
                QjStatisticHelper.farmingPlayClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * Reports the click, then forwards the volume progress to the control helper.
     */
    override fun onVoiceSeek(curProcess: Int) {
        QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
        mControlHelper?.seekToProgress(curProcess)

    }

    /**
     * Only logs. Active-item changes are handled in activeOnScrolled instead.
     */
    override fun activeOnScrolling(activeView: View?, position: Int) {
        Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + activeView)

        // 屏蔽此处的回调
    }

    /**
     * mCurPosition, mVideoView and the shared VideoControl view change only when the item has a
     * QjQSVideoView with the common video id. mCommonHolder is set for any position, even to null
     * or a non-video holder, and onUpdateVideo runs only for video holders.
     */
    override fun activeOnScrolled(activeView: View?, position: Int) {

        Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + activeView)
        val videoView = activeView?.findViewById(R.id.video_common_item_videoview) as View?
        if (videoView != null) {
            if (videoView is QjQSVideoView) {
                mCurPosition = position
                mVideoView = videoView
                VideoControl.getInstance().videoView = videoView
            }
        }

        mCommonHolder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        if (mCommonHolder != null && mCommonHolder is QjVideoBaseItemHolder<*>) {
            (mCommonHolder as QjVideoBaseItemHolder<*>).onUpdateVideo()
        }
    }

    /**
     * Tells the tracker which item was selected, then syncs the volume bar and play-type UI of the
     * holder at mCurPosition.
     */
    override fun onClickActiveItem(position: Int) {
        if (mCalculator != null) {
            mCalculator!!.onPositionSelected(position)
        }

        mControlListener.onVolumeChanged(this)
        mControlListener.updatePlayTypeUi(playType == 1)
    }

    // 滑离某页时释放对应视频并重置
    override fun deactivate(currentView: View?, position: Int) {
        if (currentView != null) {
            Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + currentView)
            val videoView = currentView.findViewById(R.id.video_common_item_videoview) as View?
            if (videoView != null) {
                if (videoView is QjQSVideoView) {
                    videoView!!.releaseInThread()
                }
            }
        } else if (mVideoView != null) {
            mVideoView!!.releaseInThread()
        }

        val holder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + holder)
        if (holder != null) {
            if (holder is QjVideoBaseItemHolder<*>) {
                holder.onResetVideo()
            }
        } else if (mCommonHolder != null && mCommonHolder is QjVideoBaseItemHolder<*>) {
            (mCommonHolder as QjVideoBaseItemHolder<*>).onResetVideo()
        }
    }

    /**
     * In single mode, isLoop is true, so playNextWeather replays the holder at the same position
     * through checkAdPlay. Example: playType 1 at position 4 looks up holder 4, then calls
     * onPlayVideo, or shows an ad and calls playVideo when it closes. In mode 2, checkAdNext may
     * advance.
     */
    override fun onPlayComplete(position: Int) {
        Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + position)
        playNextWeather(position, false, playType == 1)
    }

    /**
     * Smooth-scrolls to the last visible position, which brings a partly visible last item fully
     * on screen.
     */
    override fun onClickTabForMore() {
        val rcvManager =
            binding?.videoActRecyclerview?.layoutManager as LinearLayoutManager?
        if (rcvManager != null) {
            val lastPosition = rcvManager.findLastVisibleItemPosition()
            binding?.videoActRecyclerview?.smoothScrollToPosition(lastPosition)
        }
    }

    /**
     * Every click is first passed to the click tracker. The refresh button reloads and scrolls to
     * the top; the back button goes through back().
     */
    override fun onClick(view: View?) {
        Tracker.onClick(view)
        if (view?.id == binding?.videoActRefreshrlyt?.id) {
            binding?.videoActRefreshlayout?.autoRefresh()
            binding?.videoActRecyclerview?.smoothScrollToPosition(0)
        } else if (view?.id == binding?.videoActBack?.id) {
            back()
        }
    }

    /**
     * The menu key is consumed. A first, non-repeated back press while not finishing returns true
     * in both branches, so the default back handling is not run here. All other keys fall through
     * to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && !isFinishing) {
            // 视频全屏时交给当前条目处理返回键
            if (AdManager8.instance?.videoIsFull == true) {
                // Only weather and agriculture holders receive the back press; any other holder
                // type consumes the key without action.
                val holder = binding!!.videoActRecyclerview.findViewHolderForAdapterPosition(mCurPosition)
                if (holder != null) {
                    if (holder is QjVideoWeatherItemHolder) {
                        holder.onBackPressed()
                    } else if (holder is QjVideoAgricultureItemHolder) {
                        holder.onBackPressed()
                    }
                }
            } else {
                back()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Same reporting pattern as onVideoSeekChanged: the event is chosen by the type of the holder
     * at mCurPosition.
     */
    override fun onEnterFullClick(v: View?) {
        val holder = binding?.videoActRecyclerview!!.findViewHolderForAdapterPosition(mCurPosition)
        if (holder != null) {
            if (holder is QjVideoWeatherItemHolder) {
                QjStatisticHelper.videoPlayClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
            } else if (holder is QjVideoAgricultureItemHolder) {
                QjStatisticHelper.farmingPlayClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * Reports a frame click using the same holder-type split; no playback state changes here.
     */
    override fun onFrameClick(v: View?) {
        val holder = binding?.videoActRecyclerview!!.findViewHolderForAdapterPosition(mCurPosition)
        if (holder != null) {
            if (holder is QjVideoWeatherItemHolder) {
                QjStatisticHelper.videoPlayClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
            } else if (holder is QjVideoAgricultureItemHolder) {
                QjStatisticHelper.farmingPlayClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    override fun onQuitFullClick(v: View?) {
        QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The label is chosen from isPlaying at click time, before any toggle triggered by the same
     * click is seen here.
     */
    override fun onPlayOrPauseClick(v: View?) {
        val holder = binding?.videoActRecyclerview!!.findViewHolderForAdapterPosition(mCurPosition)
        if (holder != null) {
            if (holder is QjVideoWeatherItemHolder) {
                QjStatisticHelper.videoPlayClick(tx1.a(byteArrayOf(), byteArrayOf()), if(holder.isPlaying()) {tx1.a(byteArrayOf(), byteArrayOf())} else {tx1.a(byteArrayOf(), byteArrayOf())})
            } else if (holder is QjVideoAgricultureItemHolder) {
                QjStatisticHelper.farmingPlayClick(tx1.a(byteArrayOf(), byteArrayOf()), if(holder.isPlaying()) {tx1.a(byteArrayOf(), byteArrayOf())} else {tx1.a(byteArrayOf(), byteArrayOf())})
            }
        }
    }

    /**
     * Reports the click first, then asks the control helper to show its feedback UI.
     */
    override fun onFeedback() {
        QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
        mControlHelper?.showFeedback()
    }

    /**
     * Shows a toast and reports the click; no definition setting is changed here.
     */
    override fun onDefinitionClick(v: View?) {
        ToastUtil.showShortDefault(tx1.a(byteArrayOf(), byteArrayOf()))
        QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()),tx1.a(byteArrayOf(), byteArrayOf()) )
    }

    /**
     * Only delegates to the control helper with the clicked view and its tips view.
     */
    override fun onOrderClick(view: View?, tips: View?) {
        mControlHelper?.showControlTips(view, tips)
    }

    /**
     * This and the following full-screen callbacks only report statistics, except
     * onFullPlayOrPauseClick, which also reads the holder's playing state.
     */
    override fun onFullBackClick(v: View?) {
        QjStatisticHelper.fullPageClick(tx1.a(byteArrayOf(), byteArrayOf()))
    }

    override fun onFullFrameClick(v: View?) {
        QjStatisticHelper.fullPageClick(tx1.a(byteArrayOf(), byteArrayOf()))
    }

    override fun onFullVideoSeekChanged(progress: Int) {
        QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Reports only when a video holder is bound at mCurPosition; the label depends on its current
     * playing state.
     */
    override fun onFullPlayOrPauseClick(v: View?) {
        val holder = binding?.videoActRecyclerview!!.findViewHolderForAdapterPosition(mCurPosition)
        if (holder != null && holder is QjVideoBaseItemHolder<*>) {
            QjStatisticHelper.operationClick(tx1.a(byteArrayOf(), byteArrayOf()), if (holder.isPlaying()) {tx1.a(byteArrayOf(), byteArrayOf())} else {tx1.a(byteArrayOf(), byteArrayOf())})
        }
    }

    override fun onFullBackPressed() {
        QjStatisticHelper.fullPageClick(tx1.a(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Sets isResume, starts page statistics and resumes mCommonHolder, then starts two config
     * requests. Each callback calls requestData on both success and failure, so one resume can
     * issue two data requests. mContext is set in initView.
     */
    override fun onResume() {
        super.onResume()
        isResume = true;

        QjStatistic.onViewPageStart(tx1.a(byteArrayOf(), byteArrayOf()))
        QjPageId.instance.pageId = tx1.a(byteArrayOf(), byteArrayOf())
        if (mCommonHolder != null && mCommonHolder is QjVideoBaseItemHolder<*>) {
            (mCommonHolder as QjVideoBaseItemHolder<*>).onResume()
        }

        ConfigManager2.getInstance()
            .fetchConfig(
                mContext,
                object : ConfigCallback {
                    override fun onConfigSuccess() {
                        requestData()
                    }

                    override fun onConfigFailed(errorCode: Int) {
                        requestData()
                    }
                })

        ConfigRequester.getInstance()
            .requestConfig(
                mContext,
                "",
                object : AdConfigCallback {
                    override fun onSuccess() {
                        requestData()
                    }

                    override fun onFailed(errorCode: Int, errorMsg: String?) {
                        requestData()
                    }
                })
    }

    /**
     * Mirrors onResume: clears isResume, ends page statistics and pauses mCommonHolder.
     */
    override fun onPause() {
        super.onPause()
        isResume = false;

        QjStatistic.onViewPageEnd(tx1.a(byteArrayOf(), byteArrayOf()), "")
        if (mCommonHolder != null && mCommonHolder is QjVideoBaseItemHolder<*>) {
            (mCommonHolder as QjVideoBaseItemHolder<*>).onPause()
        }
    }

    /**
     * Releases the active player whenever the activity stops.
     */
    override fun onStop() {
        super.onStop()
        if (mVideoView != null) {
            mVideoView!!.release()
        }
    }

    /**
     * Releases and then destroys the active player, and drops the event-bus registration made in
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mVideoView != null) {
            mVideoView!!.release()
        }
        if (mVideoView != null) {
            mVideoView!!.destroy()
        }

        EventBus.getDefault().unregister(this)
    }

    /**
     * When offline it shows the network toast. It then sets the error view only if the adapter is
     * empty, and ends the refresh as a failure. When online it clears the error view and asks the
     * view model for data; the result arrives through the observer set up in initObserver.
     */
    private fun requestData() {
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.show(
                resources.getString(
                    R.string
                        .comm_network_error_tips
                )
            )
            if (mVideoAdapter != null) {
                if (mVideoAdapter!!.getItemCount() <= 0) {
                    EmptyStateHelper.getInstance().setErrorState(
                        true,
                        binding!!.videoActNetworkErrorview
                    )
                }
                binding?.videoActRefreshlayout?.finishRefresh(false)
            }
        } else {
            EmptyStateHelper.getInstance().setErrorState(
                false,
                binding!!.videoActNetworkErrorview
            )
            mVideoViewModel?.requestData(this)
        }
    }

    /**
     * Hides the shared control bar and sets the global full-screen flag that onKeyDown checks. It
     * also starts the full-screen page statistics; onQuitFull undoes all three.
     */
    override fun onEnterFull() {
        binding!!.includeCtrlLayout.videoActCtlRootview.setVisibility(View.GONE)
        AdManager8.instance?.videoIsFull = true
        QjStatistic.onViewPageStart(tx1.a(byteArrayOf(), byteArrayOf()))
    }

    override fun onQuitFull() {
        binding!!.includeCtrlLayout.videoActCtlRootview.setVisibility(View.VISIBLE)
        AdManager8.instance?.videoIsFull = false
        QjStatistic.onViewPageEnd(tx1.a(byteArrayOf(), byteArrayOf()), "")
    }

    /**
     * Statuses 0, 4, 5 and 6 update the controls with false, and every other status with true.
     * Example: status 5 gives false and status 2 gives true.
     */
    override fun onPlayStatus(position: Int, status: Int, bean: QjVideoBean?) {
        Log.w(tx1.a(byteArrayOf(), byteArrayOf()), tx1.a(byteArrayOf(), byteArrayOf()) + status)
        if (status == 0 ||
            status == 4 ||
            status == 5 ||
            status == 6
        ) {
            mControlHelper?.updateControls(false, bean)
        } else {
            mControlHelper?.updateControls(true, bean)
        }
    }

    /**
     * Moves backwards. A video holder is optionally reset, then either replayed (isLoop) or passed
     * to checkAdPreview. An ad holder is skipped by scrolling to position - 1 and retrying after
     * 50 ms with reset on. Example: if 3 is an ad, the list scrolls to 2 and playPreWeather(2)
     * runs later.
     */
    private fun playPreWeather(position: Int, isReset: Boolean = true, isLoop: Boolean = false) {
        var holder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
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
                val nextPos = position - 1
                binding!!.videoActRecyclerview.scrollToPosition(nextPos)


                // The delay lets the scroll bind the target item before the holder lookup runs.
                mHandler?.postDelayed({
                    playPreWeather(
                        nextPos,
                        isReset = true,
                        isLoop = false
                    )
                }, 50)
            }
        }


        // When nothing is bound at position, the same logic is applied to mCommonHolder, still
        // using the requested position for any step.
        if (holder == null && mCommonHolder != null) {
            holder = mCommonHolder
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
                val nextPos = position - 1
                binding!!.videoActRecyclerview.scrollToPosition(nextPos)


                mHandler?.postDelayed({
                    playPreWeather(
                        nextPos,
                        isReset = true,
                        isLoop = false
                    )
                }, 50)
            }
        }
    }

    /**
     * With ads available, a preview ad bean from hasPreview shows a priority ad, and closing it
     * calls onPreVideo. A null bean moves to the previous item. Without ads, onPreVideo runs
     * directly, and a false result moves to the previous item.
     */
    private fun checkAdPreview(
        itemHolder: QjVideoBaseItemHolder<*>,
        position: Int
    ) {
        val adManager = AdManager8.instance
        if (adManager != null && adManager.hasAnyAd()) {
            val adInfoBean = itemHolder.hasPreview()
            if (adInfoBean != null) {
                AdManager8.instance
                    ?.showPriorityAd(
                        this,
                        adInfoBean.adDesc,
                        preVideoAdCallback(itemHolder)
                    )
            } else {
                val nextPos = position - 1
                binding!!.videoActRecyclerview.scrollToPosition(nextPos)


                // Uses post with no delay here, unlike the 50 ms retries in playPreWeather.
                mHandler?.post {
                    playPreWeather(
                        nextPos,
                        isReset = true,
                        isLoop = false
                    )
                }
            }
        } else {
            if (itemHolder.onPreVideo()) {
            } else {
                val nextPos = position - 1
                binding!!.videoActRecyclerview.scrollToPosition(nextPos)


                mHandler?.post {
                    playPreWeather(
                        nextPos,
                        isReset = true,
                        isLoop = false
                    )
                }
            }
        }
    }

    /**
     * Mirrors playPreWeather going forwards, except that in the bound branch an ad holder
     * smooth-scrolls and recurses immediately. The mCommonHolder branch waits 50 ms instead.
     * Example: with an ad at 5, the list scrolls toward 6 and playNextWeather(6) resets and plays
     * 6 if it is already bound.
     */
    private fun playNextWeather(position: Int, isReset: Boolean = true, isLoop: Boolean = false) {
        var holder = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            if (holder is QjVideoBaseItemHolder<*>) {
                if (isReset) {
                    holder.onResetNextVideo()
                }
                if (isLoop) {
                    checkAdPlay(holder)
                } else {
                    checkAdNext(holder, position)
                }
            } else if (holder is CommItemAdHolder) {
                val nextPos = position + 1

                binding!!.videoActRecyclerview.smoothScrollToPosition(nextPos)


                playNextWeather(
                    nextPos,
                    isReset = true,
                    isLoop = false
                )
            }
        }


        if (holder == null && mCommonHolder != null) {
            holder = mCommonHolder

            if (holder is QjVideoBaseItemHolder<*>) {
                if (isReset) {
                    holder.onResetNextVideo()
                }
                if (isLoop) {
                    checkAdPlay(holder)
                } else {
                    checkAdNext(holder, position)
                }
            } else if (holder is CommItemAdHolder) {
                val nextPos = position + 1

                binding!!.videoActRecyclerview.smoothScrollToPosition(nextPos)


                mHandler?.postDelayed({
                    playNextWeather(
                        nextPos,
                        isReset = true,
                        isLoop = false
                    )
                }, 50)
            }
        }
    }

    /**
     * With any ad available, shows a priority ad and plays the holder through playVideo once it
     * closes. Otherwise it calls onPlayVideo directly, and does nothing when holder is null.
     */
    fun checkAdPlay(holder: QjVideoBaseItemHolder<*>?) {
        val adManager = AdManager8.instance
        if (adManager != null && adManager.hasAnyAd()) {
            AdManager8.instance
                ?.showPriorityAd(
                    this,
                    tx1.a(byteArrayOf(), byteArrayOf()),
                    playVideoAdCallback(holder)
                )
        } else {
            if (holder != null) {
                holder!!.onPlayVideo()
            }
        }
    }

    /**
     * With ads available, a bean from hasNext shows an ad, and closing it calls onNextVideo. A
     * null bean does nothing for agriculture holders and advances to position + 1 for others.
     * Without ads, a non-null hasNext calls onNextVideo directly; otherwise the list advances for
     * every holder type.
     */
    private fun checkAdNext(
        itemHolder: QjVideoBaseItemHolder<*>,
        position: Int
    ) {
        val adManager = AdManager8.instance
        if (adManager != null && adManager.hasAnyAd()) {
            val adInfoBean = itemHolder.hasNext()
            if (adInfoBean != null) {


                AdManager8.instance
                    ?.showPriorityAd(
                        this,
                        adInfoBean.adDesc,
                        nextVideoAdCallback(itemHolder)
                    )
            } else {
                if (itemHolder is QjVideoAgricultureItemHolder) {

                } else {
                    val nextPos = position + 1

                    binding!!.videoActRecyclerview.smoothScrollToPosition(nextPos)


                    // Retries with the default arguments, so the next item is reset and played in
                    // sequential mode.
                    mHandler?.postDelayed({
                        playNextWeather(
                            nextPos
                        )
                    }, 50)
                }
            }
        } else {
            if (itemHolder.hasNext() != null) {
                itemHolder.onNextVideo()
            } else {
                val nextPos = position + 1

                binding!!.videoActRecyclerview.smoothScrollToPosition(nextPos)


                mHandler?.postDelayed({ playNextWeather(nextPos) }, 50)
            }
        }
    }

    /**
     * When the ad closes, the captured holder advances only if the holder currently at
     * mCurPosition, stored in position, is a video holder.
     */
    private fun nextVideoAdCallback(itemHolder: QjVideoBaseItemHolder<*>): AdCallback5 {
        return object : AdCallback5() {


            override fun onAdClose() {
                val position = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (position != null && position is QjVideoBaseItemHolder<*>) {
                    itemHolder.onNextVideo()
                }
            }
        }
    }

    /**
     * Same close rule as nextVideoAdCallback, but it steps the captured holder back with
     * onPreVideo.
     */
    private fun preVideoAdCallback(itemHolder: QjVideoBaseItemHolder<*>): AdCallback5 {

        return object : AdCallback5() {


            override fun onAdClose() {
                val position =
                    binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                if (position != null && position is QjVideoBaseItemHolder<*>) {
                    itemHolder.onPreVideo()
                }
            }
        }
    }

    /**
     * When the ad closes, the captured holder plays; a null holder is skipped.
     */
    private fun playVideoAdCallback(itemHolder: QjVideoBaseItemHolder<*>?): AdCallback5 {

        return object : AdCallback5() {


            override fun onAdClose() {
                if (itemHolder != null && itemHolder is QjVideoBaseItemHolder<*>) {
                    itemHolder.playVideo()
                }
            }
        }
    }

    /**
     * Shows a dialog ad at startup. When it closes, the video holder bound at mCurPosition starts
     * playing, if there is one.
     */
    private fun loadAd() {
        AdManager8.instance
            ?.showDialogAd(
                this,
                tx1.a(byteArrayOf(), byteArrayOf()),
                tx1.a(byteArrayOf(), byteArrayOf()),
                tx1.a(byteArrayOf(), byteArrayOf()),
                false,
                object :
                    AdCallback5() {


                    override fun onAdClose() {
                        val position = binding?.videoActRecyclerview?.findViewHolderForAdapterPosition(mCurPosition)
                        if (position != null && position is QjVideoBaseItemHolder<*>) {
                            position.playVideo()
                        }
                    }
                })
    }

    /**
     * Both pull-to-refresh and the autoRefresh calls in initView and onClick end up here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    /**
     * Only asks the ad manager to show an ad; this method does not call finish.
     */
    private fun back() {
        AdManager8.instance
            ?.showAd(
                this,
                tx1.a(byteArrayOf(), byteArrayOf())
            )
    }

    /**
     * Delivered on the main thread. Events that arrive while paused are dropped, since onResume
     * reloads through its config callbacks anyway.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateConfig(event: UpdateConfigEvent) {
        if (isResume) {
            requestData();
        }
    }

    /**
     * Same rule as updateConfig: an ad update triggers a reload only while the activity is
     * resumed.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateAd(event: UpdateAdEvent) {
        if (isResume) {
            requestData();
        }
    }

}
