/*
 * Declares an ARouter provider contract. Two entry points take a ComponentActivity, one returns a
 * Fragment class rather than an instance, and two boolean checks let callers test before showing
 * anything.
 */
package com.service.luckdraw;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 抽奖模块功能接口
 */
public interface QjLuckDrawService extends IProvider {

    /**
     * 开始抽奖活动
     */
    void startLuckDraw(ComponentActivity ctx, String source, String extra);

    /**
     * 获取抽奖相关Fragment
     */
    Class<Fragment> getLuckDrawFragmentClass(Context ctx);

    /**
     * Both arguments are marked Nullable, so an implementation must cope with a null activity or a
     * null id.
     */
    void showLuckDrawDialog(@Nullable ComponentActivity ctx, @Nullable String journalId);
    boolean isLuckDrawEnabled();

    boolean isLuckDrawAvailable(String key);
}
