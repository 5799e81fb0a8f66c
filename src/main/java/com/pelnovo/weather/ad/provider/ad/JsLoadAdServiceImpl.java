/*
 * Loads an ad for a page shown in a WebView and overlays the returned ad view on that WebView, at
 * a vertical offset that the page's JavaScript reports back. A load starts from T0, which posts
 * through the activity's UI thread, or from startAdLoad, which posts through
 * QjMainApp.runOnMainThread. Either way an AdLoadContext is built and handed to requestAd, which
 * filters by URL and asks AdServiceManager3 for an ad. On success the view is cached in
 * mHashOsAdViewMap, measured, and passed to showAdView to be placed; on close, removeAdView
 * detaches it. The mActivity and webView fields keep the pair from the latest start call, and g
 * later uses them to reposition the cached views from page-supplied configs.
 */
package com.pelnovo.weather.ad.provider.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.common.webviewservice.ad.OsJsLoadAdService;
import com.common.webviewservice.entity.OsJsAdConfig;
import com.pelnovo.weather.app.QjMainApp;

import java.util.HashMap;
import java.util.List;

import unnamed.AdListener2;
import unnamed.AdLoadContext;
import unnamed.AdServiceManager3;
import unnamed.DensityUtils;
import unnamed.Logger;
import unnamed.StringDecoder;

@Route(path = "/AppMou/webPage/JsLoadAdService")
public class JsLoadAdServiceImpl implements OsJsLoadAdService {

    /**
     * requestAd drops any page whose URL does not contain this marker, so only matching pages ever
     * request an ad.
     */
    public static final String urlMarker = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Set by both startAdLoad and T0; g does nothing while it is null, and applyAdConfigs converts
     * dp to pixels with it.
     */
    public Activity mActivity = null;

    /**
     * Placed ad views, keyed by a decoded prefix plus the mapped position; applyAdConfigs only
     * moves views whose config.key matches one of these keys.
     */
    public final HashMap<String, View> mHashOsAdViewMap = new HashMap<>();

    /**
     * applyAdConfigs re-attaches views to this WebView, the latest one passed in, not to the
     * WebView held by each request's context.
     */
    public WebView webView = null;

