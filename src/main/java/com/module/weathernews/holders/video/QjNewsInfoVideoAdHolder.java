/*
 * List holder that shows an advertisement in the video list and reuses the base class's
 * shared-player logic with its own cover view. setData binds a stream-ad item and adjusts the
 * container margins. It then either moves an already loaded ad view into the container or asks
 * AdLibManager for one, caching the returned view on the item so later binds reuse it. When
 * playback reaches this item, onResumeAuto fades the cover away if an ad view is present and
 * otherwise hands playback to the next position. onPauseAuto fades the cover back in, and ad
 * clicks go to doItemClick, so they scroll and switch playback like a tap on the row.
 */
package com.module.weathernews.holders.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.module.weathernews.adapter.QjVideoNewsAdapter;
import com.module.weathernews.bean.QjInfoStreamAd;
import com.pelnovo.tianqi.R;

import unnamed.AdLibManager;
import unnamed.AdListener2;
import unnamed.ButterKnifeBinder;
import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class QjNewsInfoVideoAdHolder extends QjBaseNewsInfoVideoHolder {
    private final Activity mActivity;
    public QjVideoNewsAdapter mAdapter;

    @BindView(R.id.frame_container)
    public FrameLayout frameContainer;

    @BindView(R.id.line)
    public View dividerLine;

    @BindView(R.id.view_cover)
    public View view_cover;

    /**
     * Item currently bound; the ad callbacks compare against it to notice that the recycled holder
     * now shows another item.
     */
    private QjInfoStreamAd mXtInfoStreamAd;

    public QjNewsInfoVideoAdHolder(Activity activity, @NonNull View itemView, QjVideoNewsAdapter adapter) {
        // super must run before anything else, so the cover for the base class is looked up
        // directly rather than taken from the bound field.
        super(itemView, activity, itemView.findViewById(R.id.view_cover));
        this.mActivity = activity;
        ButterKnifeBinder.bind(this, itemView);
        this.mAdapter = adapter;
    }

    /**
     * Only zeroes the top and bottom margins and leaves visibility unchanged. The view must sit in
     * a FrameLayout for the cast to hold.
     */
    private void setViewGone(View view) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();

        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        view.setLayoutParams(layoutParams);
    }

    /*根据广告id重新设置广告容器的上下边距*/
    private void setWeatherHotTopMargin(QjInfoStreamAd xtAdBean) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameContainer.getLayoutParams();
        if (layoutParams != null) {
            // One particular ad id gets 15 dp above and 6 dp below; every other id gets 12 dp
            // above and none below.
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), xtAdBean.getId())) {
                layoutParams.topMargin = DensityUtils.dp2px(mActivity, 15);
                layoutParams.bottomMargin = DensityUtils.dp2px(mActivity, 6);
            } else {
                layoutParams.topMargin = DensityUtils.dp2px(mActivity, 12);
                layoutParams.bottomMargin = DensityUtils.dp2px(mActivity, 0);
            }
            frameContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroyed() {
        // Destroying this holder also destroys the adapter it was built with.
        if (mAdapter != null)
            mAdapter.onDestroy();
    }

    @Override
    public void onPauseAuto() {
        if (view_cover != null) {
            // Fades the cover back over the ad only when an ad view has been loaded.
            if (mXtInfoStreamAd.getAdView() != null)
                startCoverAnim(true);
        }
    }

    @Override
    public void onResumeAuto() {
        if (view_cover != null) {
            // With a loaded ad whose id is not the excluded value, the cover fades out to reveal
            // the ad. Otherwise the list scrolls on and playback passes to the next position, for
            // example from 5 to 6.
            if ((mXtInfoStreamAd.getAdView() != null) && (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(mXtInfoStreamAd.getId()))) {
                startCoverAnim(false);
            } else {
                autoPlayTargetPosition(mPosition, mPosition + 1);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void setData(QjInfoStreamAd data, int position) {
        // Items with one particular id are not bound at all, so the holder keeps whatever it
        // showed before.
        if (data == null || frameContainer == null)
            return;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data.getId()))
            return;

        setWeatherHotTopMargin(data);

        // Stops any cover fade left over from the item this recycled holder showed before.
        cancelAlphaAnim();

        mPosition = position;

        mXtInfoStreamAd = data;

        if (data.getAdView() != null) {
            frameContainer.removeAllViews();
            ViewParent curParent = data.getAdView().getParent();
            // A View can have only one parent, so the cached ad view is detached from where it was
            // last shown before it is added here.
            if (curParent != null){
                ((ViewGroup) curParent).removeView(data.getAdView());
            }
            frameContainer.addView(data.getAdView());
            // A reused ad hides the divider, while a freshly loaded one shows it in onAdSuccess.
            dividerLine.setVisibility(View.GONE);
        } else {

            String postId = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Positions 0 to 4 use one ad position id, and every later position uses another.
            postId = position > 4 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : postId;
            frameContainer.removeAllViews();

            OsAdRequestParams params = new OsAdRequestParams()
                    .setActivity(mWeakReference.get())
                    .setAdPosition(postId);
            AdLibManager.getInstance().requestAd(params, new AdListener2() {
                @Override
                public void onAdSuccess(OsAdCommModel adCommModel) {
                    if (adCommModel == null ||  adCommModel.getAdView() == null) {
                        return;
                    }
                    View adView = adCommModel.getAdView();
                    // The view is cached on the item even if the holder has since been rebound, so
                    // the next bind of this item can reuse it without a new request.
                    data.setAdView(adView);
                    if (mXtInfoStreamAd != data) {
                        return;
                    }
                    if (frameContainer != null) {
                        frameContainer.removeAllViews();
                        frameContainer.addView(adView);
                        dividerLine.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdExposed(OsAdCommModel adCommModel) {

                }

                @Override
                public void onAdError(OsAdCommModel adCommModel, int errCode, String errMessage) {
                    if (frameContainer != null) {
                        frameContainer.removeAllViews();
                        // On failure the container is emptied and its margins are removed, so it
                        // takes up no margin space.
                        setViewGone(frameContainer);
                    }
                }

                @Override
                public void onAdClose(OsAdCommModel adCommModel) {
                    if (frameContainer != null) {
                        frameContainer.removeAllViews();
                        setViewGone(frameContainer);
                    }
                    dividerLine.setVisibility(View.GONE);
                    // Dropping the cached view makes a later bind of this item request a new ad
                    // instead of reusing the closed one; the id is replaced as well.
                    mXtInfoStreamAd.setAdView(null);
                    mXtInfoStreamAd.setId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClicked(OsAdCommModel adCommModel) {
                    // An ad click is handled like a tap on the row.
                    doItemClick();
                }

            });
        }
    }
}
