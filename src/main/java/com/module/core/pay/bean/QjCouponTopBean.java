/*
 * Header row of the coupon pay list, view type 1, holding the price choices, the countdown length
 * and the tip text shown with them.
 */
package com.module.core.pay.bean;

import com.comm.common_res.entity.CommItemBean;
import com.service.user.bean.QjPriceBean;

import java.util.List;

/**
 * 优惠券支付页头部：价格列表、倒计时时长、省钱提示
 */
public class QjCouponTopBean extends CommItemBean {
    public List<QjPriceBean> priceList;
    /** 倒计时时长（毫秒） */
    public long countTime;
    public String tips;

    @Override
    public int getViewType() {
        return 1;
    }
}
