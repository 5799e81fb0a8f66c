/*
 * Drives one agriculture video card in a list: a title, a video player, a horizontal strip of
 * episode buttons and a popup date picker that switches between content batches. bindData and
 * updateItem run the same path: installData picks a batch and rebuilds the picker entries,
 * formatLoop sets per-episode preview/next flags, initVideo loads the player, and initRecyclerView
 * fills the strip. curPosition is the shared cursor into the current batch's episode list. The
 * navigation overrides move or read it, and updateItemVideoStatus keeps the selected flags, strip
 * scroll and player in step with it. installData must run before formatLoop and initVideo, because
 * it sets mContent and resets curPosition to 0.
 */
package com.module.video.core.holder

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.base.QjStatistic
import com.component.statistic.bean.QjEventBean
import com.component.statistic.helper.QjStatisticHelper
import com.component.videoplayer.QSVideo
import com.component.videoplayer.QjPlayListener
import com.component.videoplayer.QjQSVideoView
import com.component.videoplayer.media.QjAndroidMedia
import com.module.video.QjSpaceItemDecoration
import com.module.video.adapter.QjAgBtnItemAdapter
import com.module.video.core.bean.QjChooseBean
import com.module.video.core.bean.QjVideoAgItemBean
import com.module.video.databinding.QjLayoutItemVideoAgBinding
import com.service.video.bean.QjContentEntity
import com.service.video.bean.QjVideoAgBean
import com.service.video.bean.QjVideoBean
import com.pelnovo.tianqi.R
import unnamed.AdCallback5
import unnamed.AdManager8
import unnamed.AppUtils
import unnamed.ChoosePopupManager
import unnamed.ChooseListener
import unnamed.DismissListener
import unnamed.ItemCallback
import unnamed.StringDecoder
import unnamed.VideoCallback

