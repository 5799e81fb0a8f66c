/*
 * Binds one ticket commodity in the pay center as a cover image and reports taps on the row's root
 * through PriceClickCallback.onCommodityClick, passing the commodity stored by the latest bind.
 */
package com.module.core.pay.holder;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.module.core.user.databinding.QjLayoutPaycenterItemTicketBinding;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPriceBean;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.PriceClickCallback;

public class QjTicketItemHolder extends CommItemHolder<QjCommodityBean> implements View.OnClickListener {

    private QjCommodityBean mCommodityBean;
    private QjPriceBean mPriceBean;
    private QjLayoutPaycenterItemTicketBinding mBinding;
    private PriceClickCallback mCallback;


    public QjTicketItemHolder(QjLayoutPaycenterItemTicketBinding itemTicketBinding, PriceClickCallback callback) {
        super(itemTicketBinding.getRoot());
        //取出布局
        mBinding = itemTicketBinding;
        mCallback = callback;

    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // Compares against the root's id, the only view bindData attaches this listener to.
        if (v.getId() == mBinding.getRoot().getId()) {
            if (mCommodityBean != null && mCallback != null) {
                mCallback.onCommodityClick(mCommodityBean);
            }
        }
    }

    @Override
    public void bindData(QjCommodityBean bean, List<Object> list) {
        super.bindData(bean, list);
        if (bean == null) return;

        mCommodityBean = bean;

        // Reads the first price entry, so a bind needs commodityPriceList to be non-null and
        // non-empty, or get(0) throws.
        mPriceBean = bean.commodityPriceList.get(0);

        // Without a cover URL the image view is hidden, and the rest of the row is still bound.
        if (!TextUtils.isEmpty(bean.commodityCoverUrl)) {
            mBinding.paycenterTicketItem.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, mBinding.paycenterTicketItem, bean.commodityCoverUrl);
        } else {
            mBinding.paycenterTicketItem.setVisibility(View.GONE);
        }

        mBinding.getRoot().setOnClickListener(this);
    }

}
