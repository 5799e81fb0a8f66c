// Stand-in for the outside web-view library's web page service (com.common.webviewservice): a plain stand-in, not the
// real library. The web page module provides it; the app reaches it by route and hands it ad views.
package com.common.webviewservice;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OsWebPageService extends IProvider {

    void setActivity(Activity activity);

    void showAdView(View adView);

    void showAlternateAdView(View adView);
}
