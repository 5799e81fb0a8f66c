/*
 * Supplies pages for the weather video carousel: each page inflates one image holder, and Glide
 * loads the wrapped video's cover into it. The request options are built once in the constructor
 * and reused for every page.
 */
package com.pelnovo.weather.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.banner.entity.QjWeatherVideoEntityWrapper;
import com.pelnovo.weather.main.banner.holder.QjVideoImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.DensityUtils;

/**
 * 天气视频轮播：每页显示一条视频的封面
 */
public class QjVideoBannerAdapter extends BannerAdapter<QjWeatherVideoEntityWrapper, QjVideoImageHolder> {

    private final RequestOptions requestOptions;

    public QjVideoBannerAdapter(List<QjWeatherVideoEntityWrapper> datas, Activity activity) {
        super(datas);
        // Crops to fill, then rounds the corners by 8 dp converted to pixels with the activity's
        // density. The same color shows while loading, for a null source and on failure.
        requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dip2px(activity, 8.0F)))
                .placeholder(R.color.ddColor)
                .fallback(R.color.ddColor)
                .error(R.color.ddColor);
    }

    @Override
    public QjVideoImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new QjVideoImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_layout_banner_item_view, parent, false));
    }

    @Override
    public void onBindView(@NonNull QjVideoImageHolder holder, QjWeatherVideoEntityWrapper data, int position, int size) {
        // Only a missing wrapper or video skips loading; a null cover address still goes to Glide
        // and shows the fallback color.
        if (data == null || data.videoBean == null) {
            return;
        }
        Glide.with(holder.itemView.getContext())
                .load(data.videoBean.videoCover)
                .apply(requestOptions)
                .into(holder.imageCover);
    }
}
