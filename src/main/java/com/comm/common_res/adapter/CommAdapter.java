/*
 * Base RecyclerView adapter that keeps items in mList, takes each row's view type from its item,
 * and hands holder creation and binding to two abstract methods. Both onBindViewHolder overloads
 * route into onBindBaseViewHolder, and attach and detach callbacks are passed on to the holder
 * itself.
 */
package com.comm.common_res.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型列表的通用 Adapter：数据放在 mList（CommItemBean 按 getViewType() 区分类型），
 * 子类只管建 holder 和绑定；mLifecycle 交给需要感知页面生命周期的 holder（如广告项）
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class CommAdapter extends RecyclerView.Adapter<CommItemHolder> {

    protected List<CommItemBean> mList = new ArrayList<>();

    protected Lifecycle mLifecycle;

    public CommAdapter(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
    }

    /**
     * 用新的列表替换全部数据并刷新
     */
    public void replace(List<? extends CommItemBean> list) {
        // Clears before adding so the same list instance is kept. A null argument leaves the
        // adapter empty, and notifyDataSetChanged redraws every row.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public abstract CommItemHolder<?> onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindBaseViewHolder(@NonNull CommItemHolder<Object> holder, int position, @NonNull List<Object> payloads);

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {
        // The payload-free bind passes a new empty list, so subclasses always receive a non-null
        // payloads list and can treat an empty one as a full bind.
        onBindBaseViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        onBindBaseViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mList.get(position);
        // A null element fails this check and falls back to the default view type.
        if (item instanceof CommItemBean) {
            return ((CommItemBean) item).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwarded after the super call so the holder learns when its row enters the window.
        holder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CommItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachFromWindow();
    }
}
