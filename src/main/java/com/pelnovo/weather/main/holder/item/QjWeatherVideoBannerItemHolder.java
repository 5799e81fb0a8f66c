/*
 * Shows a swipeable carousel of weather videos plus a text-chain ad area inside a list row. The
 * constructor sets up the Banner with its adapter, a 5000 ms loop, indicator styling, a gallery
 * effect and a click listener. On a full bind with no payloads, bindData either hides the video
 * content or wraps the bean's videos for the adapter. It rebuilds that data only on the first
 * build or when the bean's refresh flag is set. startBanner and stopBanner run the carousel and
 * the ad helper together, and video taps reach the VideoCardCallback given through
 * setFragmentCallback.
 */
package com.pelnovo.weather.main.holder.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;
import com.pelnovo.weather.main.adapter.QjVideoBannerAdapter;
import com.pelnovo.weather.main.banner.entity.QjWeatherVideoEntityWrapper;
import com.pelnovo.weather.main.bean.item.QjWeatherVideoBannerItemBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ScreenUtils;
import unnamed.TextChainAdHelper;
import unnamed.VideoCardCallback;
import unnamed.WeatherManager;
import unnamed.RapidCallGuard;

public class QjWeatherVideoBannerItemHolder extends CommItemHolder<QjWeatherVideoBannerItemBean> {

    private VideoCardCallback mCallback;
    private final FrameLayout mRootView;
    private final RectangleIndicator indicator;
    private final LinearLayout vLayoutRoot;
    /**
     * Stays true until the first full bind that has videos; together with the bean's refresh flag,
     * it decides whether the adapter data are rebuilt.
     */
    public boolean isFirstCreate = true;
    private final Activity mActivity;
    private final Banner vBanner;
    /**
     * Null when the adapter is constructed; buildBannerData replaces it with a new list on each
     * build.
     */
    private List<QjWeatherVideoEntityWrapper> list;
    private final QjVideoBannerAdapter bannerAdapter;
    private final FrameLayout flTextlineAd;
    private final TextChainAdHelper textChainAdCommonHelper;

