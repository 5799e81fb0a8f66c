package com.zalrilor.share.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalrilor.share.entity.QjShareEntity;

import unnamed.ShareParams;
import unnamed.ShareRequest;

/**
 * 分享服务（友盟分享与统计）。Callers use a second set of names for some calls; the default methods
 * pass them on to the methods the implementation (com.jalriria.component.share.QjShareServerDelegateImp) provides.
 */
public interface QjShareServerDelegate extends IProvider {

    void initShare(ShareParams shareInitParamModel);

    void preInitUmeng(Context context, String umengAppKey, String channel);

    void recordResume(Context context);

    void recordPause(Context context);

    void startShareActivity(Context context, QjShareEntity entity);

    void share(ShareRequest shareParamModel);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    default void init(ShareParams params) {
        initShare(params);
    }

    default void initUmeng(Context context, String umengAppKey, String channel) {
        preInitUmeng(context, umengAppKey, channel);
    }

    default void onResume(Context context) {
        recordResume(context);
    }

    default void onPause(Context context) {
        recordPause(context);
    }

    default void onPageResume(Context context) {
        recordResume(context);
    }

    default void onPagePause(Context context) {
        recordPause(context);
    }

    default void share(Context context, QjShareEntity entity) {
        startShareActivity(context, entity);
    }
}
