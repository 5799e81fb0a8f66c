/*
 * Binds one feedback image: it loads the url into the thumbnail, and a tap logs the click and
 * opens the large image page for the same url.
 */
package com.module.suggestions.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.module.suggestions.databinding.QjViewItemFeedbackDetailImageBinding;
import com.module.suggestions.mvp.entity.QjImageBean;
import com.module.suggestions.ui.activity.QjImageLargeActivity;

import java.util.List;

import unnamed.ImageLoader;

/**
 * 反馈中的图片：点击看大图
 */
public class QjFeedbackDetailImageHolder extends CommItemHolder<QjImageBean> {
    private final FragmentActivity mActivity;
    private final QjViewItemFeedbackDetailImageBinding mBinding;

    public QjFeedbackDetailImageHolder(FragmentActivity activity, @NonNull View itemView) {
        super(itemView);
        mActivity = activity;
        mBinding = QjViewItemFeedbackDetailImageBinding.bind(itemView);
    }

    @Override
    public void bindData(QjImageBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null) return;
        ImageLoader.load(mActivity, mBinding.feedbackDetailImageIcon, bean.getUrl());
        // Set on each bind, so a recycled holder opens the url it shows now, not one from an
        // earlier row.
        mBinding.feedbackDetailImageIcon.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjImageLargeActivity.Companion.startActivity(mActivity, bean.getUrl());
        });
    }
}
