// Stand-in for the outside web-view library's panorama page interface (com.common.webviewservice): a plain stand-in,
// not the real library. The app implements it (QjWebPanoramaServiceImpl) for the panorama page's paywall and ads.
package com.common.webviewservice;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.PanoramaCallback;

public interface OsWebPanoramaService extends IProvider {

    View createPayLayout(ComponentActivity context, String url, String source);

    void showPanoramaAd(ComponentActivity context, String source);

    void showPanoramaAdWithCallback(ComponentActivity context, String source, PanoramaCallback callback);
}
