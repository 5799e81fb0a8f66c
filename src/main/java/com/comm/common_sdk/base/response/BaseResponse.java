/*
 * Generic serializable envelope whose fields are private with getters only, plus two helpers that
 * compare the status code with known constants.
 */
package com.comm.common_sdk.base.response;

import java.io.Serializable;

/**
 * 接口统一返回结构：code 为状态码，msg 为提示信息，data 为业务数据（常为编码后的字符串），timestamp 为服务器时间
 */
public class BaseResponse<T> implements Serializable {

    /** 请求成功 */
    public static final int CODE_SUCCESS = 200;

    /** 优惠券已失效 */
    public static final int CODE_COUPON_INVALID = 1002;

    private int code;

    private String msg;

    private T data;

    private long timestamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * True only for exactly 200; any other code, including other 2xx values, counts as failure.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    /**
     * Checks only for 1002, so a response can be neither success nor coupon-invalid.
     */
    public boolean isCouponInvalid() {
        return code == CODE_COUPON_INVALID;
    }
}
