/*
 * Shows each help question as a list row with its title, a rounded, center-cropped left icon and a
 * click action. On click, if the network is available, the row opens the question's URL through
 * NavigationHelper and logs a click statistic with the row's position. The Context constructor
 * builds the image options once for all rows, while the list-only constructor leaves them null.
 */
package com.caldara.main.modules.settings.adapter

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.statistic.helper.QjStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.pelnovo.tianqi.R
import com.caldara.main.main.bean.QjHelperQuestionBean

import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.NavigationHelper
import unnamed.RoundedCornersTransform
import unnamed.StringDecoder

class QjHelperItemAdapter(mDataList: MutableList<QjHelperQuestionBean?>) :
    BaseQuickAdapter<QjHelperQuestionBean?, BaseViewHolder>(R.layout.qj_adapter_helper_item_layout, mDataList) {

    /**
     * Shared by every row bound by this adapter; it is set only by the Context constructor.
     */
    var requestOptions: RequestOptions? = null

    constructor(mContext: Context, mDataList: MutableList<QjHelperQuestionBean?>) : this(mDataList) {

        // Corner radius is 8 dp converted to pixels for this context.
        val transform = RoundedCornersTransform(
            mContext,
            DensityUtils.dp2px(mContext, 8f)
        )
        // All four corners are rounded, not only the top or bottom pair.
        transform.setCorners(true, true, true, true)

        // One drawable serves as placeholder, fallback and error, so a loading, null or failed
        // icon all look the same; CenterCrop runs before the corner transform so the corners are
        // cut from the cropped image.
        requestOptions = RequestOptions().placeholder(R.drawable.common_bg_white_corner_8)
            .fallback(R.drawable.common_bg_white_corner_8)
            .error(R.drawable.common_bg_white_corner_8)
            .transform(CenterCrop(), transform)

    }

    /**
     * Called for each bound row; a null item gives a null title, icon URL and route through the ?.
     * chains.
     */
    public override fun convert(helper: BaseViewHolder?, item: QjHelperQuestionBean?) {
        helper?.setText(R.id.tv_name, item?.questionTitle)
        ImageLoader.display(
            mContext,
            helper?.getView<ImageView?>(R.id.iv_left),
            item?.iconUrl ?: null,
            requestOptions
        )
        // The listener is replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        helper?.itemView?.setOnClickListener { view->
            Tracker.onClick(view)
            //判断网络
            if (TsNetworkUtils.isNetworkAvailable(mContext)) {
                // Navigation and the statistic below only happen when the network check passes;
                // otherwise the tap is only tracked.
                NavigationHelper.openRoute(
                    mContext,
                    item?.questionUrl
                )
                // layoutPosition is read at click time and turned into a string by concatenation,
                // so it reflects the row's current position.
                QjStatisticHelper.clickEvent(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "" + helper.layoutPosition,
                    item?.questionTitle
                )
            }
        }

    }
}
