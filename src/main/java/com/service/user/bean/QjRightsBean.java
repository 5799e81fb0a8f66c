/*
 * Groups five rights, each a RightDTO with a type, an active flag and an expiry time. A right that
 * was never set stays null.
 */
package com.service.user.bean;

/**
 * 用户的各项权益
 */
public class QjRightsBean {
    /** 地图 */
    public RightDTO maps;
    /** 免广告 */
    public RightDTO nonAd;
    public RightDTO vipGold;
    public RightDTO vipWhite;
    public RightDTO vipDiamond;

    /**
     * Plain field holder; status defaults to false and expireDate to 0.
     */
    public static class RightDTO {
        /** 权益类型，见 QjRightType */
        public String rightType;
        /** 是否生效 */
        public boolean status;
        /** 到期时间（毫秒） */
        public long expireDate;
    }
}
