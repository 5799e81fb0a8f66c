/*
 * ARouter provider that opens the help and feedback page; hasStoredCount tells the settings page
 * whether to show its red dot.
 */
package com.service.feedback;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 帮助与反馈：打开帮助与反馈页；有未读回复时设置页显示红点。 */
public interface QjHelperFeedbackService extends IProvider {

    void startHelperAndFeedback(Context context);

    boolean hasStoredCount();
}
