/*
 * Repositions cached ad views over a WebView from configs the page supplies. The WebView, a
 * position string and the activity are set separately through x, P2 and setActivity. g posts
 * applyAdConfigs to the activity's UI thread, and only does so while the weakly held activity is
 * still reachable.
 */
package com.pelnovo.weather.ad.provider.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.webviewservice.ad.OsJsLoadListAdService;
import com.common.webviewservice.entity.OsJsAdConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdLoadContext;
import unnamed.DensityUtils;
import unnamed.StringDecoder;

@Route(path = "/AppMou/webPage/JsLoadListAdService")
public class JsLoadListAdServiceImpl implements OsJsLoadListAdService {
    public static final String urlMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    public String adPosition;

    public final List<AdLoadContext> pendingRequests = new ArrayList<>();

    /**
     * Stays null until setActivity is called. The weak reference lets the activity be collected,
     * so every use re-checks get() for null.
     */
    public WeakReference<Activity> mActivityWeakReference = null;

    public final HashMap<String, View> mHashOsAdViewMap = new HashMap<>();

    public WebView webView;

    @Override
    public void init(Context context) {

    }

    @Override
    public void P2(@NonNull String s) {
        adPosition = s;
    }

    @Override
    public void x(@NonNull WebView webView) {
        this.webView = webView;
    }

    @Override
    public void g5(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mActivityWeakReference == null) {
            return;
        }
        Activity activity = mActivityWeakReference.get();
    }

    @Override
    public void g(@Nullable List<OsJsAdConfig> configs) {
        if (mHashOsAdViewMap == null) {
            return;
        }
        if (configs == null) {
            return;
        }
        if (mActivityWeakReference == null) {
            return;
        }
        Activity activity = mActivityWeakReference.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyAdConfigs(configs);
            }
        });
    }

    @Override
    public void setActivity(@NonNull Activity activity) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    public final void applyAdConfigs(List<OsJsAdConfig> configs) {
        // The reference is dereferenced without a null check, so this must only run after
        // setActivity, as it does when called from g.
        Activity activity = mActivityWeakReference.get();
        if (activity == null) {
            return;
        }
        try {
            for (OsJsAdConfig config : configs) {
                View osAdView = mHashOsAdViewMap.get(config.key);
                if (osAdView == null || webView == null) {
                    continue;
                }
                // Configs are applied in order, and the first one whose key is empty or equals the
                // decoded constant stops the method.
                if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(config.key)
                        && !TextUtils.isEmpty(config.key)) {
                    webView.removeView(osAdView);
                    // The value is read as dp, converted to pixels, and then 20 pixels are
                    // subtracted, e.g. "100" at density 3 gives 300 − 20 = 280 px.
                    osAdView.setTranslationY(DensityUtils.dpToPx(activity, Float.parseFloat(config.value)) - 20);
                    webView.addView(osAdView);
                } else {
                    return;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
