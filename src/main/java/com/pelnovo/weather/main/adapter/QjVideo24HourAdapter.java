/*
 * Shows a list of items as hourly rows that all use one layout chosen at construction. setData
 * replaces the contents and redraws every row. Each row is bound by QjHourItemHolder, which
 * receives the item only when it is an hour bean and null otherwise. The public constructor uses
 * the video hourly layout, and subclasses pass their own layout through the protected constructor.
 */
package com.pelnovo.weather.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemBean;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.bean.QjHourBean;
import com.pelnovo.weather.main.holder.item.QjHourItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频卡片里的 24 小时逐时天气（横向列表）
 */
public class QjVideo24HourAdapter extends RecyclerView.Adapter<QjHourItemHolder> {

    private final Lifecycle mLifecycle;
    private final int mLayoutId;
    /**
     * setData copies the caller's items into this list, so later edits to the caller's list do not
     * show until setData is called again.
     */
    private final List<CommItemBean> mList = new ArrayList<>();

    public QjVideo24HourAdapter(Lifecycle lifecycle) {
        this(lifecycle, R.layout.qj_item_video_hour);
    }

    /** 同样的逐时条目，换一个条目布局（如 24 小时卡片里的三小时列表） */
    protected QjVideo24HourAdapter(Lifecycle lifecycle, int layoutId) {
        mLifecycle = lifecycle;
        mLayoutId = layoutId;
    }

    public void setData(List<? extends CommItemBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QjHourItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QjHourItemHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QjHourItemHolder holder, int position) {
        CommItemBean bean = mList.get(position);
        holder.bindData(bean instanceof QjHourBean ? (QjHourBean) bean : null, null);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
