/*
 * Binds one feedback message. TYPE_USER shows the user sub-layout and hides the reply sub-layout,
 * and any other type does the reverse; the visible one then gets its text, time and image strip.
 * setImages builds the strip by splitting a comma-separated url string, keeping at most three urls
 * and binding them through a new horizontal image adapter.
 */
package com.module.suggestions.ui.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.holder.CommItemHolder;
import com.module.suggestions.databinding.QjViewItemFeedbackDetailBinding;
import com.module.suggestions.mvp.entity.QjFeedbackDetailBean;
import com.module.suggestions.mvp.entity.QjImageBean;
import com.module.suggestions.ui.adapter.QjFeedbackDetailImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈详情中的一条消息：用户的反馈或客服的回复，最多三张图
 */
public class QjFeedbackDetailHolder extends CommItemHolder<QjFeedbackDetailBean> {
    private final FragmentActivity mActivity;
    private final QjViewItemFeedbackDetailBinding mBinding;

    public QjFeedbackDetailHolder(FragmentActivity activity, @NonNull View itemView) {
        super(itemView);
        mActivity = activity;
        mBinding = QjViewItemFeedbackDetailBinding.bind(itemView);
    }

    @Override
    public void bindData(QjFeedbackDetailBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null) return;
        boolean isUser = bean.getType() == QjFeedbackDetailBean.TYPE_USER;
        // Both visibilities are set on every bind because a recycled holder may have shown the
        // other side.
        mBinding.feedbackDetailUser.getRoot().setVisibility(isUser ? View.VISIBLE : View.GONE);
        mBinding.feedbackDetailAdmin.getRoot().setVisibility(isUser ? View.GONE : View.VISIBLE);
        if (isUser) {
            mBinding.feedbackDetailUser.feedbackDetailUserContent.setText(bean.getContent());
            mBinding.feedbackDetailUser.feedbackDetailUserTime.setText(bean.getCreateTime());
            setImages(mBinding.feedbackDetailUser.feedbackDetailUserImgs, bean.getImgUrl());
        } else {
            mBinding.feedbackDetailAdmin.feedbackDetailAdminContent.setText(bean.getContent());
            mBinding.feedbackDetailAdmin.feedbackDetailAdminTime.setText(bean.getCreateTime());
            setImages(mBinding.feedbackDetailAdmin.feedbackDetailAdminImgs, bean.getImgUrl());
        }
    }

    private void setImages(RecyclerView recyclerView, String imgUrl) {
        List<QjImageBean> list = new ArrayList<>();
        // Blank entries are skipped, so "a.jpg,,b.jpg" gives two images, and an empty or null
        // string gives none.
        if (!TextUtils.isEmpty(imgUrl)) {
            for (String url : imgUrl.split(",")) {
                if (!TextUtils.isEmpty(url)) {
                    list.add(new QjImageBean(url));
                }
            }
        }
        // An empty list hides the strip and returns before any adapter is created.
        if (list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // subList keeps a view of the first three entries; for example, five urls show only the
        // first three.
        if (list.size() > 3) {
            list = list.subList(0, 3);
        }
        recyclerView.setVisibility(View.VISIBLE);
        // A fresh adapter and layout manager are set on every bind, replacing whatever the
        // recycled strip held.
        QjFeedbackDetailImageAdapter adapter = new QjFeedbackDetailImageAdapter(mActivity, mActivity.getLifecycle());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setData(list);
    }
}
