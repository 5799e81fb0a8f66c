package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.tracker.Tracker;
import com.module.weathernews.adapter.QjInfoNewsAdapter;
import com.module.weathernews.bean.QjInfoItemBean;

import unnamed.ButterKnifeBinder;
import unnamed.DateFormatter2;
import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class QjNewsBigPicHolder extends QjBaseViewHolder {

    @BindView
    public TextView tvTitle, tvSource, tvCreativeContent, tvAdIdentity, tvGtime, tvSeeCount;
    @BindView
    public ImageView ivBigImg;
    @BindView
    public LinearLayout llItem;
    @BindView
    public ImageView ivAdClose;
    public RequestOptions requestOptions = new RequestOptions()
            .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPxInt(itemView.getContext(), 5)));
    public QjInfoNewsAdapter adapter;
    private int currentPos;

    public QjNewsBigPicHolder(@NonNull View itemView, QjInfoNewsAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        ButterKnifeBinder.bind(this, itemView);
        setOneImageLayoutParams178ForNormal(ivBigImg, itemView.getContext(), DensityUtils.dpToPxInt(itemView.getContext(), 20));

    }

    public void setData(final QjInfoItemBean bean, int currentPos, boolean isFullVisiable) {
        this.currentPos = currentPos;

        if (ivAdClose != null) {
            ivAdClose.setOnClickListener(v -> {
                Tracker.onClick(v);
                if (adCloseListener != null) {
                    adCloseListener.onAdClose(this.currentPos);
                }
            });
        }
        if (bean == null) {
            return;
        }

        Glide.with(itemView.getContext())
                .load(bean.getImage_url())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(ivBigImg);
        if (tvGtime != null) {
            tvGtime.setText(DateFormatter2.formatTime(bean.getUpdate_time()));
        }
        setViewData(bean, tvTitle, tvCreativeContent, tvSource, StringDecoder.decode(new byte[]{}, new byte[]{}));

        setAdLayoutShow(bean, tvAdIdentity, tvCreativeContent, tvSeeCount, ivAdClose);
        llItem.setOnClickListener(v -> {
            Tracker.onClick(v);
            itemClickAction(bean, v);
        });
        tvCreativeContent.setOnClickListener(v -> {
            Tracker.onClick(v);
            creativeViewClickAction(bean, tvCreativeContent);
        });
    }
}
