/*
 * Shows temperature and air-quality ranking rows in one list. replace stores a copy of the items.
 * onCreateBaseViewHolder picks the holder and row layout by view type. onBindBaseViewHolder hands
 * the item at each position to that holder's bindData, together with the payloads.
 */
package com.module.weatherlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.module.weatherlist.databinding.QjListItemAqiBinding;
import com.module.weatherlist.databinding.QjListItemTempBinding;
import com.module.weatherlist.holder.QjAqiHolder;
import com.module.weatherlist.holder.QjTempHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜列表 adapter：气温项（QjTempBean）与空气质量项（QjAqiBean）
 */
public class QjRankAdapter extends CommAdapter {

    public QjRankAdapter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    @Override
    public void replace(List<? extends CommItemBean> list) {
        // Copies the list, so later edits to the caller's list do not change the rows; null gives
        // an empty list. The copy is shallow, so the beans themselves are shared.
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public CommItemHolder<?> onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 1 and 2 are the values QjTempBean and QjAqiBean return from getViewType.
        if (viewType == 1) {
            return new QjTempHolder(QjListItemTempBinding.inflate(inflater, parent, false));
        } else if (viewType == 2) {
            return new QjAqiHolder(QjListItemAqiBinding.inflate(inflater, parent, false));
        }
        // Any other view type gets a holder around an empty plain View.
        return new CommItemHolder<>(new View(parent.getContext()));
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        holder.bindData(mList.get(position), payloads);
    }
}
