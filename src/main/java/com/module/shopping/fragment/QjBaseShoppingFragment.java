/*
 * Shows a web page inside a fragment: initData calls initWebView, which creates a WebInterface
 * from WebManager, registers this fragment as its WebAppCallback and loads the address from the
 * subclass's getUrl. The web view reaches the screen only through addWebView, which does nothing
 * until that interface exists. onPause, onResume and onDestroy are passed on to the interface when
 * it is set, and reload loads a fresh getUrl value on demand. Subclasses supply the address, page
 * source, data and component setup.
 */
package com.module.shopping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import com.comm.common_sdk.base.fragment.AppBaseFragment;

import unnamed.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import unnamed.StringDecoder;
import unnamed.WebAppCallback;
import unnamed.WebInterface;
import unnamed.WebManager;

public abstract class QjBaseShoppingFragment<P extends BasePresenter> extends AppBaseFragment<P> implements WebAppCallback {

    /**
     * Null until initWebView succeeds; each method that uses it checks for null first.
     */
    private WebInterface mWebInterface = null;
    private String mURL;

    @Override
    public abstract ComponentActivity getCurActivity();

    /**
     * Call this after initData; the web view is added so it fills the container in both
     * directions.
     */
    public void addWebView(ViewGroup viewGroup) {
        if (viewGroup != null && mWebInterface != null) {
            ViewGroup.LayoutParams mWebLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(mWebInterface.getWebView(), mWebLayoutParams);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWebView();
    }

    public void initWebView() {
        try {
            mWebInterface = WebManager.getInstance().createWebInterface(requireActivity());
            mWebInterface.setWebAppCallback(this);
            mURL = getUrl();
            if (TextUtils.isEmpty(mURL)) {
                new Throwable(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            mWebInterface.loadUrl(mURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public abstract String getPageSource();

    @Override
    public abstract void setData(Object data);

    @Override
    public abstract void setupFragmentComponent(AppComponent appComponent);

    @Override
    public void onActivityBack(int visible) {
        requireActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebInterface != null) {
            mWebInterface.onDestroy();
        }
    }


    @Override
    public void onWebviewBack() {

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
            // Only refreshes mURL; the page itself is not loaded again here.
            mURL = getUrl();
            mWebInterface.onResume();
        }
    }

    public abstract String getUrl();

    public void reload() {
        if (mWebInterface == null) {
            return;
        }
        mURL = getUrl();
        if (!TextUtils.isEmpty(mURL)) {
            mWebInterface.loadUrl(mURL);
        }
    }
}
