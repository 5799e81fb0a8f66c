/*
 * Recycler item holder that hosts a news feed view built by a located news service and passes that
 * feed's events on to a tab callback. On each bind it looks up the news service, adds the
 * service-built container only while the layout is still empty, registers a forwarding callback
 * keyed by newsFlag, and requests a feedback page. Forwarding reads mCallback when each event
 * fires, so setCallback may be called before or after binding. getRecyclerView and
 * setNewsBackground return null or do nothing until the first bind assigns the delegate.
 */
package com.module.video.core.holder

import androidx.fragment.app.FragmentActivity
import com.comm.common_res.holder.CommItemHolder
import com.comm.widget.recyclerview.ChildRecyclerView
import com.module.video.core.bean.QjNewsItemBean
import com.module.video.databinding.QjVideoItemNewsBinding
import com.service.news.QjNewsServerDelegate
import com.service.video.QjFeedbackService
import com.pelnovo.tianqi.R
import unnamed.NewsBindCallback
import unnamed.NewsTabCallback
import unnamed.ServiceLocator
import unnamed.StringDecoder

class QjVideoNewsHolder(
    var binding: QjVideoItemNewsBinding,
    var newsFlag: String,
    var mActivity: FragmentActivity?
) :CommItemHolder<QjNewsItemBean>(binding.root) {

    private var mCallback: NewsTabCallback? = null

    /**
     * Assigned only in bindData, so it stays null before the first bind.
     */
    private var newsServerDelegate: QjNewsServerDelegate? = null

    fun setCallback(callback: NewsTabCallback?) {
        mCallback = callback
    }

    fun getRecyclerView(): ChildRecyclerView? {
        return newsServerDelegate?.getNewsRecyclerView(newsFlag) as ChildRecyclerView?
    }

    fun setNewsBackground(isNews: Boolean) {
        // The selected state goes to the service first, then the container drawable is switched to
        // match it.
        newsServerDelegate?.setNewsSelected(newsFlag, isNews)
        if (isNews) {
            binding?.layoutContainer?.setBackgroundResource(R.drawable.common_bg_black)
        } else {
            binding?.layoutContainer?.setBackgroundResource(R.drawable.common_bg_black_top_corner_14)
        }
    }

    override fun bindData(bean: QjNewsItemBean?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)
        newsServerDelegate = ServiceLocator.getInstance().getService(QjNewsServerDelegate::class.java)
        mActivity?.let {
            // The childCount check keeps a rebound holder from adding a second news container to
            // the same layout.
            if (binding?.layoutContainer?.childCount==0){
                val newContainer = newsServerDelegate?.createNewsContainer(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 999,newsFlag,true)
                binding?.layoutContainer?.addView(newContainer)
            }
        }

        newsServerDelegate?.bindNewsCallback(newsFlag, object :NewsBindCallback{
            override fun onClickTabForMore() {  //点击更多
                mCallback?.onClickTabForMore()
            }

            override fun onScrollStateChanged(newState: Int) { //滚动状态改变
                mCallback?.onScrollStateChanged(newState)
            }
        })

        // The feedback page is requested on every bind, with mActivity passed as it is.
        val feedbackService = ServiceLocator.getInstance().getService(QjFeedbackService::class.java)
        feedbackService?.openFeedbackPage(mActivity)

    }
}
