/*
 * Holds one banner ad slot: it asks the ad service for an in-stream ad and puts the returned view
 * into its frame container. setInfoStreamAd and setOnAdCloseListener store state at bind time, and
 * setAdData later calls requestAd with the stored ad. requestAd drops calls within 500 ms unless
 * forced and moves an existing ad view back into the container. It starts at most one load per
 * holder, because isRequestAd is never cleared. Load errors and ad closes both reach the adapter's
 * listener as onAdClose.
 */
package com.pelnovo.weather.main.banner.holder;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.banner.adapter.QjHomeVideoBannerAdapter;

import unnamed.AdListener2;
import unnamed.AdListenerDefaults;
import com.module.weathernews.bean.QjInfoStreamAd;
import unnamed.Logger;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;

public class QjAdHolder extends RecyclerView.ViewHolder {
    public FrameLayout vLayoutContainer;
    public CardView mAdParentContainer;
    //信息流广告数据
    private QjInfoStreamAd mInfoStreamAd;
    /**
     * Set before the first load and never reset, so later calls only move the existing view back
     * into place.
     */
    private boolean isRequestAd = false;

    /**
     * The last ad view placed in the container, kept so requestAd can move it back in.
     */
    private View mAdView;
    private QjHomeVideoBannerAdapter.OnItemClickListener mOnItemClickListener;
    private final Activity mActivity;

    public QjAdHolder(@NonNull View itemView, Activity activity) {
        super(itemView);
        vLayoutContainer = itemView.findViewById(R.id.frame_container);
        mAdParentContainer = itemView.findViewById(R.id.ad_root_container);
        mActivity = activity;
        Logger.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Per instance despite the name. It starts at 0, so the first call is never treated as fast.
     */
    private long sLastClickTimeMs;

    /**
     * Returns true when called within delay_time_ms of the last accepted call. Only an accepted
     * call updates the timestamp, so a burst is measured from its first call. Example with 500:
     * calls at 1000 and 1300 give false and then true, and a call at 1600 is accepted again.
     */
    private boolean isFastClick(long delay_time_ms) {
        boolean result = false;
        long now = System.currentTimeMillis();
        long delayTimeMs = now - sLastClickTimeMs;
        // The now >= check makes a clock that moves backwards count as a fresh call rather than a
        // fast one.
        if (delayTimeMs <= delay_time_ms && now >= sLastClickTimeMs) {
            result = true;
        } else {
            sLastClickTimeMs = now;
        }
        return result;
    }

    /**
     * Returns false when the view is not VISIBLE or has no on-screen area. With a ViewGroup
     * parent, the visible width must also be at least half the parent's width, using integer
     * division: a parent 1081 wide needs 540 visible pixels.
     */
    private static boolean isViewVisible(View view) {
        //1.如果该view不是可见的，则认为不可见。
        int visibility = view.getVisibility();
        if (visibility != View.VISIBLE) {
            return false;
        }
        //2.如果该view没有ViewGroup类型的parent，只看实际可见范围是否为空。
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return view.getGlobalVisibleRect(new Rect());
        }
        int parentWidth = ((ViewGroup) parent).getWidth();
        //3.如果该view的实际可见范围{@link View#getGlobalVisibleRect(Rect)}不为空并且实际宽度>=parent的宽度的一半，表示该view可见。
        boolean localVisible = false;
        Rect rect = new Rect();
        boolean globalVisible = view.getGlobalVisibleRect(rect);
        int rectWidth = rect.width();
        if (!globalVisible) {
            return false;
        }
        //裁剪小于parent.width的一半，认为不可见
        if (rectWidth >= parentWidth / 2) {
            localVisible = true;
        }
        return localVisible;
    }

