/*
 * ARouter provider contract the app calls to set up and run sharing. It covers initialization
 * (including Umeng pre-init with an app key and channel), per-page resume and pause recording,
 * opening the share page for a QjShareEntity, sending a request, and passing activity results in.
 */
package com.zalrilor.share.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalrilor.share.entity.QjShareEntity;

import unnamed.ShareParams;
import unnamed.ShareRequest;

/** 分享服务（友盟分享与统计）。 */
public interface QjShareServerDelegate extends IProvider {

    void initShare(ShareParams shareInitParamModel);

    void preInitUmeng(Context context, String umengAppKey, String channel);

    void recordResume(Context context);

    void recordPause(Context context);

    void startShareActivity(Context context, QjShareEntity entity);

    void share(ShareRequest shareParamModel);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
