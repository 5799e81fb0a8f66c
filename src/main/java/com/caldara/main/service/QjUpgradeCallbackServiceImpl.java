/*
 * ARouter-registered upgrade callback that answers both getPrimaryLabel and getSecondaryLabel with
 * a call to the same LabelResolver.getFooterLabel(); init is empty.
 */
package com.caldara.main.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.service.upgrade.service.OsUpgradeCallbackService;

import unnamed.LabelResolver;

@Route(path = "/upgradeServerCallback/callback")
public final class QjUpgradeCallbackServiceImpl implements OsUpgradeCallbackService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getSecondaryLabel() {
        return LabelResolver.getFooterLabel();
    }

    @Override
    public String getPrimaryLabel() {
        return LabelResolver.getFooterLabel();
    }
}
