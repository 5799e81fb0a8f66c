/*
 * A plain holder whose public fields the caller fills in; canRetry is the only method that reads
 * any of them.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

/**
 * 一次 H5 页面内广告请求的上下文：页面所在的 activity、页面的 WebView 与网址、广告位，以及是否是自动发起的请求。
 */
public class AdLoadContext {
    public Activity activity;
    public WebView webView;
    public String url;
    public String adPosition;
    public boolean autoLoad;

    /** 自动发起的请求没拿到广告时可再请求一次；再请求的那次不再重试 */
    public boolean canRetry() {
        // Retrying depends on autoLoad alone, so a request built with autoLoad false never
        // retries.
        return autoLoad;
    }
}
