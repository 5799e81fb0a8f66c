/*
 * Logged-in user record with its ids, token and profile fields.
 */
package com.service.user.bean;

import android.text.TextUtils;

/**
 * 登录用户
 */
public class QjUserBean {
    public String id;
    public String token;
    public String openId;
    public String phone;
    public String nickName;
    public String avatar;
    public boolean isNewUser;

    /** 既未绑定微信也未绑定手机号的游客 */
    public boolean isVisitor() {
        // A user with only a phone or only an openId bound is not a visitor. Null and zero-length
        // values count the same.
        return TextUtils.isEmpty(openId) && TextUtils.isEmpty(phone);
    }
}
