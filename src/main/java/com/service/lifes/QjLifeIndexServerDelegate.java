/*
 * ARouter provider contract for opening either the detail page of one life index, chosen by code,
 * name and source, or the life-index tab.
 */
package com.service.lifes;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 生活指数：打开某项指数的详情页与生活指数 tab 页。 */
public interface QjLifeIndexServerDelegate extends IProvider {

    void openLifeIndexDetail(Context context, String livingCode, String livingName, String source);

    void openLifeIndexTab(Context context);
}