    // adView 广告返回的view
    // key 广告位置
    // width,height 广告宽高
    public void showAdView(AdLoadContext context, View adView, String key, int width, int height) {
        if (context == null || context.webView == null) {
            return;
        }
        try {
            WebView webView = context.webView;
            // The script is assembled from the page key and the measured pixel width and height;
            // the page's answer arrives later in onReceiveValue, after this try block has already
            // returned.
            webView.evaluateJavascript(StringDecoder.decode(new byte[] {}, new byte[] {}) + key
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + width
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + height + StringDecoder.decode(new byte[] {}, new byte[] {}), new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                    // An empty reply, or one equal to the decoded constant, places nothing; any
                    // other reply is parsed as a dp number.
                    if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(value)
                            && !TextUtils.isEmpty(value)) {
                        Log.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {})
                                        + value + StringDecoder.decode(new byte[] {}, new byte[] {}) + key);

                        if (adView != null && context != null && context.activity != null && context.webView != null) {
                            // The page reply is shifted up by 5 dp and then converted for the
                            // activity's density, e.g. a reply of "120" gives 115 dp, or 345 px at
                            // density 3.
                            float dp = Float.parseFloat(value) - 5f;
                            adView.setTranslationY(DensityUtils.dpToPx(context.activity, dp));
                            // The translation set just above is the only positioning applied, so
                            // the view is drawn over the page content at that offset.
                            context.webView.addView(adView);
                            if (context != null) {
                                // Once an ad is placed, a further load starts if the context
                                // allows it; startAdLoad is called with autoLoad false.
                                if (context.canRetry()) {
                                    startAdLoad(context.activity, context.webView, context.url, false);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeAdView(AdLoadContext context, String key, View adView) {
        if (context == null || context.webView == null) {
            return;
        }
        try {
            WebView webView = context.webView;
            // The page is told about the removal first; the view is detached in the callback
            // whatever the reply is, then hidden, and a relayout and redraw are requested.
            webView.evaluateJavascript(StringDecoder.decode(new byte[] {}, new byte[] {})
                            + key + StringDecoder.decode(new byte[] {}, new byte[] {}),
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if (adView != null) {
                                context.webView.removeView(adView);
                                adView.setVisibility(View.GONE);
                                context.webView.requestLayout();
                                context.webView.invalidate();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 匹配广告位
    public final String mapAdPosition(String adPosition) {
        // Only two decoded position names map to page keys; any other input, null included, maps
        // to "".
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(adPosition)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {})
                .equals(adPosition)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        return "";
    }

    // 请求广告
    public final void requestAd(AdLoadContext context) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(context.url)) {
            return;
        }
        // 当前webview加载的页面不属于广告页面则不进行广告求情
        if (!context.url.contains(urlMarker)) {
            return;
        }
        // The mapped key is used for the script and the cache, while the unmapped
        // context.adPosition is what goes into the ad request.
        String adPosition = mapAdPosition(context.adPosition);
        OsAdRequestParams osAdRequestParams = new OsAdRequestParams()
                .setActivity(context.activity).setAdPosition(context.adPosition);
        AdServiceManager3.getInstance().requestAd(osAdRequestParams, new AdListener2() {
            @Override
            public void onAdSuccess(OsAdCommModel adModel) {
                View adView = adModel.getAdView();
                // A success without a view is handled like an error: retry if the context allows
                // it, otherwise stop.
                if (adView == null) {
                    if (context != null) {
                        if (context.canRetry()) {
                            startAdLoad(context.activity, context.webView, context.url, false);
                        }
                    }
                    return;
                }
                if (context != null) {
                    // View caching, measuring and placing are posted to the main thread, because
                    // they touch views.
                    QjMainApp.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mHashOsAdViewMap != null) {
                                String key = StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosition;
                                mHashOsAdViewMap.put(key, adView);
                            }
                            // Measuring with UNSPECIFIED specs gives the view's natural size,
                            // which is then read back as w and h for the script.
                            measureView(adView);
                            int w = adView.getMeasuredWidth();
                            int h = adView.getMeasuredHeight();
                            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}) + w
                                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + h);
                            showAdView(context, adView, adPosition, w, h);
                        }
                    });
                }
            }

            @Override
            public void onAdError(OsAdCommModel adModel, int code, String msg) {
                if (context != null) {
                    // Failures only retry while canRetry allows, and each retry goes through
                    // startAdLoad with a fresh context.
                    if (context.canRetry()) {
                        Log.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {}));

                        startAdLoad(context.activity, context.webView, context.url, false);
                    }
                }
            }

            @Override
            public void onAdClicked(OsAdCommModel adModel) {

            }

            @Override
            public void onAdExposed(OsAdCommModel adModel) {

            }

            @Override
            public void onAdClose(OsAdCommModel adModel) {
                // The close callback passes the same mapped key that was used when the view was
                // shown, so the page can match the removal.
                removeAdView(context, adPosition, adModel.getAdView());
            }
        });
    }


    /**
     * Overwrites the shared fields, uses a fixed decoded position, and defers requestAd through
     * runOnMainThread, so retries coming from callbacks re-enter through a posted task.
     */
    public final void startAdLoad(Activity activity, WebView webView, String url, boolean autoLoad) {
        Log.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        mActivity = activity;
        this.webView = webView;
        AdLoadContext context = new AdLoadContext();
        context.activity = activity;
        context.webView = webView;
        context.url = url;
        context.adPosition = StringDecoder.decode(new byte[] {}, new byte[] {});
        context.autoLoad = autoLoad;
        QjMainApp.runOnMainThread(() -> {
            requestAdDeferred(context);
        });
    }

    // 在主线程请求广告
    private void requestAdDeferred(AdLoadContext context) {
        requestAd(context);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void T0(@NonNull Activity activity, @NonNull WebView webView, @NonNull String s) {
        mActivity = activity;
        this.webView = webView;
        AdLoadContext context = new AdLoadContext();
        context.activity = activity;
        context.webView = webView;
        context.url = s;
        context.adPosition = StringDecoder.decode(new byte[] {}, new byte[] {});
        context.autoLoad = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestAd(context);
            }
        });
    }

    // 测量view宽高
    public final View measureView(View adView) {
        adView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return adView;
    }

    // 广告高度
    public final void applyAdConfigs(List<OsJsAdConfig> configs) {
        // Configs are handled in order. Null configs, unknown keys, or a null webView skip just
        // that config. A config whose key is empty or equals the decoded constant ends the whole
        // method, so later configs are not applied.
        try {
            for (OsJsAdConfig config : configs) {
                if (config == null) {
                    continue;
                }
                View osAdView = mHashOsAdViewMap.get(config.key);
                if (osAdView == null || this.webView == null) {
                    continue;
                }
                if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(config.key)
                        && !TextUtils.isEmpty(config.key)) {
                    Log.w(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + config.key
                                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                                    + config.value);
                    // The view is removed and re-added so it returns as the WebView's last child
                    // after its offset changes.
                    this.webView.removeView(osAdView);
                    // Uses the same 5 dp upward shift as showAdView, e.g. a value of "80" gives 75
                    // dp.
                    float dp = Float.parseFloat(config.value) - 5f;
                    osAdView.setTranslationY(DensityUtils.dpToPx(mActivity, dp));
                    this.webView.addView(osAdView);
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            // A non-numeric value throws while parsing and ends up here, so the remaining configs
            // are not applied.
            e.printStackTrace();
        }
    }

    @Override
    public void g(@Nullable List<OsJsAdConfig> configs) {
        // Does nothing when configs is null or no start call has set mActivity; otherwise the work
        // is posted to that activity's UI thread.
        if (mHashOsAdViewMap == null) {
            return;
        }
        if (configs == null) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyAdConfigs(configs);
            }
        });
    }
}
