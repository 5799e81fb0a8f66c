/*
 * Holds one order as private fields behind getters, with two helpers built on payType: a display
 * name and an H5 check. The OrderFlag enum pairs each string status code with an English label.
 */
package com.module.core.pay.bean;

/**
 * 订单
 */
public class QjOrderBean {

    /** 支付方式：微信、支付宝、H5（取值由调用处推断） */
    public static final int PAY_TYPE_WECHAT = 1;
    public static final int PAY_TYPE_ALIPAY = 2;
    public static final int PAY_TYPE_H5 = 3;

    /**
     * 订单状态：s1 为接口返回的状态码，s2 为展示文字（状态码按枚举名取 0-5，由调用处推断：0 的订单可继续支付，即待支付）
     */
    public enum OrderFlag {
        /**
         * Codes are strings, like orderFlag, so match on s1 rather than ordinal(); for example
         * orderFlag "2" matches FLAG2, shown as Paid.
         */
        FLAG0("0", "Unpaid"),
        FLAG1("1", "Refunded"),
        FLAG2("2", "Paid"),
        FLAG3("3", "Shipped"),
        FLAG4("4", "Refund failed"),
        FLAG5("5", "Completed");

        public final String s1;
        public final String s2;

        OrderFlag(String s1, String s2) {
            this.s1 = s1;
            this.s2 = s2;
        }
    }

    private String orderNo;
    /**
     * Status code kept as a string; OrderFlag.s1 lists the values the enum knows.
     */
    private String orderFlag;
    private String orderType;
    private String commodityName;
    private String commodityCoverUrl;
    private String commodityPriceId;
    private String commodityInfoId;
    private String payPrice;
    /**
     * Expected to hold one of the PAY_TYPE constants; any other value, including the default 0,
     * gets an empty name below.
     */
    private int payType;
    private String payTime;
    private String couponNo;
    private String mobile;
    private String giftName;
    private String bussType;
    /**
     * A float amount, unlike payPrice, which is kept as a string.
     */
    private float redPacket;
    private String address;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityCoverUrl() {
        return commodityCoverUrl;
    }

    public String getCommodityPriceId() {
        return commodityPriceId;
    }

    public String getCommodityInfoId() {
        return commodityInfoId;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayTypeString() {
        // For example payType 2 returns Alipay, and 0 returns an empty string rather than null.
        switch (payType) {
            case PAY_TYPE_WECHAT:
                return "WeChat Pay";
            case PAY_TYPE_ALIPAY:
                return "Alipay";
            case PAY_TYPE_H5:
                return "H5";
            default:
                return "";
        }
    }

    public boolean checkPayTypeIsH5() {
        // True only when payType is 3.
        return payType == PAY_TYPE_H5;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getBussType() {
        return bussType;
    }

    public float getRedPacket() {
        return redPacket;
    }

    public String getAddress() {
        return address;
    }
}
