/*
 * Shared base for the luck-draw screens, each of which is a single web page. initView calls
 * initWebView, which gets a web interface from WebManager, registers this activity as its callback
 * and loads the subclass's getUrl(). Subclasses then call addWebView to put its view into their
 * layout. Pause, resume and destroy are forwarded to that interface, and onActivityBack finishes
 * the activity.
 */
package com.module.luckdraw.activity;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;

import unnamed.StringDecoder;
import unnamed.WebCallback;
import unnamed.WebInterface;
import unnamed.WebManager;

public abstract class QjBaseLuckdrawActivity<T extends ViewDataBinding> extends BaseBusinessActivity<T> implements WebCallback {
    /**
     * Stays null until initWebView runs, which is why the lifecycle hooks and jsCallback check it
     * before use.
     */
    private WebInterface mWebInterface = null;

    public abstract String getUrl();

    @Override
    public abstract String getPageSource();

    @Nullable
    @Override
    public ComponentActivity getCurActivity() {
        return this;
    }

    public void addWebView(final ViewGroup viewGroup) {
        // A null container is ignored. Otherwise the web view fills the container at match-parent
        // size, so this needs initView to have created the web interface first.
        if (viewGroup == null) return;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        viewGroup.addView(mWebInterface.getWebView(), layoutParams);
    }


    @Override
    public void initView() {
        initWebView();
    }

    public void initWebView() {
        mWebInterface = WebManager.getInstance().createWebInterface(this);
        // Registers this activity so that its WebCallback overrides below receive the page's
        // callbacks.
        mWebInterface.setWebAppCallback(this);
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            new Throwable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        mWebInterface.loadUrl(url);
    }

    @Override
    public void onWebviewBack() {

    }

    /**
     * Passes a JavaScript function name and argument to the page, and does nothing before the web
     * interface exists. The product detail screens use it to hand over the back press.
     */
    public void jsCallback(final String func, final String param) {
        if (mWebInterface != null) {
            mWebInterface.jsCallback(func, param);
        }
    }

    @Override
    public void onActivityBack(int condition) {
        // Every condition value closes the screen; the code is not inspected.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebInterface != null) {
            mWebInterface.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebInterface != null) {
            mWebInterface.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebInterface != null) {
            mWebInterface.onResume();
        }
    }
}