class QjVideoAgricultureItemHolder(
    binding: QjLayoutItemVideoAgBinding
    , var mCallback: ItemCallback?
    , private var mPublishDate: String? = ""
    , private var mProperty: String? = ""
    , private var autoPlay: Boolean = false
    ) : QjVideoBaseItemHolder<QjVideoAgItemBean>(binding.root), View.OnClickListener {

    /**
     * Set once in init from the constructor binding; every view access goes through it with safe
     * calls.
     */
    private var mBinding: QjLayoutItemVideoAgBinding ?= null
    var btnAdapter: QjAgBtnItemAdapter? = null
    private var mData: QjVideoAgBean? = null
    /**
     * Picker entries, one per content batch; installData clears and refills it on every bind or
     * date change.
     */
    var mDateList: MutableList<QjChooseBean>? = ArrayList<QjChooseBean>()
    /**
     * Whether the player was playing when onPause ran; onResume restarts playback only if this is
     * true.
     */
    var playStatus = false

    private var mContent: QjContentEntity? = null
    private var mVideoBean: QjVideoBean? = null
    /**
     * Index of the current episode in mContent's list; -1 means no episode is current, and
     * onResetPreVideo sets it to the list size.
     */
    private var curPosition = -1

    init {
        mBinding = binding
    }

    /**
     * False only for the first episode of the card at layout position 0. For example,
     * layoutPosition 0 with position 0 gives false, while layoutPosition 2 gives true for any
     * position.
     */
    private fun hasPreview(position: Int): Boolean {
        return layoutPosition != 0 || position != 0
    }

    /**
     * The card at layout position 0 always gets true. Any other card gets true for every episode
     * except the last one.
     */
    private fun hasNext(hasNext: Boolean): Boolean {
        return layoutPosition == 0 || !hasNext
    }

    /**
     * Writes navigation flags onto every episode of the current batch. indexOf returns the first
     * equal element, so a repeated bean gets the flags of its first occurrence.
     */
    private fun formatLoop() {
        val list = mContent?.getList()
        if (list != null) {
            for (videoBean in list) {
                val indexOf = list.indexOf(videoBean)
                videoBean.hasPreview = hasPreview(indexOf)
                val isLast = indexOf == list.size - 1
                videoBean.hasNext = hasNext(isLast)
            }
        }
    }

    /**
     * Marks the episode with a matching non-null id as selected and moves curPosition and
     * mVideoBean to it; every other episode is unselected. If the argument or its id is null, all
     * episodes end up unselected and curPosition stays where it was.
     */
    private fun updateItemVideoStatus(videoBean: QjVideoBean?) {
        val list = mContent?.getList()
        if (list != null) {
            for (videoBean2 in list) {
                if (videoBean?.id != null
                    && videoBean?.id == videoBean2?.id
                ) {
                    curPosition = list.indexOf(videoBean2)
                    mVideoBean = videoBean2
                    videoBean2?.selected = true
                } else {
                    videoBean2?.selected = false
                }
            }
        }
        // The flags are set before notifyDataSetChanged so the strip redraws with the new
        // highlight after the player has been reloaded.
        initVideo(videoBean)
        mBinding?.videoCommonItemRecyclerview?.smoothScrollToPosition(curPosition)
        mBinding?.videoCommonItemRecyclerview?.adapter?.notifyDataSetChanged()
    }

    override fun isPlaying(): Boolean {
        // Reports false when the binding or player view is absent.
        return mBinding?.videoCommonItemVideoview?.isPlaying?:false
    }

    override fun playVideo() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Sends a statistic event each time the card is attached to the window.
        val event = QjEventBean()
        event.eventCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        event.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        QjStatistic.onClick(event)
    }

    fun onBackPressed() {
        mBinding?.videoCommonItemVideoview?.onBackPressed()
    }

    /**
     * Only the date-select row is handled here. The episode strip and the player views have their
     * own listeners.
     */
    override fun onClick(v: View?) {
        Tracker.onClick(v)
        when (v?.id) {
            mBinding?.videoCommonItemSelectrlyt?.id -> {
                // The popup gets the current mDateList before it is shown, so its checked entry
                // matches the batch installData last chose.
                ChoosePopupManager.getInstance()
                    .setData(mDateList)
                ChoosePopupManager.getInstance()
                    .showWithDismissListener(
                        mContext,
                        mBinding?.videoCommonItemPickflyt,
                        object : ChooseListener {
                            override fun onChoose(position: Int) {
                                // A picked popup position is used as the batch index.
                                // formUser=true makes installData select the first episode even on
                                // cards other than the first.
                                QjStatisticHelper.farmingPlayClick(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                updateItem(position, true)
                                ChoosePopupManager.getInstance().hide()
                            }
                        },
                        object : DismissListener {
                            override fun onDismiss() {
                                mBinding?.videoCommonItemSelectTips?.isSelected = false
                            }
                        })
                // The tips view stays selected while the popup is open, and the dismiss listener
                // above clears it.
                mBinding?.videoCommonItemSelectTips?.isSelected = true
                ChoosePopupManager.getInstance().toggle()
            }
        }
    }

    /**
     * The player is released first and then destroyed.
     */
    override fun onDestory() {
        mBinding?.videoCommonItemVideoview?.release()
        mBinding?.videoCommonItemVideoview?.destroy()
    }

    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
    }

    /**
     * Pre-increments the cursor and loads that episode. With 3 episodes and curPosition 2, the
     * cursor becomes 3, which is not below 3, so it is set back to 2 and false is returned. With
     * no content the size is 0 and the cursor ends at -1.
     */
    override fun onNextVideo(): Boolean {
        val list = mContent?.getList()
        val size = list?.size ?: 0
        if (++curPosition < size) {
            updateItemVideo(mContent?.getList()?.get(curPosition))
        } else {
            curPosition = size - 1
            return false
        }
        return true
    }

    override fun onPause() {
        // Saves the playing state before pausing so onResume can restore it.
        mBinding?.videoCommonItemVideoview?.let {
            playStatus = it.isPlaying
            it.pauseAuto()
        }
    }

    override fun onPlayOrPause() {
        // Does nothing when the cursor points at no episode (for example -1) or when the episode
        // isAwait, since then the player is hidden behind the waiting cover.
        val videoBean = mContent?.getList()?.getOrNull(curPosition)?: return
        if (videoBean.isAwait) return

        val isPlaying = mBinding?.videoCommonItemVideoview?.isPlaying ?: false
        if (isPlaying) {
            mBinding?.videoCommonItemVideoview?.pauseAuto()
        } else {
            mBinding?.videoCommonItemVideoview?.play()
        }
    }

    /**
     * Pre-decrements the cursor. From 0 it becomes -1, is reset to 0 and false is returned. After
     * onResetPreVideo the cursor equals the list size, so the first call lands on the last episode
     * (size 4 gives index 3).
     */
    override fun onPreVideo(): Boolean {
        if (--curPosition >= 0) {
            val size = mContent?.getList()?.size ?: 0
            if (curPosition < size) {
                updateItemVideo(mContent?.getList()?.get(curPosition))
            }
        } else {
            curPosition = 0
            return false
        }
        return true
    }

    override fun onPlayVideo() {
        mBinding?.videoCommonItemVideoview?.play()
    }

    override fun onPauseVideo() {
        mBinding?.videoCommonItemVideoview?.pauseAuto()
    }

    /**
     * Reloads the current episode only if it is not already selected, so an episode that is
     * already showing is not set up again.
     */
    override fun onUpdateVideo() {
        val list = mContent?.getList()
        val size = list?.size ?: 0
        if (curPosition != -1 && curPosition < size) {
            val videoBean = mContent?.getList()?.get(curPosition)
            if (videoBean != null) {
                if (videoBean.selected) {
                    return
                } else {
                    updateItemVideoStatus(videoBean)
                }
            }
        }
    }

    /**
     * Clears all highlights but leaves curPosition unchanged.
     */
    override fun onResetVideo() {
        val list = mContent?.getList()
        if (list != null) {
            for (videoBean in list) {
                videoBean?.selected = false
            }
        }
        mBinding?.videoCommonItemRecyclerview?.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        if (playStatus) {
            mBinding?.videoCommonItemVideoview?.play()
        }
    }

    /**
     * Puts the cursor one past the end so the next onPreVideo starts from the last episode. If
     * there is no content, the cursor stays -1.
     */
    override fun onResetPreVideo() {
        curPosition = -1
        val list = mContent?.getList()
        if (list != null) {
            curPosition = list.size
            for (videoBean in list) {
                videoBean?.selected = false
            }
        }
        mBinding?.videoCommonItemRecyclerview?.adapter?.notifyDataSetChanged()
    }

    /**
     * Puts the cursor before the start so the next onNextVideo moves it to index 0.
     */
    override fun onResetNextVideo() {
        curPosition = -1
        val list = mContent?.getList()
        if (list != null) {
            for (videoBean in list) {
                videoBean?.selected = false
            }
        }
        mBinding?.videoCommonItemRecyclerview?.adapter?.notifyDataSetChanged()
    }

    override fun updatePlaytypeUI(isPlaying: Boolean) {
        mBinding?.videoCommonItemVideoview?.updatePlaytypeUI(isPlaying)
    }

    override fun onUpdateVoiceSeekbar() {
        mBinding?.videoCommonItemVideoview?.setSeekBarProgress(mContext)
    }

    /**
     * A fresh bind always shows batch 0. Only the card at layout position 0 gets its first episode
     * pre-selected, because isSelected defaults to false.
     */
    override  fun bindData(data: QjVideoAgItemBean?, payLoads: MutableList<Any>) {
        super.bindData(data, payLoads)

        if (data == null) return

        // Kept so updateItem can later rebuild from another batch of the same bean.
        mData = data.data

        mBinding?.videoCommonItemTitle?.text = mData?.getTitle()
        mBinding?.videoCommonItemTips?.setImageResource(R.mipmap.qj_video_common_item_tips)

        val result = installData(mData, 0)
        mContent  = result.first
        mVideoBean  = result.second

        formatLoop()
        initVideo(mVideoBean)
        initRecyclerView(mContent)
        initListener()
    }

    /**
     * Peeks at the following episode without moving the cursor. It returns null past the end.
     */
    override fun hasNext(): QjVideoBean? {
        val list = mContent?.getList()
        val size = list?.size ?: 0
        val next = curPosition + 1
        if (next < size) {
            return mContent?.getList()?.get(next)
        }
        return null
    }

    /**
     * Peeks at the earlier episode without moving the cursor. It returns null when the cursor is 0
     * or -1.
     */
    override fun hasPreview(): QjVideoBean? {
        val pre = curPosition - 1
        if (pre >= 0) {
            val size = mContent?.getList()?.size ?: 0
            if (pre < size) {
                return mContent?.getList()?.get(pre)
            }
        }
        return null
    }

    /**
     * Configures the player for one episode.
     */
    private fun initVideo(videoBean: QjVideoBean?) {
        if (videoBean == null) return
        val videoStr = videoBean.videoUrl?.smooth

        val videoView = mBinding?.videoCommonItemVideoview ?: return
        // A waiting episode shows its videoCoverId image instead of the player. The function
        // returns before setUp and before a play listener is attached, so nothing plays for it.
        if (videoBean.isAwait) {
            Glide.with(mContext)
                .load(videoBean.videoCoverId)
                .into(mBinding?.videoCommonItemAwait!!)
            mBinding?.videoCommonItemVideoview?.release()
            mBinding?.videoCommonItemVideoview?.setDecodeMedia(QjAndroidMedia::class.java)
            mBinding?.videoCommonItemVideoview?.enterFullMode = 0
            mBinding?.videoCommonItemVideoview?.visibility = View.INVISIBLE
            mBinding?.videoCommonItemAwait?.visibility = View.VISIBLE
            return
        } else {
            mBinding?.videoCommonItemAwait?.visibility = View.GONE
            mBinding?.videoCommonItemVideoview?.visibility = View.VISIBLE
        }
        // The cover is loaded only while the hosting activity is neither destroyed nor finishing,
        // because Glide rejects destroyed activities. Any exception from the load is caught and
        // printed.
        if (context != null) {
            try {
                val activityDvalid =
                    if (context is Activity) (context as Activity).let { it.isDestroyed || it.isFinishing } else false
                if (!activityDvalid) {
                    Glide.with(context)
                        .load(videoBean.videoCover)
                        .into(videoView.getCoverImageView())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The previous source is released before setUp so the old stream does not keep playing
        // under the new one.
        mBinding?.videoCommonItemVideoview?.release()
        mBinding?.videoCommonItemVideoview?.setDecodeMedia(QjAndroidMedia::class.java)
        // setUp is skipped when the smooth URL is null or empty.
        if (!videoStr.isNullOrEmpty()) {
            mBinding?.videoCommonItemVideoview?.setUp(
                QSVideo.Build(
                    videoStr
                )
                    .title(videoBean.title + videoBean.subTitle)
                    .playCount(videoBean.getPlayCount())
                    .build()
            )
        }

        mBinding?.videoCommonItemVideoview?.enterFullMode = 0
        mBinding?.videoCommonItemVideoview?.setPlayListener(object : QjPlayListener {
            override fun onMode(mode: Int) {
            }

            override fun onEvent(what: Int, vararg extra: Int?) {
                when (what) {
                    // Event code 10 is forwarded as an active-item click for this card's position.
                    10 -> {
                        mCallback?.onClickActiveItem(layoutPosition)
                    }
                }
            }

            override fun onStatus(status: Int) {
                Log.w(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + status
                )
                // Status 5 sends a statistic event, choosing the full-screen variant when
                // currentMode is 101, and then calls onPlayComplete. Every other status is passed
                // to onPlayStatus along with the episode.
                if (status == 5) {
                    if (videoView.currentMode == 101) {
                        QjStatisticHelper.fullPageClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        QjStatisticHelper.farmingPlayClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                    mCallback?.onPlayComplete(layoutPosition)
                } else {
                    mCallback?.onPlayStatus(layoutPosition, status, videoBean)
                }
            }
        })
        // autoPlay is consumed once: it is cleared on the first start so later episode switches or
        // rebinds do not start playback on their own.
        if (!TextUtils.isEmpty(mBinding?.videoCommonItemVideoview?.getUrl()) && autoPlay) {
            autoPlay = false
            mBinding?.videoCommonItemVideoview?.play()
        } else {
            Log.w(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * Forwards the player's click, seek and full-screen callbacks to mCallback unchanged.
     */
    private fun initListener() {
        mBinding?.videoCommonItemSelectrlyt?.setOnClickListener(this)
        mBinding?.videoCommonItemVideoview?.setOnVideoViewClickListener(object :
            QjQSVideoView.OnVideoViewClickListener {
            // A frame tap first reports this card as the active item and then forwards the tap
            // itself.
            override fun onFrameClick(view: View) {
                mCallback?.onClickActiveItem(layoutPosition)
                mCallback?.onFrameClick(view)
            }

            override fun onFullFrameClick(view: View) {
                mCallback?.onFullFrameClick(view)
            }

            override fun onFeedbackClick(view: View) {
                mCallback?.onFeedback()
            }

            override fun onEnterFullClick(view: View) {
                mCallback?.onEnterFullClick(view)
            }

            override fun onFullBackClick(view: View) {
                mCallback?.onFullBackClick(view)
            }

            override fun onDefinitionClick(view: View) {
                mCallback?.onDefinitionClick(view)
            }

            override fun onVideoSeekChanged(process: Int) {
                mCallback?.onVideoSeekChanged(process)
            }

            override fun onFullVideoSeekChanged(process: Int) {
                mCallback?.onFullVideoSeekChanged(process)
            }

            override fun onSeekChanged(process: Int) {
                mCallback?.onVoiceSeek(process)
            }

            override fun onPlayOrPauseClick(view: View) {
                mCallback?.onPlayOrPauseClick(view)
            }

            override fun onFullPlayOrPauseClick(view: View) {
                mCallback?.onFullPlayOrPauseClick(view)
            }

            override fun onQuitFullClick(view: View) {
                mCallback?.onQuitFullClick(view)
            }

            override fun onFullBackPressed() {
                mCallback?.onFullBackPressed()
            }

            override fun onOrderClick(view: View, tipsView: View) {
                mCallback?.onOrderClick(view, tipsView)
            }
        })
        mBinding?.videoCommonItemVideoview?.setOnStateChangeListener(object :
            QjQSVideoView.OnStateChangeListener {
            override fun onEnterFull() {
                mCallback?.onEnterFull()
            }

            override fun onQuitFull() {
                mCallback?.onQuitFull()
            }
        })
    }

    /**
     * The first call sets a horizontal layout manager, spacing decoration and adapter. Later calls
     * only replace the adapter's list, so the decoration is not added twice.
     */
    private fun initRecyclerView(content: QjContentEntity?) {
        if (mBinding?.videoCommonItemRecyclerview != null) {
            if (btnAdapter == null) {
                val layoutManager = LinearLayoutManager(mContext)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                mBinding?.videoCommonItemRecyclerview?.layoutManager = layoutManager

                // The 8dp gap between episode buttons is converted to pixels for the decoration.
                val decoration = AppUtils.dpToPx(
                    mContext,
                    8
                )
                mBinding?.videoCommonItemRecyclerview
                    ?.addItemDecoration(QjSpaceItemDecoration(decoration))
                btnAdapter = QjAgBtnItemAdapter(content?.getList())
                btnAdapter?.setVideoCallback(object : VideoCallback {
                    override fun onVideoClick(data: QjVideoBean?) {
                        // When an ad is available, the episode switch and its statistic run only
                        // in the ad's onComplete callback. Otherwise they run at once. This path
                        // casts mContext to Activity.
                        if (AdManager8.instance?.hasAnyAd() == true) {
                            AdManager8.instance
                                ?.showPriorityAd(
                                mContext as Activity, data?.adDesc, object : AdCallback5() {
                                    override fun onComplete() {
                                        QjStatisticHelper.farmingPlayClick(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            data?.title + data?.subTitle
                                        )
                                        updateItemVideo(data)
                                    }
                                })
                        } else {
                            QjStatisticHelper.farmingPlayClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                data?.title + data?.subTitle
                            )
                            updateItemVideo(data)
                        }
                    }
                })
                mBinding?.videoCommonItemRecyclerview?.adapter = btnAdapter
            } else {
                btnAdapter?.replace(content?.getList())
            }
        }

        // The date label is refreshed on every call, including when the recycler view is absent.
        mBinding?.videoCommonItemSelectDate?.text = content?.getPublishBatchDate()
    }

    /**
     * Repeats the bind path for another batch index but leaves the title and listeners alone.
     */
    fun updateItem(position: Int, formUser: Boolean) {
        val result = installData(mData, position, formUser)
        mContent  = result.first
        mVideoBean  = result.second

        formatLoop()
        initVideo(mVideoBean)
        initRecyclerView(mContent)
    }

    /**
     * Picks the batch at position and returns it with its first episode. Along the way it rebuilds
     * mDateList, resets curPosition to 0 and clears every selected flag in that batch. For
     * example, with 3 batches and position 1, mDateList gets entries 0, 1 and 2 with entry 1
     * checked, and batch 1 is returned. A position outside the list gives (null, null).
     */
    private fun installData(data: QjVideoAgBean?, position: Int, isSelected: Boolean = false): Pair<QjContentEntity?, QjVideoBean?> {
        mDateList?.clear()
        var content: QjContentEntity? = null
        val contentList = data?.getContent()
        contentList?.forEach {
            val index = contentList.indexOf(it)
            val chooseBean = QjChooseBean(it.publishBatchDate)
            chooseBean.position = index

            if (index == position) {
                content = it
                chooseBean.checked = true
            } else {
                chooseBean.checked = false
            }
            mDateList?.add(chooseBean)
        }
        curPosition = 0
        content?.getList()?.forEach {
            it.selected = false
        }

        var videoBean: QjVideoBean? = content?.getList()?.get(curPosition)
        // The first episode is highlighted only on the card at layout position 0 or when the user
        // picked the batch.
        if (layoutPosition == 0 || isSelected) {
            videoBean?.selected = true
        }

        return Pair(content, videoBean)
    }

    /**
     * updateItemVideoStatus already reloads the player. Playback is then started only for a
     * non-waiting episode whose player has a URL set.
     */
    fun updateItemVideo(videoBean: QjVideoBean?) {
        updateItemVideoStatus(videoBean)

        if (videoBean == null || videoBean.isAwait) return

        if (!TextUtils.isEmpty(mBinding?.videoCommonItemVideoview?.getUrl())) {
            mBinding?.videoCommonItemVideoview?.play()
        } else {
            Log.w(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

}
