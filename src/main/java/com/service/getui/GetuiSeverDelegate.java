/*
 * ARouter provider for push: initialise it with a context, read the client id, build a tag from a
 * type and content, and set a tag list together with an sn value.
 */
package com.service.getui;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * 个推推送服务：初始化、客户端 id（cid，随请求上报）与城市推送标签。
 */
public interface GetuiSeverDelegate extends IProvider {

    void initGetui(Context context);

    String getCid();

    String formatTag(String type, String content);

    void setTag(List<String> tags, String sn);
}
