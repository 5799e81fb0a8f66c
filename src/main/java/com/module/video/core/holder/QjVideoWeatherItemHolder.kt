/*
 * Binds one weather video card in a RecyclerView, made of a player view, a three-column grid of
 * video buttons and a publish-date picker. bindData picks a content batch (index 0, or the one
 * matching the stored publish date) and a current video. It pads the batch with waiting
 * placeholders and sets the hasPreview/hasNext flags, then loads the player, the grid and the
 * listeners in that order. curPosition, mContent and mVideoBean hold the current selection and are
 * shared by the navigation overrides and updateItemVideoStatus. A button click may show an ad
 * first, and AdPlayCallback and VideoPlayListener call back into this holder.
 */
package com.module.video.core.holder

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.component.statistic.base.QjStatistic
import com.component.statistic.bean.QjEventBean
import com.component.statistic.helper.QjStatisticHelper
import com.component.videoplayer.QSVideo
import com.component.videoplayer.QjQSVideoView
import com.component.videoplayer.media.QjAndroidMedia
import com.module.video.QjGridSpaceItemDecoration
import com.module.video.adapter.QjBtnItemAdapter
import com.module.video.core.bean.QjChooseBean
import com.module.video.core.bean.QjVideoWeatherItemBean
import com.module.video.databinding.QjLayoutItemVideoWeatherBinding
import com.service.video.bean.QjContentEntity
import com.service.video.bean.QjVideoBean
import com.service.video.bean.QjVideoWeatherBean
import com.pelnovo.tianqi.R

import unnamed.AdManager8
import unnamed.AppUtils
import unnamed.ChooseListener
import unnamed.ChoosePopupManager
import unnamed.DismissListener
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.VideoCallback
import unnamed.VideoItemCallback

/**
 * mPublishDate, mVideoId and autoPlay are the starting selection; update() replaces them for later
 * binds.
 */
