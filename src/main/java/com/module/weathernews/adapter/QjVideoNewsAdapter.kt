/*
 * Shows a vertical feed of weather videos with ad slots mixed in, in a RecyclerView. mVideoList
 * holds every video received so far, mAdMap caches one ad placeholder per video index, and
 * updateData rebuilds the flat mList from both, which getItemViewType, onCreateViewHolder and
 * onBindViewHolder then read by position. addData appends and reports only the new range, while
 * replace clears both stores first. The most recently created holder is kept in viewHolder so that
 * autoPlayVideo and onDestroy can act on it when it is a play holder.
 */
package com.module.weathernews.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.module.weathernews.bean.QjInfoStreamAd
import com.module.weathernews.bean.QjWeatherVideoBean
import com.module.weathernews.holders.QjNewsEmptyHolder
import com.module.weathernews.holders.video.QjBaseNewsInfoVideoHolder
import com.module.weathernews.holders.video.QjNewsInfoVideoAdHolder
import com.module.weathernews.holders.video.QjNewsInfoVideoPlayHolder
import com.pelnovo.tianqi.R
import unnamed.StringDecoder

class QjVideoNewsAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixed feed of QjWeatherVideoBean and QjInfoStreamAd entries in display order; positions here
     * are adapter positions.
     */
    private val mList: ArrayList<Any> = ArrayList()
    /**
     * Overwritten each time onCreateViewHolder runs, so it refers to the latest holder created,
     * not the one on screen.
     */
    var viewHolder : RecyclerView.ViewHolder? = null

    private val mVideoList = ArrayList<QjWeatherVideoBean>()
    /**
     * Keyed by the index in mVideoList of the video the ad follows, so rebuilding mList reuses the
     * same ad objects.
     */
    private val mAdMap: HashMap<Int, QjInfoStreamAd> = HashMap()

    val list: List<Any>
        get() = this.mList

    val videoDataList: List<QjWeatherVideoBean>
        get() = this.mVideoList


    fun addData(list: List<QjWeatherVideoBean>?) {
        // Works because updateData keeps the earlier prefix unchanged (ads come back from mAdMap),
        // so only the tail is new.
        val positionStart = this.mList.size
        this.updateData(list)
        this.notifyItemRangeInserted(positionStart, this.mList.size - positionStart)
    }

    fun autoPlayVideo(){
        val holder = viewHolder
        if (holder is QjNewsInfoVideoPlayHolder) {
            holder.handSetCurrentPlayState(3)
            holder.startPlayVideo()
        }
    }

    fun closeAd(targetAd: QjInfoStreamAd) {
        try {
            targetAd.itemId.apply {
                // itemId is treated as a position in mList; the entry there is swapped for
                // targetAd before a full refresh.
                if (this in 0.. (mList.size-1)) {
                    mList.removeAt(this)
                    mList.add(this, targetAd)
                }
            }
            notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return this.mList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position > this.mList.size) {
            return EMPTY_ITEM_TYPE
        }
        // An ad whose id equals the decoded string is given the empty type instead of the ad type.
        return when (this.mList[position]) {
            is QjInfoStreamAd -> if (!TextUtils.equals(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    (mList[position] as QjInfoStreamAd).id
                )
            ) AD_ITEM_TYPE else EMPTY_ITEM_TYPE
            is QjWeatherVideoBean -> TOP_VIDEO_ITEM_TYPE
            else -> EMPTY_ITEM_TYPE
        }
    }

    fun insertFirstPositionAd(streamAd: QjInfoStreamAd?) {
        if (streamAd != null) {
            // Prepended only to mList, so the next updateData, which rebuilds mList from
            // mVideoList and mAdMap, drops it.
            mList.add(0, streamAd)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val bindBean: Any = this.mList[position]
        if (viewHolder is QjNewsInfoVideoPlayHolder) {
            val videoBean = bindBean as QjWeatherVideoBean
            viewHolder.bindData(videoBean, position)
        } else if (viewHolder is QjNewsInfoVideoAdHolder) {
            val videoBean = bindBean as QjInfoStreamAd
            viewHolder.setData(videoBean, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TOP_VIDEO_ITEM_TYPE -> {
                val playerView = LayoutInflater.from(viewGroup.context).inflate(R.layout.qj_item_news_info_video_player, viewGroup, false)
                this.viewHolder = QjNewsInfoVideoPlayHolder(context, playerView)
            }
            AD_ITEM_TYPE -> {
                val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.qj_item_news_info_video_ads, viewGroup, false)
                this.viewHolder = QjNewsInfoVideoAdHolder(context, inflate, this)
            }
            EMPTY_ITEM_TYPE -> {
                val emptyView = LayoutInflater.from(viewGroup.context).inflate(R.layout.qj_item_news_empty, viewGroup, false)
                this.viewHolder = QjNewsEmptyHolder(emptyView)
            }
        }
        return this.viewHolder!!
    }


    fun onDestroy() {
        val holder = viewHolder
        if (holder is QjNewsInfoVideoPlayHolder) {
            holder.onDestroyed()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pauses a video holder leaving the screen and clears the shared current-player reference
        // if it pointed at that holder.
        if (holder is QjBaseNewsInfoVideoHolder && !QjBaseNewsInfoVideoHolder.sIsDisable) {
            holder.onPauseAuto()
            if (holder === QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder) {
                QjBaseNewsInfoVideoHolder.sCurVideoPlayHolder = null
            }
        }

    }

    fun replace(list: List<QjWeatherVideoBean>?) {
        mVideoList.clear()
        // Clearing the ad cache too means the new list gets fresh ad placeholders.
        mAdMap.clear()
        updateData(list)
        notifyDataSetChanged()
    }


    fun updateData(list: List<QjWeatherVideoBean>?) {
        mVideoList.addAll(list!!)
        val newList: MutableList<Any> = ArrayList()
        (if (mVideoList.isNotEmpty()) mVideoList.size else 0).let {
            if ((it) > 0) {
                var i = 0
                while (true) {
                    val item = i + 1
                    newList.add(mVideoList[i]) // 视频
                    // 广告
                    if (i == 1 || (i >=4 && (i-1) % 3  == 0)) {
                        var ad= mAdMap[i]
                        if (ad == null) {
                            ad = QjInfoStreamAd(i, null)
                            mAdMap.put(i, ad)
                        }
                        newList.add(ad)
                    }
                    // Stops after the last video, so the loop runs exactly once per video.
                    if (item >= it) {
                        break
                    }
                    i = item
                }
            }
        }
        this.mList.run {
            clear()
            addAll(newList)
        }
    }

    companion object {
        @Suppress("PrivatePropertyName", "PropertyName")
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val EMPTY_ITEM_TYPE = 0
        const val TOP_VIDEO_ITEM_TYPE = 1
        const val AD_ITEM_TYPE = 2
    }

}
