/*
 * Row that carries the rights detail text; view type 3 sets it apart from the top row (1) and the
 * no-ads row (2).
 */
package com.module.core.pay.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 优惠券支付页的权益说明项
 */
public class QjCouponRightsBean extends CommItemBean {
    public String commodityDetail;

    @Override
    public int getViewType() {
        return 3;
    }
}
