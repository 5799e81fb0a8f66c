/*
 * Multi-type RecyclerView adapter for weather-detail lists. getItemViewType takes each item's
 * getViewType, and onCreateViewHolder maps that int to a holder class, falling back to a bare
 * TextView holder for unknown types. While creating the news (7), AQI (3) and video banner (41)
 * holders it keeps the latest instance in a field. The host can then reach them through
 * getCurrentChildRecyclerView, getCurrentTabStatus, setNewsBackground, startBanner, stopBanner and
 * getDetail15AqiItemHolder. Binding hands each item and its payloads to the holder's bindData, and
 * attach and detach events go to the holder too.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemAdHolder;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.common_res.holder.CommItemYywHolder;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.module.weathernews.QjNewsFrameLayout;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.airquality.bean.QjAirQuality15DaysAqiBean;
import com.pelnovo.weather.business.airquality.bean.QjAirQuality24HoursBean;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityHealthBean;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityPositionBean;
import com.pelnovo.weather.business.airquality.mvp.ui.holder.QjAirQuality24HoursHolder;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15Hour24ItemBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder.QjD15WeatherIndexHolder;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder.QjDetail15AqiItemHolder;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder.QjDetail15Hour24ItemHolder;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder.QjDetail15WeatherItemHolder;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder.QjH24WeatherIndexHolder;
import com.pelnovo.weather.databinding.QjLayoutItemDetail15WeatherBinding;
import com.pelnovo.weather.databinding.QjLayoutItemH24WeatherIndexBinding;
import com.pelnovo.weather.main.holder.item.QjWeatherVideoBannerItemHolder;
import com.pelnovo.weather.main.holder.item.QjWeatherComNewsItemHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatisticCallback;
import unnamed.StringDecoder;
import unnamed.TabStatusListener;
import unnamed.VideoCardCallback;

/**
 * 详情类多类型列表（空气质量页的父类）：资讯、广告、应用墙卡片在这里创建，其余类型由子类创建；
 * 局部刷新时以 ItemType 作为 payload
 */
public class QjWeatherDetailTypeAdapter extends RecyclerView.Adapter<CommItemHolder> {

    /** 局部刷新的类型（notifyItemChanged 的 payload） */
    public enum ItemType {
        /**
         * Values used as notifyItemChanged payloads; onBindViewHolder passes them unchanged to the
         * holder's bindData in the payloads list.
         */
        HOURS_24, DAYS_15, AIR_QUALITY, POSITION, HEALTH, TabClick
    }

    /**
     * Public so holders and subclasses can reach the host. mFragment supplies the lifecycle for
     * the ad and CommItemYywHolder cards and is handed to the news, index and hour24 holders.
     */
    public final Activity mActivity;
    public final Fragment mFragment;
    /**
     * Never null: the constructor and replace both substitute an empty list, so the scans and size
     * checks below need no null test.
     */
    private List<? extends CommItemBean> mList;
    /**
     * Read only when a news holder is created; setting it later does not reach a news holder that
     * already exists.
     */
    private VideoCardCallback mCallback;
    /**
     * Likewise read only when a CommItemYywHolder is created.
     */
    private StatisticCallback mStatisticCallback;
    /**
     * Latest holder created for view type 7; null until one exists, and overwritten if the
     * RecyclerView creates another.
     */
    private QjWeatherComNewsItemHolder mNewsHolder;
    private QjDetail15AqiItemHolder mAqiHolder;
    private QjWeatherVideoBannerItemHolder mBannerHolder;

    public QjWeatherDetailTypeAdapter(Activity activity, Fragment fragment, List<? extends CommItemBean> list) {
        this.mActivity = activity;
        this.mFragment = fragment;
        this.mList = list != null ? list : new ArrayList<CommItemBean>();
    }

    public void setFragmentCallback(VideoCardCallback callback) {
        this.mCallback = callback;
    }

    public void setStatisticCallback(StatisticCallback callback) {
        this.mStatisticCallback = callback;
    }

    /**
     * Swaps the list without notifying the RecyclerView; the caller must follow with a notify
     * call, or the view keeps counts and positions from the old list.
     */
    public void replace(List<? extends CommItemBean> list) {
        this.mList = list != null ? list : new ArrayList<CommItemBean>();
    }

    public ChildRecyclerView getCurrentChildRecyclerView() {
        return mNewsHolder != null ? mNewsHolder.getRecyclerView() : null;
    }

    /**
     * Walks the news holder's layoutContainer and asks its first child for the tab status. Returns
     * null when there is no news holder, no container, an empty container, or a first child that
     * is not a QjNewsFrameLayout.
     */
    public TabStatusListener getCurrentTabStatus() {
        if (mNewsHolder == null) {
            return null;
        }
        ViewGroup container = mNewsHolder.itemView.findViewById(R.id.layoutContainer);
        if (container == null || container.getChildCount() == 0) {
            return null;
        }
        View newsView = container.getChildAt(0);
        return newsView instanceof QjNewsFrameLayout ? ((QjNewsFrameLayout) newsView).getCurrentTabStatus() : null;
    }

    public void setNewsBackground(boolean isSolarTerm) {
        if (mNewsHolder != null) {
            mNewsHolder.setNewsBackground(isSolarTerm);
        }
    }

