/*
 * Row holder for the rights text on the older layout binding: after the base bind it writes
 * commodityDetail into the text view or hides it when there is no detail.
 */
package com.module.core.pay.holder;

import android.text.TextUtils;
import android.view.View;

import com.comm.common_res.holder.CommItemHolder;
import com.module.core.pay.bean.QjCouponRightsBean;
import com.module.core.user.databinding.QjItemPayCouponRightsLayoutOldBinding;

import java.util.List;

import unnamed.CouponItemCallback;

/**
 * 权益说明项：展示商品详情文字
 */
public class QjCouponRightsItemHolderOld extends CommItemHolder<QjCouponRightsBean> {
    private QjItemPayCouponRightsLayoutOldBinding mBinding;
    private CouponItemCallback mCallback;

    public QjCouponRightsItemHolderOld(QjItemPayCouponRightsLayoutOldBinding binding, CouponItemCallback callback) {
        super(binding.getRoot());
        mBinding = binding;
        mCallback = callback;
    }

    @Override
    public void bindData(QjCouponRightsBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        // With a null bean the view keeps the state of its previous bind, since rows are reused.
        if (bean == null) return;
        // Empty means null or zero-length; VISIBLE is restored on every non-empty bind because a
        // reused row may still be GONE.
        if (TextUtils.isEmpty(bean.commodityDetail)) {
            mBinding.paycouponRightsContent.setVisibility(View.GONE);
        } else {
            mBinding.paycouponRightsContent.setVisibility(View.VISIBLE);
            mBinding.paycouponRightsContent.setText(bean.commodityDetail);
        }
    }
}
