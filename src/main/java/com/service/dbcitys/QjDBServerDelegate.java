/*
 * ARouter provider through which the city database component gets the application context and asks
 * the host to report city data.
 */
package com.service.dbcitys;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 主工程提供给关注城市数据库组件的服务：应用上下文和城市数据变化后的上报
 */
public interface QjDBServerDelegate extends IProvider {

    Context getAppContext();

    /**
     * 关注城市变化后，整理城市代码并上报推送标签
     */
    void loadCityData();
}
