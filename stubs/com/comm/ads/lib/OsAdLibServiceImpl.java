// Stand-in for the outside ad library's ad service implementation (com.comm.ads): a plain stand-in, not the real library.
// It serves no ads: each load or request answers "no ad" through the listener's error callback, posted on the main
// looper, so every flow goes on as it does without an ad. Preloads keep nothing.
package com.comm.ads.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.ads.lib.bean.OsInitParamModel;

import unnamed.AdListener;
import unnamed.AdListener2;

@Route(path = "/adStub/lib")
public class OsAdLibServiceImpl implements OsAdLibService {

    /** Error code handed to the listeners: no ad is available for the position. */
    public static final int CODE_NO_AD = 204;
    public static final String MESSAGE_NO_AD = "no ad";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OsInitParamModel initParamModel;
    private boolean personalized = true;
    private boolean debug;
    private boolean baiduOpen;
    private AdListener globalListener;

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(OsInitParamModel initParamModel) {
        this.initParamModel = initParamModel;
    }

    @Override
    public void loadAd(OsAdRequestParams requestParams, AdListener2 listener) {
        if (listener == null) {
            return;
        }
        final OsAdCommModel<Object> model = noAdModel(requestParams);
        mainHandler.post(() -> listener.onAdError(model, CODE_NO_AD, MESSAGE_NO_AD));
    }

    @Override
    public void loadAd(OsAdRequestParams requestParams, AdListener listener) {
        if (listener == null) {
            return;
        }
        final OsAdCommModel<Object> model = noAdModel(requestParams);
        mainHandler.post(() -> listener.onAdError(model, CODE_NO_AD, MESSAGE_NO_AD));
    }

    @Override
    public void requestAd(OsAdRequestParams requestParams, AdListener2 listener) {
        loadAd(requestParams, listener);
    }

    @Override
    public void requestAd(OsAdRequestParams requestParams, AdListener listener) {
        loadAd(requestParams, listener);
    }

    @Override
    public void L1(OsAdRequestParams requestParams, AdListener2 listener) {
        loadAd(requestParams, listener);
    }

    @Override
    public void L1(OsAdRequestParams requestParams, AdListener listener) {
        loadAd(requestParams, listener);
    }

    @Override
    public void preloadAd(OsAdRequestParams requestParams) {
        // nothing to preload: there are no ads
    }

    @Override
    public void setPersonalized(boolean personalized) {
        this.personalized = personalized;
    }

    @Override
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void setListener(AdListener listener) {
        this.globalListener = listener;
    }

    @Override
    public void g3(boolean open) {
        this.baiduOpen = open;
    }

    private static OsAdCommModel<Object> noAdModel(OsAdRequestParams requestParams) {
        return new OsAdCommModel<>(requestParams != null ? requestParams.getAdPosition() : null);
    }
}
