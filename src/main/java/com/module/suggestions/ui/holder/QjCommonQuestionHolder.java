/*
 * Binds a help question row: it shows the title and icon and hides the divider on the last row. A
 * tap logs the click and opens the question's address through the navigation helper, but only
 * while the network is available.
 */
package com.module.suggestions.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.module.suggestions.databinding.QjViewItemCommonQuestionBinding;
import com.module.suggestions.mvp.entity.QjHelperQuestionBean;
import com.zalrilor.libary.utils.TsNetworkUtils;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.NavigationHelper;

/**
 * 常见问题项：点击打开问题页
 */
public class QjCommonQuestionHolder extends CommItemHolder<QjHelperQuestionBean> {
    private final FragmentActivity mActivity;
    private final QjViewItemCommonQuestionBinding mBinding;

    public QjCommonQuestionHolder(FragmentActivity activity, @NonNull View itemView) {
        super(itemView);
        mActivity = activity;
        mBinding = QjViewItemCommonQuestionBinding.bind(itemView);
    }

    @Override
    public void setLastView(boolean isLastView) {
        // GONE rather than INVISIBLE, so the last row reserves no space for the divider.
        mBinding.commonQuestionLine.setVisibility(isLastView ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindData(QjHelperQuestionBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null) return;
        mBinding.commonQuestionTitle.setText(bean.getQuestionTitle());
        ImageLoader.load(mActivity, mBinding.commonQuestionIcon, bean.getIconUrl());
        // The listener is replaced on each bind, so a recycled holder opens the bean it currently
        // shows.
        mBinding.commonQuestionRoot.setOnClickListener(v -> {
            Tracker.onClick(v);
            // With no network the tap does nothing and shows no message.
            if (TsNetworkUtils.isNetworkAvailable(mActivity)) {
                NavigationHelper.openRoute(mActivity, bean.getQuestionUrl());
            }
        });
    }
}
