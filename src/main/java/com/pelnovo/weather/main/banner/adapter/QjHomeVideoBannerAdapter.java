/*
 * Feeds a RecyclerView banner from a list of wrappers, with two kinds of holders: video covers
 * loaded with Glide and in-stream ad slots. getItemViewType takes the type from each wrapper, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder wires clicks on video covers
 * and hands the ad data and listener to the ad holder. The list passed to the constructor is kept
 * and changed in place by replaceData, and adHolder holds the ad holder created most recently.
 */
package com.pelnovo.weather.main.banner.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;
import com.pelnovo.weather.main.banner.entity.QjWeatherVideoEntityWrapper;
import com.pelnovo.weather.main.banner.holder.QjAdHolder;
import com.pelnovo.weather.main.banner.holder.QjVideoImageHolder;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.Logger;
import unnamed.StringDecoder;

public class QjHomeVideoBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RequestOptions requestOptions;
    public List<QjWeatherVideoEntityWrapper> dataList;
    private OnItemClickListener mOnItemClickListener;
    public QjAdHolder adHolder;
    private final Activity mActivity;

    public QjHomeVideoBannerAdapter(List<QjWeatherVideoEntityWrapper> dataList, Activity activity) {
        mActivity = activity;
        this.dataList = dataList;

        // Built once and reused for every cover: it center-crops, then rounds the corners by 8dp
        // converted to pixels for this activity. It uses the same color for the placeholder, a
        // null URL and a failed load.
        requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dip2px(activity, 8.0F)))
                .placeholder(R.color.ddColor)
                .fallback(R.color.ddColor)
                .error(R.color.ddColor);
    }

    /**
     * Returns null when there is no list or the position is past the end.
     */
    public QjWeatherVideoEntityWrapper getData(int position) {
        if (dataList == null || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    /**
     * Host callbacks: the bean of a tapped video cover, and an ad slot that closed or failed to
     * load.
     */
    public interface OnItemClickListener {
        void onVideoClick(QjWeatherVideoBean videoBean);

        void onAdClose();

    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        QjWeatherVideoEntityWrapper data = getData(position);
        // Falls back to 0, the video type, when no wrapper exists at the position.
        return data == null ? 0 : data.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        // Skips binding when the position no longer falls inside the list.
        if (dataList == null || position >= dataList.size()) {
            return;
        }
        QjWeatherVideoEntityWrapper wrapper = dataList.get(position);
        // Branches on the holder's own view type, so the cast matches the holder that
        // onCreateViewHolder built for that type.
        if (holder.getItemViewType() == 0) {
            QjVideoImageHolder viewHolder = (QjVideoImageHolder) holder;

            // The listener field is read when the click happens, so a listener set after binding
            // still gets it; the wrapper used is the one captured at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onVideoClick(wrapper.videoBean);
                    }
                }
            });
            //展示
            Glide.with(QjMainApp.getContext())
                    .load(wrapper.videoBean.videoCover)
                    .apply(requestOptions)
                    .into(viewHolder.imageCover);


        } else {
            QjAdHolder viewHolder = (QjAdHolder) holder;
            // Gives the ad holder the listener for closes and load errors and stores the ad data.
            // No ad is requested here; that happens when the holder's setAdData is called.
            viewHolder.setOnAdCloseListener(wrapper.infoStreamAd, mOnItemClickListener);
            viewHolder.setInfoStreamAd(wrapper.infoStreamAd);

        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gets the ad layout; 0 and any other value get the video layout.
        if (viewType == 0) {
            //视频
            return new QjVideoImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_layout_banner_item_view, parent, false));

        } else if (viewType == 1) {
            //广告
            adHolder = new QjAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_layout_banner_item_view_ad, parent, false), mActivity);
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + adHolder.toString());
            // Each new ad holder replaces the one kept in adHolder, so the field refers only to
            // the latest one created.
            return adHolder;

        }

        return new QjVideoImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_layout_banner_item_view, parent, false));
    }

    /**
     * Copies the new items into the existing list instead of replacing the reference, so the
     * caller's original list changes too. Does nothing if either list is null, including when the
     * adapter was built with a null list.
     */
    public void replaceData(List<QjWeatherVideoEntityWrapper> list) {
        if (list != null && dataList != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
