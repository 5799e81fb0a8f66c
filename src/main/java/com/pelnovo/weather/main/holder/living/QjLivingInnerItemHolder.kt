/*
 * Fills one living-index child row from a QjLivingEntity and reports taps on it. bindData loads
 * the icon through Glide with the shared default-icon options, shows the name label only when a
 * name exists, and sets the brief text. The tap listener attached there sends a click statistic
 * carrying the stored position and the entity name, then a life-index report with the entity code,
 * name and current page id. setPosition can be called at any time before a tap, because the
 * position is read only when the tap happens.
 */
package com.pelnovo.weather.main.holder.living

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.QjPageId
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.QjLayoutItemLivingChildBinding
import com.pelnovo.weather.main.banner.QjLivingEntity
import unnamed.LifeIndexManager
import unnamed.RapidCallGuard
import unnamed.StringDecoder

class QjLivingInnerItemHolder : CommItemHolder<QjLivingEntity> {

    private val bindView: QjLayoutItemLivingChildBinding

    private var livingEntity: QjLivingEntity? = null

    constructor(itemView: QjLayoutItemLivingChildBinding) : super(itemView.root) {
        this.bindView = itemView
    }

    /**
     * The value is read inside the click listener, so it reflects the last setPosition call at tap
     * time, not at bind time. It stays 0 if setPosition is never called.
     */
    private var position: Int? = 0

    /**
     * One default icon serves three cases: it shows while loading, when iconUrl is null (for
     * example when the bean is null), and when the load fails.
     */
    private var requestOptions: RequestOptions = RequestOptions()
            .placeholder(R.mipmap.qj_living_index_default_icon)
            .fallback(R.mipmap.qj_living_index_default_icon)
            .error(R.mipmap.qj_living_index_default_icon)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun setPosition(pos: Int) {
        this.position = pos
    }

    override fun bindData(bean: QjLivingEntity?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)
        livingEntity = bean

        Glide.with(mContext).load(bean?.iconUrl).apply(requestOptions).into(bindView.livingItemChildIv)
        // Visibility is set in both branches because holders are reused, so a row that was hidden
        // for an empty name must be shown again.
        if (TextUtils.isEmpty(bean?.name)) {
            bindView.textDesc.visibility = View.GONE
        } else {
            bindView.textDesc.visibility = View.VISIBLE
            bindView.textDesc.text = bean?.name
        }


        bindView.livingItemDetails.text = bean?.brief

        // Each bind replaces the listener, so a tap always uses the bean captured by the latest
        // bind. Taps the guard sees as too rapid return before any reporting happens.
        bindView.layoutContainer.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            if (RapidCallGuard.isRapidCall()) {
                return@OnClickListener
            }

            // With a null bean, taps are still consumed but nothing is reported.
            if (bean != null) {
                QjStatisticHelper.clickEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position?.toString(), bean.name)

                LifeIndexManager.getSharedInstance().reportLifeIndex(
                        mContext,
                        bean.code,
                        bean.name,
                        QjPageId.instance.pageId!!
                )
            }
        })
    }
}
