/*
 * Order-creation result, with helpers that classify it by code, by payStatus and by the shape of
 * msg.
 */
package com.service.user.bean;

import android.text.TextUtils;

import com.comm.common_sdk.base.response.BaseResponse;

/**
 * 下单结果：msg 为拉起支付所需的参数（微信为 JSON，支付宝为订单串）
 */
public class QjPayResultBean {

    /** 手机号无效 */
    public static final int CODE_INVALID_PHONE = 1003;

    /** 已支付（兑换即时完成） */
    public static final int PAY_STATUS_PAID = 1;

    public int code;
    public String msg;
    public String orderNo;
    public int payStatus;

    /** 微信的支付参数是 JSON 对象，其余的是支付宝订单串 */
    public boolean isAlipay() {
        // Leading spaces are trimmed first, so "  {...}" gives false and "abc" gives true. A null
        // or empty msg also gives false.
        return !TextUtils.isEmpty(msg) && !msg.trim().startsWith("{");
    }

    public boolean isInvalidPhone() {
        return code == CODE_INVALID_PHONE;
    }

    public boolean isCouponInvalid() {
        // Compares against a code held in BaseResponse, not one declared in this class.
        return code == BaseResponse.CODE_COUPON_INVALID;
    }

    /** 兑换类订单：服务器直接完成，不需拉起支付 */
    public boolean isExchange() {
        // Only payStatus 1 counts; the default 0 gives false.
        return payStatus == PAY_STATUS_PAID;
    }
}
