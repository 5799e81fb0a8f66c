// Stand-in for the outside Baidu ad SDK's content feed item (com.baidu.mobads.sdk.api.IBasicCPUData): a plain
// stand-in, not the real SDK. The stand-in serves no content, so none is ever made.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {

    String getType();

    String getTitle();

    String getBrandName();

    String getImage();

    String getThumbUrl();

    List<String> getImageUrls();

    String getUpdateTime();

    String getContentClickUrl();

    int getPlayCounts();

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                    CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onNotifyPerformance(String feature);

        void onAdStatusChanged(String status, int percent);
    }
}
