/*
 * Each instance owns one WebView built in its constructor; the WebAppCallback set on it is only
 * stored and returned here, and the host must call onDestroy last, because it detaches the view
 * from its parent and destroys it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * H5 页面的网页容器：一个开了 JS 的 WebView，页面在容器里跳转；承载它的页面经它加载网址、回调页面里的 JS 方法，
 * 并把自己的生命周期交给它。
 */
public class WebInterface {

    private final WebView webView;
    private WebAppCallback webAppCallback;

    @SuppressLint("SetJavaScriptEnabled")
    WebInterface(Activity activity) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebAppCallback(WebAppCallback callback) {
        this.webAppCallback = callback;
    }

    public WebAppCallback getWebAppCallback() {
        return webAppCallback;
    }

    public void loadUrl(String url) {
        // A null or empty URL is ignored.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** 调用页面里的 JS 方法 func，参数为 param */
    public void jsCallback(String func, String param) {
        if (!TextUtils.isEmpty(func)) {
            // The call is built as text: func "show" with param "1" runs show(1), and a null param
            // gives show().
            webView.evaluateJavascript(func + "(" + (param == null ? "" : param) + ")", null);
        }
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
