/*
 * Shows a news item inside a list row, with the news view supplied by a service found through
 * ServiceLocator. The constructor looks up the container, root layout and title view. On the first
 * bindData it builds the news view, puts it in the news_fl container and registers a callback
 * whose result goes to requestListener. setShowNewsTitle switches between a titled look with a
 * rounded-top background and an untitled look with a plain white background.
 */
package com.module.livinindex.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.comm.common_res.holder.CommItemHolder
import com.module.livinindex.bean.QjLifeDetailNewsBean
import com.pelnovo.tianqi.R
import com.service.news.QjNewsServerDelegate
import unnamed.ServiceLocator
import unnamed.SingleNewsRequestListener
import unnamed.StringDecoder

/**
 *   @desc: 生活指数新闻item
 */
class QjLifeIndexNewsHolder : CommItemHolder<QjLifeDetailNewsBean> {

    /**
     * Read when the service calls back, not at bind time, so a listener set after the first bind
     * still gets the result if it is set before the result arrives.
     */
    var requestListener: SingleNewsRequestListener? = null

    var fragmentManager: FragmentManager

    var frameLayout: FrameLayout? = null

    var rootLl: LinearLayout

    /**
     * Stops a rebound or recycled holder from building a second news view or registering the
     * callback again.
     */
    private var isAdded = false

    var tv_news_title : TextView

    constructor(itemView: View, fragmentManager: FragmentManager) : super(itemView) {
        this.fragmentManager = fragmentManager
        frameLayout = itemView.findViewById(R.id.news_fl)
        rootLl=itemView.findViewById(R.id.rootLl)
        tv_news_title=itemView.findViewById(R.id.tv_life_news_title)
    }

    fun setShowNewsTitle(isShow: Boolean) {
        if (isShow) {
            tv_news_title.visibility = View.VISIBLE
            rootLl.setBackgroundResource(R.drawable.common_bg_white_top_corner_14)
        }else{
            rootLl.setBackgroundColor(mContext.resources.getColor(R.color.white))
            tv_news_title.visibility = View.GONE
        }

    }

    fun setSingleNewsRequestListener(requestListener: SingleNewsRequestListener?) {
        this.requestListener = requestListener
    }

    override fun bindData(
        bean: QjLifeDetailNewsBean?,
        payloads: MutableList<Any>?
    ) {
        super.bindData(bean, payloads)

        if (!isAdded) {
            // The flag is set before the service calls, so a failing call is not retried on a
            // later bind. The trailing lambda hides rootLl whenever the service invokes it.
            isAdded = true
            //广告
            val frameLayouts: FrameLayout? = ServiceLocator.getInstance().getService(QjNewsServerDelegate::class.java)?.createNewsItemView(
                mContext, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), lifecycle
            ) { setViewGone(rootLl) }

            if (frameLayout != null) {
                // Clearing first keeps at most one news view in the container.
                frameLayout!!.removeAllViews()
                frameLayout!!.addView(frameLayouts)
            }



            ServiceLocator.getInstance().getService(QjNewsServerDelegate::class.java)?.bindNewsEntity(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                requestListener?.onRequestResult(it)
            }
        }
    }

    fun addFragment() {
    }
}