    /**
     * Linear scan for the first item of view type 7; for example, types [1, 3, 7] give 2, and a
     * list without 7 gives -1.
     */
    public int getNewsItemIndex() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getViewType() == 7) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Relies on List.indexOf, so matching follows the item's equals; returns -1 for null or for an
     * item not in the list.
     */
    public int getPosition(CommItemBean itemBean) {
        return itemBean == null ? -1 : mList.indexOf(itemBean);
    }

    /** 视频轮播卡片开始/停止轮播（页面可见/不可见时） */
    public void startBanner() {
        if (mBannerHolder != null) {
            mBannerHolder.startBanner();
        }
    }

    public void stopBanner() {
        if (mBannerHolder != null) {
            mBannerHolder.stopBanner();
        }
    }

    /**
     * Null until a type 3 holder has been created.
     */
    public QjDetail15AqiItemHolder getDetail15AqiItemHolder() {
        return mAqiHolder;
    }

    public QjDetail15Hour24ItemBean getDetail15Hour24ItemBean() {
        return findItem(QjDetail15Hour24ItemBean.class);
    }

    public QjAirQualityHealthBean getHealthItemBean() {
        return findItem(QjAirQualityHealthBean.class);
    }

    public QjAirQualityPositionBean getPositionItemBean() {
        return findItem(QjAirQualityPositionBean.class);
    }

    public QjAirQuality24HoursBean get24HoursItemBean() {
        return findItem(QjAirQuality24HoursBean.class);
    }

    public QjAirQuality15DaysAqiBean get15DaysItemBean() {
        return findItem(QjAirQuality15DaysAqiBean.class);
    }

    /**
     * Returns the first item that is an instance of type, subclasses included, or null. Each typed
     * getter above therefore sees only the first match when several are present.
     */
    private <T extends CommItemBean> T findItem(Class<T> type) {
        for (CommItemBean item : mList) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions report type 0 instead of throwing.
        if (position < 0 || position >= mList.size()) {
            return 0;
        }
        return mList.get(position).getViewType();
    }

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // News card: the holder is stored in mNewsHolder and given the mCallback value current at
        // creation time.
        if (viewType == 7) {
            mNewsHolder = new QjWeatherComNewsItemHolder(inflater.inflate(R.layout.qjqj_item_holder_news_common, parent, false),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), mFragment);
            mNewsHolder.setFragmentCallback(mCallback);
            return mNewsHolder;
        }
        if (viewType == 1) {
            return new QjDetail15WeatherItemHolder(QjLayoutItemDetail15WeatherBinding.inflate(inflater, parent, false));
        }
        if (viewType == 3) {
            // Stored for getDetail15AqiItemHolder; type 13 below inflates the same layout but is
            // not stored.
            mAqiHolder = new QjDetail15AqiItemHolder(inflater.inflate(R.layout.qj_layout_item_detail15_aqi, parent, false));
            return mAqiHolder;
        }
        if (viewType == 13) {
            return new QjAirQuality24HoursHolder(inflater.inflate(R.layout.qj_layout_item_detail15_aqi, parent, false));
        }
        // Types 501 and 502 share one binding layout and differ only in the holder class.
        if (viewType == 501) {
            return new QjH24WeatherIndexHolder(QjLayoutItemH24WeatherIndexBinding.inflate(inflater, parent, false), mFragment);
        }
        if (viewType == 502) {
            return new QjD15WeatherIndexHolder(QjLayoutItemH24WeatherIndexBinding.inflate(inflater, parent, false), mFragment);
        }
        if (viewType == 4) {
            return new QjDetail15Hour24ItemHolder(inflater.inflate(R.layout.qj_layout_item_detail15_hour24, parent, false), mFragment);
        }
        // Type 41 gets a banner holder only with a non-null mActivity; otherwise it falls through
        // to the range checks and, failing those, the fallback.
        if (viewType == 41 && mActivity != null) {
            mBannerHolder = new QjWeatherVideoBannerItemHolder(inflater.inflate(R.layout.qj_layout_item_home_video_banner, parent, false), mActivity);
            return mBannerHolder;
        }
        // The ad and CommItemYywHolder types are ranges checked after every fixed type, so a fixed
        // type that lies inside a range still gets its own holder.
        if (isAdType(viewType)) {
            return new CommItemAdHolder(inflater.inflate(R.layout.comm_item_holder_ad, parent, false), mFragment.getLifecycle());
        }
        if (isYywType(viewType)) {
            return new CommItemYywHolder(inflater.inflate(R.layout.comm_item_holder_yyw, parent, false), mFragment.getLifecycle(), mStatisticCallback);
        }
        // Any other type gets an empty TextView, so every view type still receives a holder.
        return new CommItemHolder<CommItemBean>(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {
        // Full binds go through the payload overload with an empty list, so every holder has a
        // single bind entry point.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // Skips binding for positions outside the current list.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        holder.bindData(mList.get(position), payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        // Adapter default first, then the holder's own hook; detach below follows the same order.
        super.onViewAttachedToWindow(holder);
        holder.onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CommItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachFromWindow();
    }

    private boolean isAdType(int viewType) {
        // Inclusive range between the first and last ad type constants; isYywType below uses the
        // same pattern.
        return viewType >= CommItemADBean.TYPE_AD_FIRST && viewType <= CommItemADBean.TYPE_AD_THIRTEEN;
    }

    private boolean isYywType(int viewType) {
        return viewType >= CommItemADBean.TYPE_YYW_FIRST && viewType <= CommItemADBean.TYPE_YYW_SEVEN;
    }
}
