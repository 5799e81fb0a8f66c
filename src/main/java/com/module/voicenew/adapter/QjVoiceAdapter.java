/*
 * Feeds a list that loops over a small set of voice pages. The item count is reported as
 * Integer.MAX_VALUE, and every position is reduced modulo the data size before the item or its
 * view type is read. View types 1 to 3 each get their own holder built from their binding; any
 * other type gets an empty placeholder view.
 */
package com.module.voicenew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.module.voicenew.databinding.QjItemVoiceDayBinding;
import com.module.voicenew.databinding.QjItemVoiceMonthBinding;
import com.module.voicenew.databinding.QjItemVoiceWordBinding;
import com.module.voicenew.holder.QjVoiceContrastHolder;
import com.module.voicenew.holder.QjVoiceMonthHolder;
import com.module.voicenew.holder.QjVoiceWordHolder;

import java.util.List;

/**
 * 语音页的页面 adapter：页面循环滑动，第 position 页显示 mList[position % size]
 */
public class QjVoiceAdapter extends CommAdapter {

    private final Activity activity;

    public QjVoiceAdapter(Activity activity, Lifecycle lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    public void setData(List<CommItemBean> data) {
        // Keeps the caller's list itself and redraws every item.
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * 某类页面在数据中的位置，没有则为 -1
     */
    public int getPosition(int viewType) {
        // Returns an index into the data, not an adapter position; with the loop, the same page
        // also sits at that index plus any multiple of the size.
        if (mList == null) {
            return -1;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (((CommItemBean) mList.get(i)).getViewType() == viewType) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // An empty or missing list reports zero items, so getItemViewType and binding are never
        // called and never divide by zero.
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three pages, position 7 maps to 7 % 3 = 1, the second page.
        return ((CommItemBean) mList.get(position % mList.size())).getViewType();
    }

    @Override
    public CommItemHolder<?> onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                return new QjVoiceContrastHolder(activity, QjItemVoiceDayBinding.inflate(inflater, parent, false));
            case 2:
                return new QjVoiceMonthHolder(activity, QjItemVoiceMonthBinding.inflate(inflater, parent, false));
            case 3:
                return new QjVoiceWordHolder(activity, QjItemVoiceWordBinding.inflate(inflater, parent, false));
            default:
                // Unknown view types get a blank view so the list still has a holder to bind.
                return new CommItemHolder<>(new View(parent.getContext()));
        }
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // Uses the same modulo mapping as getItemViewType so the bound item matches the holder
        // type.
        holder.bindData(mList.get(position % mList.size()), payloads);
    }
}
