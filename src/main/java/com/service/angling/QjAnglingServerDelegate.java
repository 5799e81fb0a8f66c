/*
 * ARouter provider that opens the fishing spot page for a given name from a context.
 */
package com.service.angling;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 钓鱼指数：打开钓点页（生活指数详情里的钓鱼项优先走这里）。 */
public interface QjAnglingServerDelegate extends IProvider {

    void startAnglingSiteActivity(Context context, String name);
}