    public QjWeatherVideoBannerItemHolder(@NonNull View itemView, Activity mActivity) {
        super(itemView);
        mRootView = itemView.findViewById(R.id.layout_video_rootview);
        vBanner = itemView.findViewById(R.id.video_banner);
        indicator = itemView.findViewById(R.id.indicator);
        vLayoutRoot = itemView.findViewById(R.id.linear_layout_video_content);
        flTextlineAd = itemView.findViewById(R.id.fl_textline_ad);

        this.mActivity = mActivity;
        // The list is still null at this point; real items reach the adapter later through
        // setDatas in buildBannerData.
        bannerAdapter = new QjVideoBannerAdapter(list, mActivity);
        vBanner.setAdapter(bannerAdapter, true);
        vBanner.setLoopTime(5000);
        IndicatorConfig indicatorConfig = indicator.getIndicatorConfig();
        initIndicatorConfig(indicatorConfig);
        vBanner.setIndicator(indicator, false);
        // The 4 dp height matches the height set on the indicator config below.
        vBanner.setIndicatorHeight(DensityUtils.dp2px(mContext, 4f));
        vBanner.setBannerGalleryEffect(18, 10);
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Items come from buildBannerData, which wraps every video with type 0, so every
                // tap on one of them passes the check below.
                QjWeatherVideoEntityWrapper sunVideo = (QjWeatherVideoEntityWrapper) data;
                if (sunVideo.getType() == 0) {
                    // Taps that RapidCallGuard reports as too close together return before
                    // logging, so a burst of taps is counted and played only once.
                    if (RapidCallGuard.isRapidCall()) return;
                    // The statistic records the current city code and the video's subtitle before
                    // the callback is told which video to switch to.
                    QjStatisticHelper.videoClick(WeatherManager.Companion.getInstance().getCityCode(), sunVideo.videoBean.subTitle);
                    if (mCallback != null) {
                        mCallback.onVideoChanged(sunVideo.videoBean, true);
                    }
                }
            }
        });
        textChainAdCommonHelper = new TextChainAdHelper();
    }

    /**
     * Wraps each video in order in a type-0 wrapper; for example, three beans give three wrappers
     * at positions 0 to 2, after which the adapter gets the new list and a full refresh.
     */
    private void buildBannerData(@NonNull List<QjWeatherVideoBean> lists) {
        int size = lists.size();
        list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            QjWeatherVideoBean videoBean = lists.get(i);
            QjWeatherVideoEntityWrapper video = new QjWeatherVideoEntityWrapper(0);
            video.videoBean = videoBean;
            list.add(video);
        }
        bannerAdapter.setDatas(list);
        bannerAdapter.notifyDataSetChanged();
    }


    /**
     * Unselected dots are 4 dp wide and the selected one is 6 dp; all are 4 dp tall with a 2 dp
     * radius, so their ends are fully rounded.
     */
    private void initIndicatorConfig(IndicatorConfig config) {
        config.setNormalWidth(DensityUtils.dp2px(mContext, 4f));
        config.setNormalColor(ContextCompat.getColor(mContext, R.color.white_30));
        config.setSelectedColor(ContextCompat.getColor(mContext, R.color.white));
        config.setSelectedWidth(DensityUtils.dp2px(mContext, 6f));
        config.setRadius(DensityUtils.dp2px(mContext, 2f));
        config.setHeight(DensityUtils.dp2px(mContext, 4f));
    }

    /**
     * Reuses the view's own params, which must be FrameLayout.LayoutParams or the cast fails, and
     * sets full width, wrap height, a 10 dp top margin and paddingBottom dp as the bottom margin;
     * the caller has to apply the returned params.
     */
    public ViewGroup.LayoutParams getCustomLayoutParamsNoNews(ViewGroup view, int paddingBottom) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(-1, -2);
        }
        lp.width = -1;
        lp.height = -2;
        lp.setMargins(0, DensityUtils.dip2px(mContext, 10f), 0, (int) ScreenUtils.dpToPx(mContext, paddingBottom));
        return lp;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Logs a video-card impression each time the row is attached to the window, not just once
        // per bind.
        QjStatisticHelper.weatherVideoShow();
    }

    public void setFragmentCallback(VideoCardCallback callback) {
        this.mCallback = callback;
    }

    public void setLayoutParams(ViewGroup view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(-1, -2);
        }
        lp.width = -1;
        lp.height = -2;
        DensityUtils.dip2px(mContext, 8f);
        // The height argument is already in pixels, for example 12 dp or 20 dp converted by
        // bindData, and the other three paddings are reset to zero.
        view.setPadding(0, 0, 0, height);
    }

    /**
     * Starts the carousel loop and the text-chain ad together; stopBanner is the matching call.
     */
    public void startBanner() {
        if (vBanner != null) {
            vBanner.start();
        }
        if (textChainAdCommonHelper != null) {
            textChainAdCommonHelper.start();
        }
    }

    public void stopBanner() {
        if (vBanner != null) {
            vBanner.stop();
        }
        if (textChainAdCommonHelper != null) {
            textChainAdCommonHelper.stop();
        }
    }

    @Override
    public void bindData(QjWeatherVideoBannerItemBean videoBean, List<Object> payloads) {
        super.bindData(videoBean, payloads);
        // A null bean leaves the row exactly as the previous bind left it.
        if (videoBean == null) return;
        // Binds that carry payloads change nothing here; only a full bind updates visibility and
        // data.
        if (payloads == null || payloads.isEmpty()) {
            List<QjWeatherVideoBean> weatherVideoLists = videoBean.getWeatherVideoLists();
            // The video content is hidden when there are no videos or the bean is not for China,
            // leaving 12 dp of bottom padding instead of 20 dp.
            if (weatherVideoLists == null || weatherVideoLists.size() == 0 || !videoBean.isChina()) {
                vLayoutRoot.setVisibility(View.GONE);
                int padding = DensityUtils.dip2px(mContext, 12f);
                setLayoutParams(mRootView, padding);
            } else {
                int padding = DensityUtils.dip2px(mContext, (float) 20);
                vLayoutRoot.setVisibility(View.VISIBLE);
                setLayoutParams(mRootView, padding);
                // The banner is rebuilt only on the first build or on request, and the refresh
                // flag is cleared so that later full binds of the same bean keep the current
                // adapter data.
                if (isFirstCreate || videoBean.refresh) {
                    buildBannerData(weatherVideoLists);
                    videoBean.refresh = false;
                }
                isFirstCreate = false;
            }
        }
    }
}
