// Stand-in for the outside web-view library's in-page list ad interface (com.common.webviewservice): a plain stand-in,
// not the real library. The app implements it (JsLoadListAdServiceImpl) to place ads in a web page's list.
package com.common.webviewservice.ad;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.common.webviewservice.entity.OsJsAdConfig;

import java.util.List;

public interface OsJsLoadListAdService extends IProvider {

    void P2(String adPosition);

    void x(WebView webView);

    void g5(String url);

    void g(List<OsJsAdConfig> configs);

    void setActivity(Activity activity);
}
