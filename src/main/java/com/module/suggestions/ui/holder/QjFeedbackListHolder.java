/*
 * Binds one row of the user's feedback list: content, time, a status text and the first image as a
 * thumbnail. A tap opens the feedback detail page, and the divider is hidden on the last row.
 */
package com.module.suggestions.ui.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.module.suggestions.databinding.QjViewItemFeedbackListBinding;
import com.module.suggestions.mvp.entity.QjFeedbackListBean;
import com.module.suggestions.ui.activity.QjFeedbackDetailActivity;
import com.pelnovo.tianqi.R;

import java.util.List;

import unnamed.ImageLoader;

/**
 * 我的反馈列表项：内容、时间、处理状态，点击看详情
 */
public class QjFeedbackListHolder extends CommItemHolder<QjFeedbackListBean> {
    private final FragmentActivity mActivity;
    private final QjViewItemFeedbackListBinding mBinding;

    public QjFeedbackListHolder(FragmentActivity activity, @NonNull View itemView) {
        super(itemView);
        mActivity = activity;
        mBinding = QjViewItemFeedbackListBinding.bind(itemView);
    }

    @Override
    public void setLastView(boolean isLastView) {
        mBinding.itemFeedbackLine.setVisibility(isLastView ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindData(QjFeedbackListBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        if (bean == null) return;
        mBinding.itemFeedbackContent.setText(bean.getContent());
        mBinding.itemFeedbackTime.setText(bean.getCreateTime());
        // Closed takes priority: a closed item whose status is STATUS_DONE still shows the closed
        // text. Any status other than done shows the in-progress text.
        if (bean.hasClosed()) {
            mBinding.itemFeedbackStatus.setText(R.string.feedback_status_closed);
        } else if (bean.getStatus() == QjFeedbackListBean.STATUS_DONE) {
            mBinding.itemFeedbackStatus.setText(R.string.feedback_status_done);
        } else {
            mBinding.itemFeedbackStatus.setText(R.string.feedback_status_doing);
        }
        String imgUrl = bean.getImgUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            mBinding.itemFeedbackIcon.setVisibility(View.GONE);
        } else {
            mBinding.itemFeedbackIcon.setVisibility(View.VISIBLE);
            // Only the first comma-separated url is shown, so "a.jpg,b.jpg" loads a.jpg.
            ImageLoader.load(mActivity, mBinding.itemFeedbackIcon, imgUrl.split(",")[0]);
        }
        mBinding.itemFeedbackRoot.setOnClickListener(v -> {
            Tracker.onClick(v);
            // A non-zero parentId is the id sent to the detail page; when it is 0 the item's own
            // id is used instead, so parentId 0 with id 42 opens 42.
            int parentId = bean.getParentId() != 0 ? bean.getParentId() : bean.getId();
            QjFeedbackDetailActivity.Companion.startActivity(mActivity, parentId);
        });
    }
}
