/*
 * Shows a list of warning grades in a RecyclerView, one row per QjPreventGradeBean with an image,
 * a name and a content text. The adapter inflates each row from a layout, and the holder binds its
 * views through ButterKnife and fills them in bindData. The last row gets its own view type, which
 * the holder reads to hide the divider under that row.
 */
package com.pelnovo.weather.business.alertDetail.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.alertDetail.bean.QjPreventGradeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader2;

/**
 * 预警分级
 */
public class QjPreventGradeAdapter extends RecyclerView.Adapter<QjPreventGradeAdapter.PreventGradeHolder> {

    /**
     * Replaced by the list passed to the constructor, which is kept by reference, so changes the
     * caller makes to it show after a notify call.
     */
    private List<QjPreventGradeBean> mList = new ArrayList<>();

    public QjPreventGradeAdapter(List<QjPreventGradeBean> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row gets type 1: with 3 items, positions 0 and 1 give 0 and position 2
        // gives 1.
        return mList.size() - 1 != position ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull PreventGradeHolder holder, int position) {
        holder.bindData(mList.get(position), position);
    }

    @NonNull
    @Override
    public PreventGradeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_alert_warn_prevent_grade, parent, false);
        return new PreventGradeHolder(inflate);
    }

    public static class PreventGradeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.grade_im)
        public ImageView gradeIm;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tv_content)
        public TextView tvContent;

        @BindView(R.id.botton_line)
        public View bottonLine;

        public PreventGradeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(QjPreventGradeBean bean, int position) {
            int itemViewType = getItemViewType();
            // Type 1 marks the last row, which shows no bottom line; the else branch sets it
            // visible again because a recycled holder may have had it hidden.
            if (1 == itemViewType) {
                bottonLine.setVisibility(View.GONE);
            } else {
                bottonLine.setVisibility(View.VISIBLE);
            }
            ImageLoader2.loadImage(bean.getImageUrl(), gradeIm, R.mipmap.unknow_alarm);
            tvName.setText(bean.getGradeName());
            tvContent.setText(bean.getContent());
        }

    }
}
