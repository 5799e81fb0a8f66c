/*
 * Shows a list of QjPriceBean entries in a RecyclerView, one QjPriceItemHolder per row, and hands
 * the click callback to each holder it creates. The whole list can be swapped with replace, which
 * refreshes every row. A null list is treated as empty.
 */
package com.module.core.pay.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.holder.CommItemHolder;
import com.module.core.pay.holder.QjPriceItemHolder;
import com.module.core.user.databinding.QjLayoutItemPriceBinding;
import com.service.user.bean.QjPriceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PriceClickCallback;

public class QjPriceItemAdapter extends RecyclerView.Adapter<CommItemHolder> {

    private List<QjPriceBean> mList = new ArrayList<>();
    /**
     * Read only when a holder is created, so setItemCallback must run before the rows are first
     * built; holders made earlier keep the old value.
     */
    private PriceClickCallback mCallback = null;

    public QjPriceItemAdapter(List<QjPriceBean> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or from replace shows zero rows instead of failing.
        if (this.mList == null) return 0;
        return this.mList.size();
    }

    public void replace(List<QjPriceBean> list) {
        this.mList = list;
        // The new list is kept by reference, and notifyDataSetChanged rebinds every row, so any
        // change in size is handled without item positions.
        notifyDataSetChanged();
    }

    public void setItemCallback(PriceClickCallback callback) {
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QjLayoutItemPriceBinding binding = QjLayoutItemPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QjPriceItemHolder(binding, mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {
        if (this.mList == null) return;
        // RecyclerView binds through the payload overload below; this form passes an empty list,
        // which is what a full bind carries.
        holder.bindData(this.mList.get(position), new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        if (this.mList == null) return;
        // payloads is empty for a full bind and holds the markers given to notifyItemChanged for a
        // partial update.
        holder.bindData(this.mList.get(position), payloads);
    }
}
