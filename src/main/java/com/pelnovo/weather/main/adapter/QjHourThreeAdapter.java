package com.pelnovo.weather.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.bean.QjHourBean;
import com.pelnovo.weather.main.holder.item.QjHourItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 24 小时卡片里接下来三个小时的天气（纵向列表，一小时一行）
 */
public class QjHourThreeAdapter extends RecyclerView.Adapter<QjHourItemHolder> {

    private final List<QjHourBean> mList = new ArrayList<>();

    public QjHourThreeAdapter(Lifecycle lifecycle) {
    }

    public void setData(List<QjHourBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QjHourItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QjHourItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_item_hour_three, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QjHourItemHolder holder, int position) {
        holder.bindData(mList.get(position), null);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
