// Stand-in for the outside ad library's app callback interface (com.comm.ads): a plain stand-in, not the real library.
// The app implements it (QjCallbackAppServiceImpl) so the library can reach app features.
package com.comm.ads.callback;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import unnamed.ResultCallback;
import unnamed.YywField;

public interface OsCallbackAppService extends IProvider {

    boolean isAvailable(String behaviorKey);

    boolean canShow(String behaviorKey);

    void onEvent(String behaviorKey, String subTabName, List<String> contentList, List<YywField> params);

    void onAdEvent(String subTabName, String adPosition, String adSource, int adEventType);

    void startApkDownload(String url, boolean installNotification, boolean installAuto);

    void startVideoDownload(String url, ResultCallback callback);

    void openPage(String pageTitle, String pageUrl, String spm);

    void openSubtitlePage(String pageTitle, String pageUrl, String subtitle, boolean fromTab);

    boolean isSpecialPage(String pageTitle);

    void navigateTo(List<YywField> params, String path);

    int getLaunchCount();

    Context getContext();

    void showAd(Activity activity, String adPosition, String adStyleType, List<YywField> params);

    void switchTab(List<YywField> params, String tabName);

    boolean validateKey(String key);

    String resolveTag(String identifier);

    Object getHeaders(String token);
}
