/*
 * ARouter-registered OSS callback service whose callback URL is the value from
 * LabelResolver.getFooterLabel(); init does nothing.
 */
package com.caldara.main.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalriria.ossservice.service.OssCallbackServer;

import unnamed.LabelResolver;

@Route(path = "/osstoolCallback/service")
public class QjOssCallbackServerImpl implements OssCallbackServer {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getCallbackUrl() {
        return LabelResolver.getFooterLabel();
    }
}
