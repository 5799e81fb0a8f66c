// Stand-in for the outside Baidu ad SDK's feed ad (com.baidu.mobads.sdk.api.NativeResponse): a plain stand-in, not the
// real SDK. The stand-in serves no ads, so none is ever made.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {

    enum MaterialType {
        NORMAL,
        VIDEO
    }

    MaterialType getMaterialType();

    String getTitle();

    String getBrandName();

    String getImageUrl();

    int getDuration();

    String getPublisher();

    String getAppVersion();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    void privacyClick();

    void permissionClick();

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void setAdPrivacyListener(AdDownloadWindowListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    interface AdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();
    }
}
