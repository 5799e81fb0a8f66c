/*
 * Turns a list of CommItemBean into RecyclerView rows, picking a holder from each bean's own view
 * type. The ad types get CommItemAdHolder with the fragment lifecycle, the YYW types get
 * CommItemYywHolder with the statistic callback, and types 66 and 68 get video holders. Those
 * video holders are also kept in fields, so callers can reach them through the getters. Any other
 * type gets a bare TextView placeholder. Binding happens only in the payload overload, which hands
 * the bean to the holder, and both callbacks should be set before holders are created because they
 * are passed in at creation.
 */
package com.pelnovo.weather.business.voice.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemAdHolder;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.common_res.holder.CommItemYywHolder;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.holder.item.QjVideo45DayItemHolder;
import com.pelnovo.weather.main.holder.item.QjVideoTodayItemHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatisticCallback;
import unnamed.Logger;
import unnamed.VideoCardCallback;
import unnamed.StringDecoder;

public class QjVoiceFragmentAdapter extends RecyclerView.Adapter<CommItemHolder> {

    /**
     * Tag for the position log written on each payload bind.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @NonNull
    private final Activity mContext;

    /**
     * May be null if null is passed to the constructor or to replace. getItemCount,
     * getItemViewType and the type-based getPosition check for that.
     */
    private List<? extends CommItemBean> mList = new ArrayList<>();

    @NonNull
    public Fragment mFragment;

    /**
     * Keeps only the most recently created holder of type 66, so a second one made by RecyclerView
     * replaces the reference.
     */
    private QjVideoTodayItemHolder mVideoTodayHolder;
    private QjVideo45DayItemHolder mVideo45DayHolder;
    private VideoCardCallback mCallback;
    private StatisticCallback mStatisticCallback;
    /**
     * Captured once in the constructor and given to ad holders. YYW holders read the fragment
     * lifecycle again when they are created.
     */
    public Lifecycle mLifecycle;

    public QjVoiceFragmentAdapter(@NonNull Activity context, @NonNull Fragment fragment,
                                   List<? extends CommItemBean> list) {
        mContext = context;
        mFragment = fragment;
        mList = list;
        mLifecycle = mFragment.getLifecycle();
    }

    public ChildRecyclerView getCurrentChildRecyclerView() {
        return null;
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Negative positions always map to type 0.
        if (position < 0) {
            return 0;
        }

        // With no data, the position itself is returned as the type, so position 3 gives type 3,
        // which onCreateViewHolder handles like any other type.
        if (mList == null || mList.size() <= 0) {
            return position;
        }

        CommItemBean itemBean = mList.get(position);

        if (itemBean == null) {
            return position;
        }

        // The bean decides its own row type, and onCreateViewHolder switches on that value.
        return mList.get(position).getViewType();
    }

    //根据指定的类型 获取到该类型在列表中对应的位置
    public int getPosition(int viewType) {
        if (mList == null || mList.isEmpty()) {
            return -1;
        }

        // Returns the first match, so for types [66, 68, 66] asking for 66 gives 0. A missing type
        // falls through to -1.
        for (int i = 0, size = mList.size(); i < size; i++) {
            if (mList.get(i).getViewType() == viewType) {
                return i;
            }
        }

        return -1;
    }

    public int getPosition(CommItemBean itemBean) {
        // Matches by equals through indexOf and gives -1 when the bean is not in the list.
        return mList.indexOf(itemBean);
    }


    public QjVideo45DayItemHolder getVideo45DayHolder() {
        return mVideo45DayHolder;
    }


    public QjVideoTodayItemHolder getVideoTodayHolder() {
        return mVideoTodayHolder;
    }

    public void replace(List<CommItemBean> list) {
        // Stores the caller's list itself, not a copy, and then redraws every row.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setFragmentCallback(VideoCardCallback callback) {
        // Handed to the video holders only when they are created, so holders already made do not
        // receive a later value.
        mCallback = callback;
    }

    public void setStatisticCallback(StatisticCallback callback) {
        // Passed to YYW holders at creation.
        mStatisticCallback = callback;
    }

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder holder;
        // The three ad types share one layout and holder class.
        if (viewType == CommItemADBean.TYPE_AD_FIRST
                || viewType == CommItemADBean.TYPE_AD_SECOND
                || viewType == CommItemADBean.TYPE_AD_THIRD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_holder_ad, parent, false);
            holder = new CommItemAdHolder(view, mLifecycle);
        } else if (viewType == CommItemADBean.TYPE_YYW_FIRST
                || viewType == CommItemADBean.TYPE_YYW_SECOND
                || viewType == CommItemADBean.TYPE_YYW_THIRD
                || viewType == CommItemADBean.TYPE_YYW_FOURTH
                || viewType == CommItemADBean.TYPE_YYW_FIFTH) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_holder_yyw, parent, false);
            holder = new CommItemYywHolder(view, mFragment.getLifecycle(), mStatisticCallback);
        } else if (viewType == 66) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_item_video_today, parent, false);
            this.mVideoTodayHolder = new QjVideoTodayItemHolder(view, mFragment);
            this.mVideoTodayHolder.setFragmentCallback(mCallback);
            holder = mVideoTodayHolder;
        } else if (viewType == 68) {
            // Type 68 does the same for the 45-day video holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_item_video_45day, parent, false);
            this.mVideo45DayHolder = new QjVideo45DayItemHolder(view, mFragment);
            this.mVideo45DayHolder.setFragmentCallback(mCallback);
            holder = mVideo45DayHolder;
        } else {
            // Unknown types get a plain TextView, so creation never fails on an unexpected type.
            holder = new CommItemHolder<CommItemBean>(new TextView(parent.getContext()));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {

    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CommItemHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // The base call forwards to the two-argument onBindViewHolder, then this method logs the
        // position and passes the bean and any partial-update payloads to the holder's bindData.
        super.onBindViewHolder(holder, position, payloads);
        Logger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        // Nothing is bound when the list is empty.
        if (mList.isEmpty()) {
            return;
        }

        CommItemBean itemBean = mList.get(position);
        holder.bindData(itemBean, payloads);
    }
}
