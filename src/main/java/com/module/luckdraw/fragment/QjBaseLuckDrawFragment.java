/*
 * Base fragment that shows the page from getUrl in a web view obtained from WebManager, and
 * forwards its own lifecycle to that view. initData creates the web interface, registers this
 * fragment as its callback and loads the URL. A subclass must then call addWebView to place the
 * web view in its layout, because addWebView does nothing while mWebInterface is null. Each
 * onResume reads getUrl again and reloads it; pause and destroy are forwarded only when the
 * interface exists.
 */
package com.module.luckdraw.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.common_sdk.base.fragment.AppBaseFragment;

import unnamed.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import unnamed.StringDecoder;
import unnamed.WebAppCallback;
import unnamed.WebManager;
import unnamed.WebInterface;

public abstract class QjBaseLuckDrawFragment<P extends BasePresenter> extends AppBaseFragment<P> implements WebAppCallback {
    /**
     * Stays null until initWebView creates it, and every other method checks it before use.
     */
    private WebInterface mWebInterface = null;
    private String mURL;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWebView();
    }

    public abstract String getUrl();

    public void initWebView() {
        // Any exception here, including one thrown by a subclass's getUrl, is only printed. A
        // failed setup therefore leaves either no interface or one that has loaded nothing.
        try {
            mWebInterface = WebManager.getInstance().createWebInterface(requireActivity());
            mWebInterface.setWebAppCallback(this);
            mURL = getUrl();
            if (TextUtils.isEmpty(mURL)) {
                new Throwable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            mWebInterface.loadUrl(mURL);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reload() {
        // Reloads the URL remembered from the last initWebView or onResume, not a fresh getUrl
        // result.
        if (mWebInterface == null) return;
        if (!TextUtils.isEmpty(mURL)) {
            mWebInterface.loadUrl(mURL);
        }
    }


    public void addWebView(ViewGroup viewGroup) {
        if (viewGroup != null && mWebInterface != null) {
            // The web view fills the given container in both directions.
            ViewGroup.LayoutParams wl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(mWebInterface.getWebView(), wl);
        }
    }

    @Override
    public void onActivityBack(int closeType) {
        // Every close request from the page ends the whole host activity, whatever closeType is.
        requireActivity().finish();
    }


    //当前view所在的activity
    @Override
    public abstract ComponentActivity getCurActivity();

    @Override
    public void onWebviewBack() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded after super, so the fragment's own teardown runs first.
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
            // The URL is re-read and loaded on every resume, so the page starts over on return.
            // mURL is updated here too, so reload uses the new value.
            mURL = getUrl();
            mWebInterface.loadUrl(mURL);
            mWebInterface.onResume();
        }
    }


    @Override
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    @Nullable
    @Override
    public abstract String getPageSource();

    @Override
    public abstract void setData(@Nullable Object data);
}
