/*
 * Lists order items with one order-row holder per item. The action callback given at construction
 * is passed to every holder so that row actions reach the caller. setData copies the new items
 * into the inherited list in place and then redraws all rows.
 */
package com.module.core.pay.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.holder.CommItemHolder;
import com.module.core.pay.activity.QjOrderListActivity;
import com.module.core.pay.bean.QjOrderItemBean;
import com.module.core.pay.holder.QjOrderHolder;
import com.module.core.user.databinding.QjItemUserOrderBinding;

import java.util.List;

import unnamed.OrderActionCallback;

public class QjOrderAdapter extends CommAdapter {

    private OrderActionCallback mCallback;
    private final FragmentActivity mContext;

    public QjOrderAdapter(QjOrderListActivity activity, Lifecycle lifecycle, OrderActionCallback actionCallback) {
        super(lifecycle);
        this.mContext = activity;
        this.mCallback = actionCallback;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        if (this.mList.isEmpty()) return;
        holder.bindData(this.mList.get(position), payloads);
    }

    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root layout params are not resolved against
        // the RecyclerView.
        QjItemUserOrderBinding binding = QjItemUserOrderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new QjOrderHolder(binding, mCallback);
    }

    public void setData(List<QjOrderItemBean> data) {
        // The existing list object is cleared and refilled rather than replaced. If that list is
        // null nothing is copied, but all rows are still redrawn.
        if (this.mList != null) {
            this.mList.clear();
            this.mList.addAll(data);
        }
        notifyDataSetChanged();
    }
}
