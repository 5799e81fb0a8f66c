/*
 * Shows a list of QjCommodityBean tickets in a RecyclerView with one QjTicketItemHolder per row,
 * and passes the click callback to each holder as it is made. replace swaps the backing list and
 * refreshes all rows. A null list counts as empty.
 */
package com.module.core.pay.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.holder.CommItemHolder;
import com.module.core.pay.holder.QjTicketItemHolder;
import com.module.core.user.databinding.QjLayoutPaycenterItemTicketBinding;
import com.service.user.bean.QjCommodityBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PriceClickCallback;

public class QjTicketAdapter extends RecyclerView.Adapter<CommItemHolder> {

    private List<QjCommodityBean> mList = new ArrayList<>();
    /**
     * Captured only in onCreateViewHolder, so it has to be set before the first layout; rows built
     * earlier keep whatever callback was present then.
     */
    private PriceClickCallback mCallback = null;

    public QjTicketAdapter(List<QjCommodityBean> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows rather than throwing.
        if (this.mList == null) return 0;
        return this.mList.size();
    }

    public void replace(List<QjCommodityBean> list) {
        this.mList = list;
        // Stores the caller's list itself and redraws every row, so a list of any new length is
        // safe.
        notifyDataSetChanged();
    }

    public void setItemCallback(PriceClickCallback callback) {
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        QjLayoutPaycenterItemTicketBinding binding = QjLayoutPaycenterItemTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QjTicketItemHolder(binding, mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {
        if (this.mList == null) return;
        // RecyclerView calls the payload overload; this form gives the holder an empty list, the
        // same as a full bind.
        holder.bindData(this.mList.get(position), new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        if (this.mList == null) return;
        // An empty payloads list asks for a full bind; otherwise it carries the markers passed
        // with notifyItemChanged.
        holder.bindData(this.mList.get(position), payloads);
    }
}
