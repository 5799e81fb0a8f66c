/*
 * Gives the city database code lazy, process-wide access to a QjDBServerDelegate found through
 * ARouter. While no implementation can be found, getContext returns null and reportPushTag does
 * nothing.
 */
package com.component.databasecity;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.dbcitys.QjDBServerDelegate;

/**
 * 关注城市数据库组件访问主工程服务（QjDBServerDelegate）的入口
 */
public class QjDBServerDelegateService {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile QjDBServerDelegateService sInstance;

    private QjDBServerDelegate mDelegate;

    private QjDBServerDelegateService() {
    }

    public static QjDBServerDelegateService getInstance() {
        if (sInstance == null) {
            synchronized (QjDBServerDelegateService.class) {
                if (sInstance == null) {
                    sInstance = new QjDBServerDelegateService();
                }
            }
        }
        return sInstance;
    }

    private QjDBServerDelegate getDelegate() {
        // A null lookup is not kept, so each call retries until ARouter returns an implementation.
        if (mDelegate == null) {
            mDelegate = ARouter.getInstance().navigation(QjDBServerDelegate.class);
        }
        return mDelegate;
    }

    /**
     * 应用上下文，打开数据库用
     */
    public Context getContext() {
        QjDBServerDelegate delegate = getDelegate();
        return delegate == null ? null : delegate.getAppContext();
    }

    /**
     * 默认城市变化后上报推送标签
     */
    public void reportPushTag() {
        QjDBServerDelegate delegate = getDelegate();
        if (delegate != null) {
            delegate.loadCityData();
        }
    }
}
