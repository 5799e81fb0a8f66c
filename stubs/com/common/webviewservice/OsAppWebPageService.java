// Stand-in for the outside web-view library's page interface (com.common.webviewservice): a plain stand-in, not the
// real library. The app implements it (QjAppWebPageServiceImpl) for the web pages' ads, status bar and statistics.
package com.common.webviewservice;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.RetryCallback;

public interface OsAppWebPageService extends IProvider {

    void showPageAd(Activity activity, int adType, int pageType, String pageKey);

    void prepareWebView(Activity activity, ViewGroup viewGroup, String pageUrl, String pageName);

    void onPageStart(String activityName, String pageId);

    void onPageEnd(String activityName, String pageId);

    void notifyCallback(String jsonStr);

    void openWebPage(Context context, String url);

    void setStatusBarStyle(Activity activity, int activityType);

    void setScrollEnabled(boolean isScroll);

    View createStatusView(Context context, RetryCallback callback);

    void validatePageArgs(String pageUrl, String title, boolean isAutoOpen);

    void setTransparentStatusBar(Activity activity);

    void openRankingShare(String imagePathsJson);

    String getPageUrl();
}
