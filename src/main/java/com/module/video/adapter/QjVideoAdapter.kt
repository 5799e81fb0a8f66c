/*
 * Feeds a RecyclerView from a list of CommItemBean, picking a holder from each bean's viewType:
 * agriculture, weather or news video holders, an ad holder for the three ad types, or an empty
 * placeholder view. The publish date, video id, auto-play flag and item callback are kept in
 * fields that are handed to holders when they are created, and the first three are pushed again to
 * every QjVideoBaseItemHolder on each bind. The last news holder created is remembered so callers
 * can reach its nested child RecyclerView and change its background. Window attach and detach
 * events are forwarded to each holder.
 */
package com.module.video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.holder.CommItemAdHolder
import com.comm.common_res.holder.CommItemHolder
import com.comm.widget.recyclerview.ChildRecyclerView
import com.module.video.core.holder.QjVideoAgricultureItemHolder
import com.module.video.core.holder.QjVideoBaseItemHolder
import com.module.video.core.holder.QjVideoNewsHolder
import com.module.video.core.holder.QjVideoWeatherItemHolder
import com.module.video.databinding.QjLayoutItemVideoAgBinding
import com.module.video.databinding.QjLayoutItemVideoWeatherBinding
import com.module.video.databinding.QjVideoItemNewsBinding
import com.pelnovo.tianqi.R
import unnamed.StringDecoder
import unnamed.VideoItemCallback

class QjVideoAdapter : RecyclerView.Adapter<CommItemHolder<Any>> {

    /**
     * Read for count, view type and binding; replaced wholesale by replace().
     */
    private var mList: List<CommItemBean>? = ArrayList()
    private var mContext: FragmentActivity? = null
    private var mFragment: Fragment? = null
    var mPublishDate: String? = null
    private var mCallback: VideoItemCallback? = null
    var mVideoId: String? = null
    var mAutoPlay = false
    /**
     * Only the most recently created news holder is kept, so with several news items the accessors
     * below act on the last one inflated; it stays null until a type-3 item is created.
     */
    private var mNewsHolder: QjVideoNewsHolder? = null

    constructor(context: FragmentActivity, list: List<CommItemBean>) {
        mContext = context
        mList = list
    }

    constructor(
        context: FragmentActivity,
        list: List<CommItemBean>,
        fragment: Fragment
    ) {
        mContext = context
        mList = list
        mFragment = fragment
    }

    fun getCurrentChildRecyclerView(): ChildRecyclerView? {
        return if (mNewsHolder != null) {
            mNewsHolder!!.getRecyclerView()
        } else null
    }

    override fun getItemCount(): Int {
        // A null or empty list reports zero items, so no holder is created or bound.
        return if (mList == null || mList!!.isEmpty()) 0 else mList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // A negative position yields type 0, which falls through to the empty placeholder holder.
        if (position < 0) return 0
        var viewType = position
        if (mList != null && mList!!.size > 0) {
            val bean = mList!![position]
            // A null bean, or an empty list, returns the position itself as the type; for example
            // position 5 becomes type 5 and gets the placeholder unless 5 happens to match a known
            // type.
            if (bean == null) return position
            viewType = bean.viewType
        }
        return viewType
    }

    fun replace(list: List<CommItemBean>) {
        mList = list
        // Every item is rebound, so the current date, id and auto-play values reach visible
        // holders again.
        notifyDataSetChanged()
    }

    fun setAutoPlay(autoPlay: Boolean) {
        mAutoPlay = autoPlay
    }

    fun setNewsBackground(isNews: Boolean) {
        if (mNewsHolder != null) {
            mNewsHolder!!.setNewsBackground(isNews)
        }
    }

    fun setPublishDate(publishData: String?) {
        mPublishDate = publishData
    }

    fun setVideoCallback(callback: VideoItemCallback?) {
        mCallback = callback
    }

    fun setVideoId(videoId: String?) {
        mVideoId = videoId
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommItemHolder<Any> {
        // Callback, publish date, video id and auto-play are read here, so setters called after a
        // holder exists only reach it through the update in the bind method below.
        var holder: CommItemHolder<*>? = null
        // 1: agriculture video, 2: weather video, 3: news
        if (viewType == 1) {
            holder = QjVideoAgricultureItemHolder(
                QjLayoutItemVideoAgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), mCallback
            )
        } else if (viewType == 2) {
            holder = QjVideoWeatherItemHolder(
                QjLayoutItemVideoWeatherBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), mCallback, mPublishDate, mVideoId, mAutoPlay
            )
        } else if (viewType == 3) {
            holder = QjVideoNewsHolder(
                QjVideoItemNewsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), StringDecoder.decode(byteArrayOf(), byteArrayOf()), mContext
            )

            // Overwrites any earlier news holder reference and passes it the current callback.
            mNewsHolder = (holder as QjVideoNewsHolder?)!!
            mNewsHolder!!.setCallback(mCallback)
        } else if (viewType == CommItemADBean.TYPE_AD_FIRST
            || viewType == CommItemADBean.TYPE_AD_SECOND
            || viewType == CommItemADBean.TYPE_AD_THIRD
        ) {
            val view = LayoutInflater.from(
                mContext
            ).inflate(R.layout.comm_item_holder_ad, parent, false)
            // The ad holder receives the activity's lifecycle, or null if no activity is set.
            holder = CommItemAdHolder(view, mContext?.lifecycle)
        } else {
            // Unknown types get a bare View so the list can still lay them out.
            holder = CommItemHolder<Any>(View(parent.context))
        }
        // Unchecked cast from the star-projected holder to the adapter's Any-typed holder.
        return holder as CommItemHolder<Any>
    }

    override fun onViewAttachedToWindow(holder: CommItemHolder<Any>) {
        super.onViewAttachedToWindow(holder)
        holder.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: CommItemHolder<Any>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetachFromWindow()
    }

    /**
     * Intentionally empty; all binding happens in the payload overload, which RecyclerView calls.
     */
    override fun onBindViewHolder(holder: CommItemHolder<Any>, position: Int) {
    }

    override fun onBindViewHolder(
        viewHolder: CommItemHolder<Any>,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // The default implementation calls the empty two-argument overload above.
        super.onBindViewHolder(viewHolder, position, payloads)
        if (mList == null || mList!!.isEmpty()) {
            return
        }
        val bean: CommItemBean = mList!![position]
        if (viewHolder is QjVideoBaseItemHolder) {
            // Base video holders get the latest date, id and auto-play values on every bind, not
            // only at creation.
            viewHolder.update(mPublishDate, mVideoId, mAutoPlay)
        }
        viewHolder.bindData(bean, payloads)
    }
}
