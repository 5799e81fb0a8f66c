/*
 * Declares an ARouter provider of callbacks: five take no arguments, three take a Context, one
 * takes a nickname string, and three return booleans.
 */
package com.service.user;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface QjUserCallbackService extends IProvider {

    void onLogout();

    void onAccountUnbound();

    void onRealNameVerify(Context context);

    boolean isVisitorMode();

    boolean hasPhoneBound();

    void onLoginSuccess(Context context);

    void onTokenExpired();

    boolean isVipUser();

    void onPaySuccess();

    void onAccountBound();

    void onNicknameChanged(String nickname);

    void onVipChanged(Context context);
}