    /**
     * @param forceRefresh 强制刷新
     */
    public void requestAd(QjInfoStreamAd infoStreamAd, boolean forceRefresh) {

        // isFastClick runs first even when forced, so a forced call that is not fast still moves
        // the timestamp forward.
        if (isFastClick(500) && !forceRefresh) {
            return;
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + forceRefresh);

        // If the earlier ad view is attached somewhere, it is detached and added to this holder's
        // container; an ad view with no parent is left alone.
        if (null!=mAdView&&null!=mAdView.getParent()){
            ViewGroup mViewParent = (ViewGroup) mAdView.getParent();
            mViewParent.removeView(mAdView);
            vLayoutContainer.addView(mAdView);
        }

        // Once the first load has started, later calls stop here, so this holder never loads the
        // ad again.
        if (isRequestAd){
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + QjAdHolder.this);
            return;
        }
        isRequestAd =true;
        OsAdRequestParams adRequestParams = new OsAdRequestParams().setActivity(mActivity)
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ad service is looked up on each request rather than kept by the holder.
        OsAdLibService adLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
        adLibService.loadAd(adRequestParams, new AdListener2() {
            final boolean flag =false;
            @Override
            public void onAdSuccess(OsAdCommModel adCommModel) {
                if (adCommModel != null) {
                    // Only a model with a view changes the container; otherwise the earlier
                    // content stays.
                    if (adCommModel.getAdView() != null && adCommModel.getAdView() != null) {

                        // Clears the container and removes the new view from any other parent
                        // first, since Android refuses to add a view that already has a parent.
                        vLayoutContainer.removeAllViews();
                        if (adCommModel.getAdView().getParent() != null) {
                            ((ViewGroup) adCommModel.getAdView().getParent()).removeView(adCommModel.getAdView());
                        }
                        Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + QjAdHolder.this);
                        mAdView = adCommModel.getAdView();
                        vLayoutContainer.addView(mAdView);

                        // Prefers the description and falls back to the title when it is empty,
                        // then copies it into the ad data passed to requestAd, if that is not
                        // null.
                        String adDesc = !TextUtils.isEmpty(adCommModel.getAdDesc()) ? adCommModel.getAdDesc() : adCommModel.getAdTitle();
                        if (infoStreamAd != null) {
                            infoStreamAd.setAdContent(adDesc);
                        }
                    }

                }
            }

            // A failure is reported the same way as a close, so the host handles both through
            // onAdClose.
            @Override
            public void onAdError(@Nullable OsAdCommModel adCommModel, int code, String error) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAdClose();
                }
            }

            @Override
            public void onAdClicked(OsAdCommModel adCommModel) {
            }

            @Override
            public void onAdClose(OsAdCommModel adCommModel) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAdClose();
                }
            }

            @Override
            public void onAdExposed(OsAdCommModel adCommModel) {
            }

            // The remaining callbacks hand off to the shared default handling.
            @Override
            public void onAdAnimShowNext(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdAnimShowNext(this, adCommModel);
            }

            @Override
            public void onAdNext(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdNext(this, adCommModel);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel adCommModel) {
                AdListenerDefaults.onAdVideoComplete(this, adCommModel);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel adCommModel) {
                AdListenerDefaults.onImageLoadEnd(this, adCommModel);
            }

            @Override
            public void onStartActivity(OsAdCommModel adCommModel, String first, String second, String third) {
                AdListenerDefaults.onStartActivity(this, adCommModel, first, second, third);
            }

        });
    }


    /**
     * 信息流广告
     */
    public void setAdData(boolean forceRefresh) {
        // Without the container there is nowhere to put the ad, so no request is made.
        if (vLayoutContainer == null) {
            return;
        }

        requestAd(mInfoStreamAd, forceRefresh);
    }

    /**
     * Stored for setAdData, which passes it on to requestAd.
     */
    public void setInfoStreamAd(QjInfoStreamAd infoStreamAd) {
        mInfoStreamAd = infoStreamAd;
    }

    public void setOnAdCloseListener(QjInfoStreamAd infoStreamAd, QjHomeVideoBannerAdapter.OnItemClickListener onItemClickListener) {
        // The load callbacks notify this listener on error and on close.
        mOnItemClickListener = onItemClickListener;
        isViewVisible(vLayoutContainer);
    }

}
