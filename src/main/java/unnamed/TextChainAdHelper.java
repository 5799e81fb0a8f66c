/*
 * Asks the ad library service for one ad at a position and puts its view into a container the
 * caller gives. The container is hidden when there is no service, the ad fails or the ad is
 * closed. The view shown last is kept so that start and stop can run or halt its rolling when it
 * is a ViewFlipper. Until an ad has been shown, start and stop do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;

/**
 * 文字链广告：在给定容器里请求并展示一条文字链广告，没有广告或关闭时收起容器；
 * 滚动的文字链随页面 start / stop。
 */
public class TextChainAdHelper {

    /**
     * The ad view now in the container; null before any success and after a close or an error.
     */
    private View adView;

    public void loadAd(Context context, ViewGroup container, String adPosition) {
        // The request needs an Activity, so any other context, or a missing container, returns
        // without changing visibility.
        if (!(context instanceof Activity) || container == null) {
            return;
        }
        // With no ad service there can be no ad, so the slot is hidden.
        OsAdLibService adService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        if (adService == null) {
            container.setVisibility(View.GONE);
            return;
        }
        OsAdRequestParams params = new OsAdRequestParams().setActivity((Activity) context).setAdPosition(adPosition);
        adService.loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(OsAdCommModel<?> model) {
                // A success without a view leaves the container as it was.
                if (model == null || model.getAdView() == null) {
                    return;
                }
                adView = model.getAdView();
                // A view can have only one parent, so it is detached from an earlier container
                // first, or addView would throw.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Clears earlier content so the container holds just this one ad.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClose(OsAdCommModel<?> model) {
                adView = null;
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdError(OsAdCommModel<?> model, int code, String msg) {
                adView = null;
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        });
    }

    /** Starts the rolling of the shown text lines, if the ad rolls. */
    public void start() {
        // Only a rolling ViewFlipper ad has anything to start.
        if (adView instanceof ViewFlipper) {
            ((ViewFlipper) adView).startFlipping();
        }
    }

    public void stop() {
        if (adView instanceof ViewFlipper) {
            ((ViewFlipper) adView).stopFlipping();
        }
    }
}
