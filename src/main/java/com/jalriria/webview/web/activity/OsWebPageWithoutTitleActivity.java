/*
 * Shows a full-screen WebView with JavaScript on and loads the URL passed in the intent. Setting a
 * plain WebViewClient keeps links that the page follows inside this WebView. jsCallback lets other
 * code call a named function in the loaded page.
 */
package com.jalriria.webview.web.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.StringDecoder;

/**
 * 无标题栏的网页页：整页一个 WebView，加载传入的网址；H5 发起的操作有结果后经 jsCallback 回调页面里的 JS 方法。
 */
public class OsWebPageWithoutTitleActivity extends AppCompatActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        // The extra key comes from StringDecoder; a missing or empty value leaves the page blank.
        String url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /** 调用页面里的 JS 方法 method，参数为 json */
    public void jsCallback(String method, String json) {
        if (mWebView != null && !TextUtils.isEmpty(method)) {
            // Builds a call of the form name(json); json is inserted as text, so it must already
            // be a JS expression, and a null json becomes the literal null.
            mWebView.evaluateJavascript(method + "(" + json + ")", null);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroyed before super.onDestroy; clearing the field makes any later jsCallback do
            // nothing.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
