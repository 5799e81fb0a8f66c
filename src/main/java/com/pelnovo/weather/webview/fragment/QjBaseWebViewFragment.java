/*
 * Base fragment that hosts a web page. During initData it gets a WebInterface for the activity
 * from WebManager, registers itself as the callback, and loads the URL the subclass supplies.
 * addWebView can only insert the web view into a layout after that has run. Resume, pause and
 * destroy are forwarded to the interface when one exists, and reload loads the stored URL again.
 */
package com.pelnovo.weather.webview.fragment;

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

public abstract class QjBaseWebViewFragment<P extends BasePresenter> extends AppBaseFragment<P> implements WebAppCallback {

    /**
     * Null until initWebView creates it; every method here checks for null before using it.
     */
    private WebInterface mWebInterface = null;
    private String mURL;

    public void addWebView(ViewGroup parent) {
        // Does nothing if there is no parent or if initWebView has not yet created the interface.
        if (parent == null || mWebInterface == null) return;
        ViewGroup.LayoutParams match_parentLp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        parent.addView(mWebInterface.getWebView(), match_parentLp);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initWebView();

    }

    @Override
    public abstract String getPageSource();

    @Override
    public abstract ComponentActivity getCurActivity();

    @Override
    public void onActivityBack(int type) {
        // Closes the whole hosting activity, whatever the back type.
        requireActivity().finish();
    }

    @Override
    public void onWebviewBack() {

    }

    public void initWebView() {
        try {
            // 创建WebView
            mWebInterface = WebManager.getInstance().createWebInterface(requireActivity());
            // The callback is registered before loading, so events raised while the page loads
            // reach this fragment.
            mWebInterface.setWebAppCallback(this);
            // Stored so that reload can reuse it without asking the subclass again.
            mURL = getUrl();

            if (TextUtils.isEmpty(mURL)) {
                new Throwable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            mWebInterface.loadUrl(mURL);
        } catch (Exception e) {
            // Failures are printed and swallowed, and the fragment carries on; the null checks
            // elsewhere cover the case where no interface was created.
            e.printStackTrace();
        }
    }

    public void reload() {
        if (mWebInterface == null) return;

        // A null or empty stored URL is skipped, so reload is a no-op until a URL has been set.
        if (!TextUtils.isEmpty(mURL)) {
            mWebInterface.loadUrl(mURL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebInterface != null) {
            mWebInterface.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebInterface != null) {
            mWebInterface.onResume();
        }

    }

    @Override
    public abstract void setData(Object data);

    @Override
    public abstract void setupFragmentComponent(AppComponent appComponent);

    @Override
    public void onPause() {
        super.onPause();
        if (mWebInterface != null) {
            mWebInterface.onPause();
        }
    }

    /**
     * Read once, in initWebView.
     */
    public abstract String getUrl();
}
