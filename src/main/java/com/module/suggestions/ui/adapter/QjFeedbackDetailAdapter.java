/*
 * Shows QjFeedbackDetailBean items via CommAdapter. setData swaps the contents of the inherited
 * mList and refreshes all rows. onCreateBaseViewHolder inflates the detail item layout and wraps
 * it in a QjFeedbackDetailHolder holding the activity. onBindBaseViewHolder forwards the item at
 * the position, with its payloads, to the holder and flags whether that position is the last one.
 */
package com.module.suggestions.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.module.suggestions.mvp.entity.QjFeedbackDetailBean;
import com.module.suggestions.ui.holder.QjFeedbackDetailHolder;
import com.pelnovo.tianqi.R;

import java.util.List;

public class QjFeedbackDetailAdapter extends CommAdapter {
    private final FragmentActivity mContext;

    public QjFeedbackDetailAdapter(FragmentActivity mContext, Lifecycle lifecycle) {
        super(lifecycle);
        this.mContext = mContext;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // Returns without binding when there is nothing in mList.
        if (mList.isEmpty()) return;
        // Payloads go to the holder unchanged, so any partial-update handling is the holder's job.
        holder.bindData((CommItemBean) mList.get(position), payloads);
        // True only for position mList.size() - 1, e.g. position 4 of 5 items.
        holder.setLastView(position == mList.size() - 1);
    }

    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_view_item_feedback_detail, parent, false);
        return new QjFeedbackDetailHolder(mContext, view);
    }

    public void setData(List<QjFeedbackDetailBean> data) {
        // Replaces rather than appends; the full refresh below redraws every visible row.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }
}
