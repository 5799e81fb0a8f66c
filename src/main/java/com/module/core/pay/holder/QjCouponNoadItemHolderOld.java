/*
 * Row holder for the no-ads item on the older layout binding. It stores the binding and callback,
 * and its bind only calls the base CommItemHolder bind, so the row shows only what the layout
 * already holds.
 */
package com.module.core.pay.holder;

import com.comm.common_res.holder.CommItemHolder;
import com.module.core.pay.bean.QjCouponNoadBean;
import com.module.core.user.databinding.QjItemPayCouponNoadLayoutOldBinding;

import java.util.List;

import unnamed.CouponItemCallback;

/**
 * 免广告权益项：只展示图片
 */
public class QjCouponNoadItemHolderOld extends CommItemHolder<QjCouponNoadBean> {
    private QjItemPayCouponNoadLayoutOldBinding mBinding;
    private CouponItemCallback mCallback;

    public QjCouponNoadItemHolderOld(QjItemPayCouponNoadLayoutOldBinding binding, CouponItemCallback callback) {
        super(binding.getRoot());
        mBinding = binding;
        mCallback = callback;
    }

    @Override
    public void bindData(QjCouponNoadBean bean, List<Object> payloads) {
        // There is nothing item-specific to set; the base bind still receives the bean and
        // payloads.
        super.bindData(bean, payloads);
    }
}
