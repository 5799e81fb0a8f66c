// Stand-in for the outside web-view library's in-page ad interface (com.common.webviewservice): a plain stand-in, not
// the real library. The app implements it (JsLoadAdServiceImpl) to place ads in a web page.
package com.common.webviewservice.ad;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.common.webviewservice.entity.OsJsAdConfig;

import java.util.List;

public interface OsJsLoadAdService extends IProvider {

    /** The page at the url has loaded in the web view: place its ads. */
    void T0(Activity activity, WebView webView, String url);

    /** The page reports where its ads go. */
    void g(List<OsJsAdConfig> configs);
}
