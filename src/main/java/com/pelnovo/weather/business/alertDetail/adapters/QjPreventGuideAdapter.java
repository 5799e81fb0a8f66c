/*
 * Lists prevention guide lines as numbered rows in a RecyclerView, one String per row. Rows are
 * inflated from a layout, and the holder binds its two text views through ButterKnife. bindData
 * derives each row's number from its adapter position, so the list order sets the numbering.
 */
package com.pelnovo.weather.business.alertDetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 预防指南
 */
public class QjPreventGuideAdapter extends RecyclerView.Adapter<QjPreventGuideAdapter.PreventGuideHolder> {

    /**
     * Replaced by the constructor's list, kept by reference so the owner can refill it and call
     * notifyDataSetChanged.
     */
    private List<String> mList = new ArrayList<>();

    public QjPreventGuideAdapter(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PreventGuideHolder holder, int position) {
        holder.bindData(mList.get(position), position);
    }

    @NonNull
    @Override
    public PreventGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_alert_warn_prevent_guide, parent, false);
        return new PreventGuideHolder(inflate);
    }

    public static class PreventGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_number)
        public TextView tvNumber;

        @BindView(R.id.tv_content)
        public TextView tvContent;

        public PreventGuideHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(String item, int position) {
            // Numbers start at 1: position 0 shows 1 and position 4 shows 5, each followed by the
            // decoded suffix.
            tvNumber.setText((position + 1) + StringDecoder.decode(new byte[]{},
                new byte[]{}));
            tvContent.setText(item);
        }
    }
}
