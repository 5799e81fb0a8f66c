/*
 * Result of a bind request, holding a status code and a user.
 */
package com.service.user.bean;

/**
 * 绑定微信的结果
 */
public class QjBindWechatBean {

    /** 该微信已绑定其他账号 */
    public static final int CODE_WECHAT_BOUND = 1001;

    public int code;
    public QjUserBean userBean;

    /**
     * True only for code 1001; any other code, including the default 0, gives false.
     */
    public boolean wechatHasBound() {
        return code == CODE_WECHAT_BOUND;
    }
}
