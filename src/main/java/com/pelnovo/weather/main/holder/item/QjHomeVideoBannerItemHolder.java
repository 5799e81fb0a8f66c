/*
 * Builds and runs a home-page cover-flow carousel that mixes weather video cards with one ad card.
 * The constructor sets up the looping, auto-scrolling RecyclerCoverFlow and wires adapter clicks,
 * ad closing, selection-driven title text and the watch-more button. bindData shows or hides the
 * block and calls buildBannerData only on the first bind or when the bean asks for a refresh.
 * buildBannerData replaces the shared list field, keeps an ad-free copy in totalVideoList for
 * onAdClose, and later feeds data to ad holders already laid out. The owner starts and stops
 * auto-scroll through the attach and detach hooks, and must set the callback before clicks act.
 */
package com.pelnovo.weather.main.holder.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.widget.custom.CoverFlowLayoutManger;
import com.comm.widget.custom.RecyclerCoverFlow;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;
import com.pelnovo.weather.main.banner.adapter.QjHomeVideoBannerAdapter;
import com.pelnovo.weather.main.banner.entity.QjWeatherVideoEntityWrapper;
import com.pelnovo.weather.main.banner.holder.QjAdHolder;
import com.pelnovo.weather.main.bean.item.QjWeatherVideoBannerItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ScreenUtils;
import unnamed.Logger;
import unnamed.VideoCardCallback;
import com.module.weathernews.bean.QjInfoStreamAd;
import unnamed.StringDecoder;
import unnamed.AppConfig;

public class QjHomeVideoBannerItemHolder extends CommItemHolder<QjWeatherVideoBannerItemBean> {

    private final FrameLayout mRootView;
    private RecyclerView.ViewHolder currentHolder;
    public FrameLayout buttonWatchMore;
    private final FrameLayout flTextlineAd;
    public RecyclerCoverFlow recyclerCoverFlow;
    private final LinearLayout vLayoutRoot;
    public TextView currentVideoNameTv;
    /**
     * Receives video clicks; it stays null until setFragmentCallback is called, and while it is
     * null, card clicks and the watch-more button do nothing.
     */
    private VideoCardCallback mCallback;
    /**
     * Items currently shown, at most five after a build; buildBannerData and onAdClose replace the
     * reference rather than editing it, and the selection listener and watch-more button index
     * into it by position.
     */
    private List<QjWeatherVideoEntityWrapper> list;
    private final QjHomeVideoBannerAdapter bannerAdapter;
    /**
     * Every video wrapped without the ad card, kept so onAdClose can drop the ad; null until
     * buildBannerData has run once.
     */
    private List<QjWeatherVideoEntityWrapper> totalVideoList;
    // 首次绑定或需要刷新时才重新构建轮播数据
    public boolean isFirstCreate = true;

