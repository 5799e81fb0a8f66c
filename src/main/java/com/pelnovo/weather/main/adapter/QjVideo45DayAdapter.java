/*
 * Copies the given day beans into its own list and binds each one to a day holder with a fixed
 * layout; the holder gets the from-home flag when it is created. After each bind, the row is told
 * whether it is the last, measured against the current list size.
 */
package com.pelnovo.weather.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.bean.QjDayBean;
import com.pelnovo.weather.main.holder.item.QjDay45ItemHolderNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐日天气列表（视频卡片、首页每日天气）
 */
public class QjVideo45DayAdapter extends RecyclerView.Adapter<QjDay45ItemHolderNew> {

    private final Lifecycle mLifecycle;
    private final boolean mFromHome;
    private final List<QjDayBean> mList = new ArrayList<>();

    public QjVideo45DayAdapter(Lifecycle lifecycle, boolean fromHome) {
        mLifecycle = lifecycle;
        mFromHome = fromHome;
    }

    public void setData(List<QjDayBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QjDay45ItemHolderNew onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QjDay45ItemHolderNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_item_video_day, parent, false), mFromHome);
    }

    @Override
    public void onBindViewHolder(@NonNull QjDay45ItemHolderNew holder, int position) {
        holder.bindData(mList.get(position), null);
        // With five days, for example, only position 4 is marked last. Since setData redraws all
        // rows, the mark moves when the list length changes.
        holder.setLastView(position == mList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
