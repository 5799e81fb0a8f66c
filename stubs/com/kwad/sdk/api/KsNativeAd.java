// Stand-in for the outside Kuaishou ad SDK's feed ad (com.kwad.sdk.api.KsNativeAd): a plain stand-in, not the real SDK.
// The stand-in serves no ads, so none is ever made.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd {

    int getMaterialType();

    int getInteractionType();

    List<KsImage> getImageList();

    int getVideoDuration();

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    String getAdDescription();

    String getActionDescription();

    String getAppIconUrl();

    String getAppName();

    String getAppPackageName();

    String getAppVersion();

    String getCorporationName();

    long getAppPackageSize();

    String getAppPrivacyUrl();

    String getPermissionInfo();

    float getAppScore();

    String getAppDownloadCountDes();

    void setVideoPlayListener(VideoPlayListener listener);

    void setDownloadListener(KsAppDownloadListener listener);

    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                    AdInteractionListener listener);

    interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