    public QjHomeVideoBannerItemHolder(@NonNull View itemView) {
        super(itemView);
        mRootView = itemView.findViewById(R.id.layout_video_rootview);
        recyclerCoverFlow = itemView.findViewById(R.id.recyclerCoverFlow);
        vLayoutRoot = itemView.findViewById(R.id.linear_layout_video_content);
        flTextlineAd = itemView.findViewById(R.id.fl_textline_ad);
        currentVideoNameTv = (TextView) itemView.findViewById(R.id.current_video_name_tv);
        buttonWatchMore = (FrameLayout) itemView.findViewById(R.id.layout_video_watch_more);
        // 根据屏幕宽度与条目宽度计算左右条目的间隔比
        int itemW = DensityUtils.dpToPx(mContext, 260);
        int padW = DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 40);
        // Example on a 360 dp wide screen: padW is 320 dp and verPad is 30 dp plus 1.5 dp, so
        // ratio is about 31.5 / 260, roughly 0.12; the exact figure depends on how dpToPx rounds.
        int verPad = (padW - itemW) / 2 + DensityUtils.dpToPx(mContext, 1.5f);
        float ratio = verPad * 1.0f / itemW;
        recyclerCoverFlow.setLoop();
        recyclerCoverFlow.setAlphaItem(true);//设置半透渐变
        //一页页面的左右两侧之间的间隙比
        recyclerCoverFlow.setIntervalRatio(ratio);
        //缩放的比例
        recyclerCoverFlow.setZoomRatio(1.2f);
        //设置轮播间隔
        recyclerCoverFlow.setAutoCarouselInterval(5 * 1000);
        recyclerCoverFlow.setAutomaticCarousel(true);
        list = new ArrayList<>();
        // The adapter starts with the empty list and is refilled through replaceData; mContext
        // must be an Activity, or this cast throws ClassCastException.
        bannerAdapter = new QjHomeVideoBannerAdapter(list, (Activity) mContext);
        bannerAdapter.setOnItemClickListener(new QjHomeVideoBannerAdapter.OnItemClickListener() {
            @Override
            public void onVideoClick(QjWeatherVideoBean bean) {
                // Without a callback the click is neither counted nor forwarded.
                if (mCallback != null) {
                    QjStatisticHelper.weatherVideoClick();
                    mCallback.onVideoChanged(bean, true);
                }
            }

            @Override
            public void onAdClose() {
                // 广告关闭后恢复为纯视频列表，最多保留5条
                list = totalVideoList;
                list = list.size() >= 5 ? list.subList(0, 5) : list;
                recyclerCoverFlow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bannerAdapter.replaceData(list);
                    }
                }, 500);
            }
        });
        recyclerCoverFlow.setAdapter(bannerAdapter);
        recyclerCoverFlow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // s keeps its default when the entry is neither a video nor an ad card, which
                // hides the title below.
                String s = "";
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
                if (QjHomeVideoBannerItemHolder.this.list != null && position < QjHomeVideoBannerItemHolder.this.list.size()) {
                    QjWeatherVideoEntityWrapper videoEntityWrapper = QjHomeVideoBannerItemHolder.this.list.get(position);
                    // Type 1 is the ad wrapper made in buildBannerData, whose infoStreamAd is set;
                    // type 0 wrappers carry a videoBean.
                    if (videoEntityWrapper.getType() == 1) {
                        s = videoEntityWrapper.infoStreamAd.getAdContent();
                    } else if (videoEntityWrapper.getType() == 0) {
                        QjWeatherVideoBean jsBean = videoEntityWrapper.videoBean;
                        if (jsBean != null) {
                            s = jsBean.subTitle;
                        }
                    }
                    if (!TextUtils.isEmpty(s)) {
                        QjHomeVideoBannerItemHolder.this.currentVideoNameTv.setVisibility(View.VISIBLE);
                        QjHomeVideoBannerItemHolder.this.currentVideoNameTv.setText(s);
                    } else {
                        QjHomeVideoBannerItemHolder.this.currentVideoNameTv.setVisibility(View.INVISIBLE);
                    }
                }

            }

            /**
             * 当前选中的View
             * @param view 选中的View
             * @param islooper 传给广告卡设置数据的标记
             */
            @Override
            public void onItemViewSelected(View view, boolean islooper) {
                RecyclerView.ViewHolder containingViewHolder = recyclerCoverFlow.findContainingViewHolder(view);
                currentHolder = containingViewHolder;
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(currentHolder));
                // Only ad cards react to selection; the islooper flag is passed straight to
                // setAdData.
                if (containingViewHolder instanceof QjAdHolder) {
                    QjAdHolder qjAdHolder = (QjAdHolder) containingViewHolder;
                    qjAdHolder.setAdData(islooper);
                }
            }

        });

        buttonWatchMore.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Index 0 is a video card on the paths shown here, since buildBannerData puts the ad
            // at index 2 or after all videos, so its videoBean is the one opened.
            if (mCallback != null && list.size() > 0) {
                QjWeatherVideoEntityWrapper videoEntityWrapper = list.get(0);
                mCallback.onVideoChanged(videoEntityWrapper.videoBean, true);
            }
        });
    }

    private void loadVideoAd() {
    }

    @Override
    public void bindData(QjWeatherVideoBannerItemBean vp, List<Object> payloads) {
        super.bindData(vp, payloads);

        if (vp == null) {
            return;
        }
        // A non-empty payload list means a partial update, which this holder ignores; only full
        // binds rebuild the block or lay it out again.
        if (payloads == null || payloads.isEmpty()) {
            List<QjWeatherVideoBean> data = vp.getWeatherVideoLists();
            // No videos, or isChina false: hide the content and give the root a 12 dp bottom
            // padding.
            if (data == null || data.size() == 0 || !vp.isChina()) {
                vLayoutRoot.setVisibility(View.GONE);
                int padding = DensityUtils.dpToPixels(mContext, 12);
                setLayoutParams(mRootView, padding);

            } else {
                QjStatisticHelper.weatherVideoShow();
                int padding = DensityUtils.dpToPixels(mContext, 10);
                vLayoutRoot.setVisibility(View.VISIBLE);
                // When AppConfig.isAohEnabled is false, 50 dp more is added, so 10 dp becomes 60
                // dp of bottom padding.
                if (!AppConfig.isAohEnabled()) {
                    padding += DensityUtils.dpToPx(mContext, 50);
                }
                setLayoutParams(mRootView, padding);
                // Clearing vp.refresh keeps later binds of the same bean from rebuilding and
                // resetting the carousel. isFirstCreate is cleared only in this visible branch, so
                // a hidden first bind still leaves the next visible bind counted as first.
                if (isFirstCreate || vp.refresh) {
                    buildBannerData(data);
                    vp.refresh = false;
                }
                isFirstCreate = false;
            }
        }
    }

    /**
     * Wraps each video as type 0, inserts one type-1 ad card, trims to five and hands the result
     * to the adapter. Example: four videos v0 to v3 give v0 v1 ad v2 v3; six videos give seven
     * items, trimmed to v0 v1 ad v2 v3; two videos give v0 v1 ad.
     */
    private void buildBannerData(@NonNull List<QjWeatherVideoBean> videoList) {
        int totalSize = videoList.size();
        list = new ArrayList<>();
        totalVideoList = new ArrayList<>();
        for (int i = 0; i < totalSize; i++) {
            QjWeatherVideoBean videoBean = videoList.get(i);
            QjWeatherVideoEntityWrapper videoEntityWrapper = new QjWeatherVideoEntityWrapper(0);
            videoEntityWrapper.videoBean = videoBean;
            list.add(videoEntityWrapper);
        }
        //保留一份总量的，用来替换
        totalVideoList.addAll(list);
        // 在下标2处插入广告卡，视频不超过两条时追加到末尾
        QjWeatherVideoEntityWrapper videoEntityWrapper = new QjWeatherVideoEntityWrapper(1);
        videoEntityWrapper.infoStreamAd = new QjInfoStreamAd(0, null);
        if (totalSize <= 2) {
            list.add(videoEntityWrapper);
        } else {
            list.add(2, videoEntityWrapper);
        }
        // this.list and list are the same field here; subList keeps a view of the first five
        // entries.
        if (this.list.size() >= 5) {
            this.list = list.subList(0, 5);
        }
        //设置第一个Item的标题
        if (this.list.size() > 0) {
            // The title is set only when the first item is a video with a subtitle; otherwise its
            // previous text and visibility stay.
            QjWeatherVideoBean jsBean = this.list.get(0).videoBean;
            if (jsBean != null && !TextUtils.isEmpty(jsBean.subTitle)) {
                currentVideoNameTv.setVisibility(View.VISIBLE);
                currentVideoNameTv.setText(jsBean.subTitle);
            }
        }
        bannerAdapter.replaceData(list);
        // 延迟给已创建的广告卡设置数据
        QjMainApp.runOnMainThreadDelayed(() -> {
            for (int i = 0; i < list.size(); i++) {
                RecyclerView.ViewHolder holder = recyclerCoverFlow.findViewHolderForLayoutPosition(i);
                if (holder instanceof QjAdHolder) {
                    QjAdHolder qjAdHolder = (QjAdHolder) holder;
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + qjAdHolder.toString());
                    qjAdHolder.setAdData(true);
                }
            }
        }, 500);
    }

    /**
     * 返回宽度铺满、高度自适应的布局参数，并设置上下边距
     *
     * @param container         根布局
     * @param bottomMarginByDp  底部边距
     * @return 布局参数
     */
    public ViewGroup.LayoutParams getCustomLayoutParamsNoNews(
            ViewGroup container, int bottomMarginByDp) {
        // The cast assumes the container sits in a FrameLayout; the params are only returned, so
        // the caller must apply them. The top margin is fixed at 10 dp, and the bottom is
        // bottomMarginByDp converted to pixels.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (null == lp) {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        int px10 = DensityUtils.dpToPixels(mContext, 10);
        lp.setMargins(0, px10, 0, (int) ScreenUtils.dpToPx(mContext, bottomMarginByDp));
        return lp;
    }

    /**
     * Auto-scroll runs only while the item is attached, so the owner must forward these window
     * events.
     */
    public void onViewAttachedToWindow() {
        startBanner();
    }

    public void onViewDetachedFromWindow() {
        stopBanner();

    }

    public void setFragmentCallback(VideoCardCallback callback) {
        mCallback = callback;
    }

    /**
     * padding is already in pixels, since bindData converts from dp; it becomes the bottom
     * padding, with 10 dp on each side and none on top.
     */
    public void setLayoutParams(ViewGroup container, int padding) {
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        if (null == lp) {
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        int sidePadding = DensityUtils.dpToPixels(mContext, 10);
        container.setPadding(sidePadding, 0, sidePadding, padding);
    }

    public void startBanner() {
        if (recyclerCoverFlow != null) {
            recyclerCoverFlow.startBanner();
        }
    }

    public void stopBanner() {
        if (recyclerCoverFlow != null) {
            recyclerCoverFlow.stopBanner();
        }
    }
}
