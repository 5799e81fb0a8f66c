/*
 * Marks the no-ads rights row of the coupon pay list; view type 2 selects its holder.
 */
package com.module.core.pay.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 优惠券支付页的免广告权益项
 */
public class QjCouponNoadBean extends CommItemBean {

    @Override
    public int getViewType() {
        return 2;
    }
}
