/*
 * ARouter provider contract the upgrade module uses to fetch a primary and a secondary label
 * string.
 */
package com.service.upgrade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 升级模块向主模块取请求所用的域名标签。 */
public interface OsUpgradeCallbackService extends IProvider {

    String getPrimaryLabel();

    String getSecondaryLabel();
}
