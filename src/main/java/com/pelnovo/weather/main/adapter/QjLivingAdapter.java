/*
 * Keeps one flat list that mixes life-index entries with an optional trailing ad item, and picks a
 * holder for each row by the item's runtime type. replace rebuilds the list from the given
 * entries. It then appends an anonymous item carrying the ad position, but only when setAdPosition
 * was given a non-empty value, so setAdPosition must be called before replace to take effect.
 * Index rows get their position before binding, and the ad row's holder is built with the
 * lifecycle passed to the constructor.
 */
package com.pelnovo.weather.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.pelnovo.weather.databinding.QjItemLivingHolderAdBinding;
import com.pelnovo.weather.databinding.QjLayoutItemLivingChildBinding;
import com.pelnovo.weather.main.banner.QjLivingEntity;
import com.pelnovo.weather.main.holder.living.QjLivingInnerItemAdHolder;
import com.pelnovo.weather.main.holder.living.QjLivingInnerItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活指数卡片的宫格：每个指数一格，给了广告位时末尾再放一格广告
 */
public class QjLivingAdapter extends RecyclerView.Adapter<CommItemHolder> {

    private static final int TYPE_LIVING = 0;
    private static final int TYPE_AD = 1;

    private final Lifecycle lifecycle;
    private final List<CommItemBean> items = new ArrayList<>();
    private String adPosition;

    public QjLivingAdapter(boolean isYesterday, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void replace(List<QjLivingEntity> livingEntities) {
        items.clear();
        if (livingEntities != null) {
            items.addAll(livingEntities);
        }
        if (!TextUtils.isEmpty(adPosition)) {
            // Copied into a final local so the appended item keeps the position current at this
            // call, even if setAdPosition changes it later.
            final String position = adPosition;
            items.add(new CommItemBean() {
                @Override
                public String getAdPosition() {
                    return position;
                }
            });
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a life-index entry is treated as the ad type; here that can only be
        // the appended ad item.
        return items.get(position) instanceof QjLivingEntity ? TYPE_LIVING : TYPE_AD;
    }

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            return new QjLivingInnerItemAdHolder(QjItemLivingHolderAdBinding.inflate(inflater, parent, false), lifecycle);
        }
        return new QjLivingInnerItemHolder(QjLayoutItemLivingChildBinding.inflate(inflater, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {
        // Only index holders are given their position; the ad holder binds from the item alone,
        // and both get a null payload.
        if (holder instanceof QjLivingInnerItemHolder) {
            ((QjLivingInnerItemHolder) holder).setPosition(position);
        }
        holder.bindData(items.get(position), null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
