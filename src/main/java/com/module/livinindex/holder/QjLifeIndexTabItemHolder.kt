/*
 * Binds one life-index entry into a list row. The constructor builds the view binding and one
 * Glide request configuration. bindData then fills the texts and the top image from the bean each
 * time the row is bound. A click records a statistic event with the entry's name, looks up the
 * life-index service through ServiceLocator on first use, and asks it to open the detail screen
 * for the entry's code and name.
 */
package com.module.livinindex.holder

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.QjPageId
import com.component.statistic.helper.QjStatisticHelper
import com.module.livinindex.bean.QjLifeAdapterItemBean
import com.module.livinindex.databinding.QjLifeIndexAdapterItemLayoutBinding
import com.service.lifes.QjLifeIndexServerDelegate
import com.pelnovo.tianqi.R
import unnamed.ClickGuard
import unnamed.DimensUtil
import unnamed.ImageLoader
import unnamed.ImageViewUtils
import unnamed.RoundedCornersTransform
import unnamed.ServiceLocator
import unnamed.StringDecoder

class QjLifeIndexTabItemHolder constructor(itemView: View) :
    CommItemHolder<QjLifeAdapterItemBean?>(itemView) {
    var itemBinding: QjLifeIndexAdapterItemLayoutBinding
    var requestOptions: RequestOptions
    /**
     * Filled on the first accepted click and kept for later clicks on this holder; if the lookup
     * returns null, the detail call is skipped.
     */
    private var lifeIndexService: QjLifeIndexServerDelegate? = null

    init {
        itemBinding = QjLifeIndexAdapterItemLayoutBinding.bind(itemView)
        val context = mContext
        val roundTransform = RoundedCornersTransform(
            context,
            DimensUtil.instance.dpToPx(
                context, 8f
            )
        )
        // Only the first two corner flags are set, which matches the top-corner placeholder
        // drawable used below.
        roundTransform.setCorners(true, true, false, false)
        // CenterCrop runs before the rounding transform, so corners are cut from the cropped
        // image; one drawable covers loading, a null URL and failure.
        requestOptions = RequestOptions()
            .placeholder(R.drawable.common_bg_empty_top_corner_8)
            .fallback(R.drawable.common_bg_empty_top_corner_8)
            .error(R.drawable.common_bg_empty_top_corner_8)
            .transform(CenterCrop(), roundTransform)
    }

    override fun bindData(dataBean: QjLifeAdapterItemBean?, payloads: List<Any?>) {
        super.bindData(dataBean, payloads)
        // A null bean returns without clearing anything, so the row keeps whatever an earlier bind
        // put into it.
        if (dataBean == null) {
            return
        }
        itemBinding.liTvSource.visibility = View.GONE
        itemBinding.litvName.text = dataBean.details
        var titleStr = dataBean.name
        // The brief is appended only when it is non-empty: name "X" with brief "Y" gives "XY",
        // while a null or empty brief leaves the name alone.
        if (!TextUtils.isEmpty(dataBean.brief)) {
            titleStr = dataBean.name + "" + dataBean.brief
        }
        itemBinding.litvTitle.text = titleStr
        ImageViewUtils.setRadius(
            mContext,
            itemBinding.liIvTop,
            DimensUtil.instance.dpToPx(mContext, 30f)
        )
        // 加载背景
        ImageLoader.display(
            mContext, itemBinding.liIvTop, dataBean.backgroundImg, requestOptions
        )

        itemBinding.root.setOnClickListener {
            Tracker.onClick(it)
            // Taps that ClickGuard rejects skip both the statistic event and the navigation.
            if (!ClickGuard.isFastClick()) {
                QjStatisticHelper.clickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dataBean.name)
                if (lifeIndexService == null) {
                    lifeIndexService = ServiceLocator.getInstance()
                        .getService(QjLifeIndexServerDelegate::class.java)
                }
                lifeIndexService?.openLifeIndexDetail(mContext,
                    dataBean.code,
                    dataBean.name,
                    QjPageId.instance.pageId!!)
            }
        }
    }


}