class QjVideoWeatherItemHolder(
    var mBinding: QjLayoutItemVideoWeatherBinding,
    var mCallback: VideoItemCallback?,
    private var mPublishDate: String?,
    private var mVideoId: String?,
    private var autoPlay: Boolean
) : QjVideoBaseItemHolder<QjVideoWeatherItemBean>(mBinding.root), View.OnClickListener {

    /**
     * Whole weather entry from the last bind; installData rereads its content list when a date is
     * picked.
     */
    private var mData: QjVideoWeatherBean? = null
    /**
     * Batch currently shown; formatData and the selected flags change its list in place.
     */
    private var mContent: QjContentEntity? = null
    /**
     * Video loaded into the player, kept in step with curPosition by updateItemVideoStatus.
     */
    private var mVideoBean: QjVideoBean? = null

    /**
     * Never reassigned here, so hasNext(Boolean), hasPreview(Int) and installData compare
     * layoutPosition with 0.
     */
    private var startIndex = 0
    /**
     * Set by onPause to whether the player was running, so onResume restarts only a video that was
     * playing.
     */
    var playStatus = false
    /**
     * Index of the current video in mContent's list; -1 means none, and onPlayOrPause and
     * onUpdateVideo then do nothing.
     */
    private var curPosition = -1
    /**
     * Date-picker entries, one per batch, rebuilt on each bind or date choice with only the chosen
     * batch checked.
     */
    var mDateList = mutableListOf<QjChooseBean>()
    /**
     * Created once by initRecyclerView and afterwards only given new lists.
     */
    var btnAdapter: QjBtnItemAdapter? = null

    /**
     * With no publish date, installData takes batch 0 and chooses the start video. Otherwise the
     * batch whose date equals mPublishDate is taken and the video whose id equals mVideoId is
     * selected. When nothing matches, mContent, mVideoBean and curPosition keep their earlier
     * values.
     */
    override fun bindData(data: QjVideoWeatherItemBean?, payloads: MutableList<Any?>?) {
        super.bindData(data, payloads)
        // A null item leaves the card showing what it had before.
        if (data == null) return
        Log.w(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        mData = data.data
        mBinding.videoWeatherItemTitle.text = mData?.getTitle()
        mBinding.videoWeatherItemTips.setImageResource(R.mipmap.qj_video_common_item_tips)
        if (TextUtils.isEmpty(mPublishDate)) {
            val pair = installData(mData, 0)
            mContent = pair.first
            mVideoBean = pair.second
        } else {
            mDateList.clear()
            mData?.getContent()?.let { contentList ->
                for (item in contentList) {
                    val chooseBean = QjChooseBean(item.getPublishBatchDate())
                    chooseBean.position = contentList.indexOf(item)
                    if (mPublishDate == item.getPublishBatchDate()) {
                        mContent = item
                        chooseBean.checked = true
                    } else {
                        chooseBean.checked = false
                    }
                    mDateList?.add(chooseBean)
                }
            }
            // Padding happens before the selection loop, so placeholders also get selected =
            // false.
            formatData(mContent)
            mContent?.getList()?.let { videoList ->
                for (item in videoList) {
                    // A null mVideoId matches nothing, so every item ends up deselected.
                    if (mVideoId?.equals(item?.id) == true) {
                        curPosition = videoList.indexOf(item)
                        mVideoBean = item
                        item?.selected = true
                    } else {
                        item?.selected = false
                    }
                }
            }
        }
        // formatLoop runs after padding so placeholders get flags too, and the listeners are
        // attached once the views hold the new data.
        formatLoop()
        initVideo(mVideoBean)
        initRecyclerView(mContent)
        initListener()
    }


    /**
     * Only the date-picker row is handled. The popup gets mDateList, and the select tip stays
     * selected while it is open until the dismiss listener clears it. Choosing a date reloads the
     * card through updateItem and hides the popup.
     */
    override fun onClick(view: View?) {
        Tracker.onClick(view)
        when (view?.id) {
            mBinding.videoWeatherItemSelectrlyt.id -> {
                ChoosePopupManager.getInstance().setData(mDateList)
                ChoosePopupManager.getInstance().showWithDismissListener(
                    mContext,
                    mBinding.videoWeatherItemPickflyt,
                    object : ChooseListener {
                        override fun onChoose(pos: Int) {
                            QjStatisticHelper.videoPlayClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            updateItem(pos)
                            ChoosePopupManager.getInstance().hide()
                        }
                    },
                    object : DismissListener {
                        override fun onDismiss() {
                            mBinding.videoWeatherItemSelectTips.isSelected = false
                        }
                    })
                mBinding.videoWeatherItemSelectTips.isSelected = true
                ChoosePopupManager.getInstance().toggle()
            }
        }
    }


    /**
     * The first call builds a 3-column grid with 8 dp spacing and the adapter. Later calls only
     * replace the list, because addItemDecoration stacks a new decoration on every call.
     */
    private fun initRecyclerView(recordBean: QjContentEntity?) {
        mBinding.videoWeatherItemRecyclerview.let { recy ->
            if (btnAdapter == null) {
                recy.layoutManager = GridLayoutManager(mContext, 3)
                val size = AppUtils.dpToPx(mContext, 8)
                recy.addItemDecoration(QjGridSpaceItemDecoration(3, 1, size))
                btnAdapter = QjBtnItemAdapter(recordBean?.getList())
                btnAdapter?.setVideoCallback(object : VideoCallback {
                    override fun onVideoClick(recordBean: QjVideoBean?) {
                        // An ad is shown only when one is available and the bean is a real video,
                        // and AdPlayCallback plays it after the ad. Placeholders and the no-ad
                        // case go straight to updateItemVideo, which shows a placeholder's cover
                        // without playing.
                        if ((AdManager8.instance?.hasAnyAd() == true
                            && recordBean != null && !recordBean.isAwait)
                        ) {
                            AdManager8.instance?.showPriorityAd(
                                mContext as Activity,
                                recordBean?.adDesc,
                                AdPlayCallback(recordBean, this@QjVideoWeatherItemHolder)
                            )
                        } else {
                            QjStatisticHelper.videoPlayClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                recordBean?.title

                            )
                            updateItemVideo(recordBean)
                        }
                    }
                })
                recy.adapter = btnAdapter
            } else {
                btnAdapter?.replace(recordBean?.getList())
            }
        }
        // The date label follows the batch and is cleared when recordBean is null.
        mBinding.videoWeatherItemSelectDate.text = recordBean?.getPublishBatchDate()
    }

    /**
     * A placeholder bean loads its cover into the await image, prepares the player but keeps it
     * invisible, makes this item active and reports status 5, then stops. A real bean shows the
     * player, attaches a fresh VideoPlayListener for that bean and may start playback. A null bean
     * changes nothing.
     */
    private fun initVideo(recordBean: QjVideoBean?) {
        if (recordBean == null) return
        val entity = recordBean.videoUrl
        val videoUrl = entity?.smooth
        Log.w(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoUrl
        )
        mBinding.videoCommonItemVideoview.let { video ->
            if (recordBean.isAwait) {
                Glide.with(mContext).load(recordBean.videoCoverId)
                    .into(mBinding.videoCommonItemAwait)
                // The player is released before each setUp, so a reused holder starts from this
                // bean rather than the previous media. An empty URL leaves it without a source.
                video.release()
                video.setDecodeMedia(QjAndroidMedia::class.java)
                if (!videoUrl.isNullOrEmpty()) {
                    video.setUp(
                        QSVideo.Build(videoUrl)
                            .title(recordBean.title)
                            .playCount(recordBean.getPlayCount())
                            .build()
                    )
                }
                video.enterFullMode = 0
                video.visibility = View.INVISIBLE
                mBinding.videoCommonItemAwait.visibility = View.VISIBLE
                mCallback?.onClickActiveItem(layoutPosition)
                // VideoPlayListener routes status 5 to onPlayComplete, but here it goes to
                // onPlayStatus together with the placeholder bean.
                mCallback?.onPlayStatus(layoutPosition, 5, recordBean)
                return
            }
            mBinding.videoCommonItemAwait.visibility = View.GONE
            video.visibility = View.VISIBLE
            ImageLoader.loadImage(context, video.coverImageView, recordBean.videoCover)
            video.release()
            video.setDecodeMedia(QjAndroidMedia::class.java)
            if (!videoUrl.isNullOrEmpty()) {
                video.setUp(
                    QSVideo.Build(videoUrl)
                        .title(recordBean.title)
                        .playCount(recordBean.getPlayCount())
                        .build()
                )
            }
            video.enterFullMode = 0
            video.setPlayListener(VideoPlayListener(video, this, recordBean))
            // Autoplay fires at most once, because autoPlay is cleared when it does. If it is
            // skipped here, autoPlay stays set so that playVideo can start the player later.
            if (!TextUtils.isEmpty(video.getUrl()) && autoPlay) {
                // Auto play only when the ad manager reports false for this code
                if (AdManager8.instance
                        ?.isAdReady(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == false
                ) {
                    autoPlay = false
                    video.play()
                }
            } else {
                Log.w(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }

    /**
     * Player clicks, seeks and fullscreen changes go to mCallback unchanged, except that a frame
     * click first marks this item active and a feedback click maps to onFeedback. A null mCallback
     * drops them all.
     */
    private fun initListener() {
        mBinding.videoWeatherItemSelectrlyt.setOnClickListener(this)
        mBinding.videoCommonItemVideoview.setOnVideoViewClickListener(object :
            QjQSVideoView.OnVideoViewClickListener {
            override fun onDefinitionClick(view: View?) {
                mCallback?.onDefinitionClick(view)
            }

            override fun onFrameClick(view: View?) {
                mCallback?.onClickActiveItem(layoutPosition)
                mCallback?.onFrameClick(view)
            }

            override fun onEnterFullClick(view: View?) {
                mCallback?.onEnterFullClick(view)
            }

            override fun onQuitFullClick(view: View?) {
                mCallback?.onQuitFullClick(view)
            }

            override fun onFullBackPressed() {
                mCallback?.onFullBackPressed()
            }

            override fun onSeekChanged(progress: Int) {
                mCallback?.onVoiceSeek(progress)
            }

            override fun onVideoSeekChanged(progress: Int) {
                mCallback?.onVideoSeekChanged(progress)
            }

            override fun onFullBackClick(view: View?) {
                mCallback?.onFullBackClick(view)
            }

            override fun onFullVideoSeekChanged(progress: Int) {
                mCallback?.onFullVideoSeekChanged(progress)
            }

            override fun onFullPlayOrPauseClick(view: View?) {
                mCallback?.onFullPlayOrPauseClick(view)
            }

            override fun onOrderClick(view: View?, viewPosition: View?) {
                mCallback?.onOrderClick(view, viewPosition)
            }

            override fun onPlayOrPauseClick(view: View?) {
                mCallback?.onPlayOrPauseClick(view)
            }

            override fun onFullFrameClick(view: View?) {
                mCallback?.onFullFrameClick(view)
            }

            override fun onFeedbackClick(v: View?) {
                mCallback?.onFeedback()
            }
        })
        mBinding.videoCommonItemVideoview.setOnStateChangeListener(object :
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
     * Selects the bean and reloads the player through updateItemVideoStatus. Playback then starts
     * only for a non-null, non-placeholder bean whose view has a URL.
     */
    fun updateItemVideo(recordBean: QjVideoBean?) {
        updateItemVideoStatus(recordBean)
        if (recordBean == null || recordBean.isAwait) return
        mBinding.videoCommonItemVideoview.let { video ->
            if (!TextUtils.isEmpty(video.getUrl())) {
                video.play()
            } else {
                Log.w(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }


    /**
     * Handles a date choice: installData rebuilds the picker with batch pos checked and picks the
     * start video, then the flags, player and grid are refreshed. The listeners stay attached from
     * bindData.
     */
    fun updateItem(pos: Int) {
        val pair = installData(mData, pos)
        mContent = pair.first
        mVideoBean = pair.second
        formatLoop()
        initVideo(mVideoBean)
        initRecyclerView(mContent)
    }

    /**
     * Only stores the values, which take effect when bindData next reads them; playOrNo also arms
     * playVideo.
     */
    override fun update(
        publishDate: String?,
        videoId: String?,
        playOrNo: Boolean
    ) {
        mPublishDate = publishDate
        mVideoId = videoId
        autoPlay = playOrNo
    }

    /**
     * One-shot: autoPlay is cleared, so repeated calls start the player only once.
     */
    override fun playVideo() {
        if (autoPlay) {
            autoPlay = false
            mBinding.videoCommonItemVideoview.play()
        }
    }

    /**
     * Returns batch pos (null when pos is out of range) and its start video, rebuilding mDateList
     * along the way. With autoPlay off the start is index 0. With it on, it is the last
     * non-placeholder index: [real, real, waiting] gives 1, and an all-placeholder list gives
     * max(-1, 0) = 0.
     */
    private fun installData(
        recordBean: QjVideoWeatherBean?,
        pos: Int
    ): Pair<QjContentEntity?, QjVideoBean?> {
        mDateList?.clear()
        var contentBean: QjContentEntity? = null
        var videoBean: QjVideoBean? = null
        recordBean?.getContent()?.let { contentList ->
            for (item in contentList) {
                val chooseBean = QjChooseBean(item.getPublishBatchDate())
                chooseBean.position = contentList.indexOf(item)
                if (pos == contentList.indexOf(item)) {
                    chooseBean.checked = true
                    contentBean = item
                } else {
                    chooseBean.checked = false
                }
                mDateList?.add(chooseBean)
            }
        }
        formatData(contentBean)
        if (!autoPlay) {
            curPosition = 0
        } else {
            contentBean?.getList()?.let { curPosition = maxOf(it.indexOfLast { video -> video?.isAwait == false }, 0) }
        }
        // Every item is deselected first, so only the start video can end up selected.
        contentBean?.getList()?.let { videoList ->
            for (item in videoList) {
                item?.selected = false
            }
        }
        videoBean = contentBean?.getList()?.get(curPosition)
        // Only the card at startIndex shows its start video as selected.
        if (layoutPosition == startIndex) videoBean?.selected = true
        return Pair(contentBean, videoBean)
    }


    /**
     * On the first card every item has a next. On other cards only the last one (next = true) has
     * none.
     */
    private fun hasNext(next: Boolean): Boolean {
        return if (layoutPosition == startIndex) true else !next
    }

    /**
     * On the first card only index 0 lacks a previous item; on other cards every item has one.
     */
    private fun hasPreview(pos: Int): Boolean {
        return if (layoutPosition == startIndex) {
            if (pos == 0) false else true
        } else {
            true
        }
    }

    /**
     * Example: on a non-first card with 3 items, hasPreview is true for all three and hasNext is
     * true, true, false.
     */
    private fun formatLoop() {
        mContent?.getList()?.let { list ->
            for (item in list) {
                val listPos = list.indexOf(item)
                item?.hasPreview = hasPreview(listPos)
                item?.hasNext = hasNext(listPos == list.size - 1)
            }
        }
    }

    // Adds a waiting placeholder item for each property missing from the list
    private fun formatData(
        recordBean: QjContentEntity?
    ) {
        // Starts from three decoded property names and removes each one found on a video, so only
        // missing properties remain. Placeholders carry their property, so running this again on
        // the same list adds nothing.
        val arr = arrayListOf<String>()
        arr.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        arr.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        arr.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Placeholders take the publishTime of the last video in the list, or null when the list
        // is empty.
        var timeStr: String? = null
        recordBean?.getList()?.let { list ->
            for (video in list) {
                timeStr = video?.publishTime
                val mark = video?.property
                arr.remove(mark)
            }
            for (tmp in arr) {
                val bean = QjVideoBean()
                bean.title = tmp + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                bean.property = tmp
                bean.publishTime = timeStr
                bean.isAwait = true
                bean.videoCoverId = AppUtils.getTimeOfDayIcon(tmp)
                try {
                    // The insert index, 0, 1 or 2, depends on which decoded name tmp matches,
                    // giving each property a fixed slot. An index beyond the current size makes
                    // add throw, which is caught and logged, and that placeholder is skipped.
                    when (tmp) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> list.add(0, bean)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> list.add(1, bean)
                        else -> list.add(2, bean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Matching is by property, not by id or instance. The matching item becomes selected and
     * current; with no match, curPosition and mVideoBean stay unchanged. The player is reloaded
     * with recordBean itself, and the grid is redrawn to show the selection.
     */
    private fun updateItemVideoStatus(recordBean: QjVideoBean?) {
        mContent?.getList()?.let {
            for (item in it) {
                if (recordBean?.property?.equals(item?.property) == true) {
                    curPosition = it.indexOf(item)
                    mVideoBean = item
                    item?.selected = true
                } else {
                    item?.selected = false
                }
            }
        }
        initVideo(recordBean)
        mBinding.videoWeatherItemRecyclerview.adapter?.notifyDataSetChanged()
    }


    /**
     * Reapplies the current position when its item has lost its selected flag, for example after
     * onResetVideo. Nothing happens when curPosition is -1, out of range, or already selected.
     */
    override fun onUpdateVideo() {
        val size = mContent?.getList()?.size ?: 0
        if (curPosition != -1 && curPosition < size) {
            val videoBean = mContent?.getList()?.get(curPosition)
            if (videoBean != null) {
                if (videoBean.selected) return
                updateItemVideoStatus(videoBean)
            }
        }
    }

    /**
     * Steps forward without skipping placeholders. At the end curPosition is pinned to the last
     * index and false is returned: size 3 and curPosition 2 gives 3, then 2, then false. After
     * onResetNextVideo the first call loads index 0.
     */
    override fun onNextVideo(): Boolean {
        val size = mContent?.getList()?.size ?: 0
        curPosition += 1
        if (curPosition >= size) {
            curPosition = size - 1
            return false
        } else {
            val videoBean = mContent?.getList()?.get(curPosition)
            updateItemVideo(videoBean)
            return true
        }
    }

    /**
     * Steps back, recursing past placeholders. For [real, waiting, real] at 2, it moves to 1
     * (waiting), then to 0, and loads index 0. Dropping below 0 pins curPosition to 0 and returns
     * false. A curPosition past the list end returns true without loading anything.
     */
    override fun onPreVideo(): Boolean {
        curPosition -= 1
        if (curPosition < 0) {
            curPosition = 0
            return false
        } else {
            val size = mContent?.getList()?.size ?: 0
            if (curPosition < size) {
                val videoBean = mContent?.getList()?.get(curPosition)
                if (videoBean != null && videoBean.isAwait) {
                    return onPreVideo()
                } else {
                    updateItemVideo(videoBean)
                }
            }
            return true
        }
    }

    override fun onPlayOrPause() {
        // getOrNull covers curPosition -1 or past the end, and placeholders never toggle.
        val videoBean = mContent?.getList()?.getOrNull(curPosition) ?: return
        if (videoBean.isAwait) return
        val playing = mBinding.videoCommonItemVideoview?.isPlaying() == true
        if (playing) {
            mBinding.videoCommonItemVideoview.pauseAuto()
        } else {
            mBinding.videoCommonItemVideoview.play()
        }
    }

    override fun updatePlaytypeUI(playType: Boolean) {
        mBinding.videoCommonItemVideoview.updatePlaytypeUI(playType)
    }

    /**
     * Clears only the selected flags and keeps curPosition, so onUpdateVideo can restore the
     * selection.
     */
    override fun onResetVideo() {
        mContent?.getList()?.let {
            for (item in it) {
                item?.selected = false
            }
        }
        mBinding.videoWeatherItemRecyclerview.adapter?.notifyDataSetChanged()
    }

    override fun onResetNextVideo() {
        // With -1, the next onNextVideo starts at index 0.
        curPosition = -1
        mContent?.getList()?.let {
            for (item in it) {
                item?.selected = false
            }
        }
        mBinding.videoWeatherItemRecyclerview.adapter?.notifyDataSetChanged()
    }

    override fun onResetPreVideo() {
        curPosition = -1
        mContent?.getList()?.let {
            // Set to size so the next onPreVideo starts from the last index; it stays -1 when
            // there is no list.
            curPosition = it.size
            for (item in it) {
                item?.selected = false
            }
        }
        mBinding.videoWeatherItemRecyclerview.adapter?.notifyDataSetChanged()
    }

    override fun onPauseVideo() {
        mBinding.videoCommonItemVideoview.pauseAuto()
    }

    override fun onPlayVideo() {
        mBinding.videoCommonItemVideoview.play()
    }

    override fun onUpdateVoiceSeekbar() {
        mBinding.videoCommonItemVideoview.setSeekBarProgress(mContext)
    }

    override fun isPlaying(): Boolean {
        return mBinding.videoCommonItemVideoview?.isPlaying() == true
    }

    fun onBackPressed() {
        mBinding.videoCommonItemVideoview?.onBackPressed()
    }

    override fun onPause() {
        // Records whether the player was running before pausing it, for onResume.
        mBinding.videoCommonItemVideoview.let {
            playStatus = it.isPlaying
            it.pauseAuto()
        }
    }

    override fun onResume() {
        if (playStatus) {
            mBinding.videoCommonItemVideoview.play()
        }
    }

    // Skips waiting items backwards, moving curPosition along the way
    override fun hasPreview(): QjVideoBean? {
        // Returns the nearest earlier real video, or null below index 0, past the end, or on an
        // exception. Example: curPosition 3 with index 2 waiting and index 1 real ends with
        // curPosition 2 and returns index 1.
        return try {
            val pos = curPosition - 1
            if (pos < 0) null else {
                val size = mContent?.getList()?.size ?: 0
                if (pos < size) {
                    val bean = mContent?.getList()?.get(pos)
                    if (bean != null && bean.isAwait) {
                        curPosition--
                        if (curPosition < size) hasPreview() else bean
                    } else {
                        bean
                    }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike hasPreview it does not skip or move curPosition: a placeholder right after the
     * current item gives null, as does the end of the list.
     */
    override fun hasNext(): QjVideoBean? {
        val size = mContent?.getList()?.size ?: 0
        val pos = curPosition + 1
        return if (pos >= size) null else {
            val bean = mContent?.getList()?.get(pos)
            if (bean != null && bean.isAwait) null else bean
        }
    }

    override fun onDestory() {
        // The player is released before the view is destroyed.
        mBinding.videoCommonItemVideoview?.release()
        mBinding.videoCommonItemVideoview?.destroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sends a statistic event every time the card is attached to the window.
        val info = QjEventBean()
        info.eventCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        info.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        QjStatistic.Companion.onClick(info)
    }

    override fun onDetachFromWindow() {
        super.onDetachFromWindow()
    }
}
