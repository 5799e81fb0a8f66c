/*
 * Base news presenter that resolves the hosting Activity and picks ad position ids from decoded
 * string constants. Each of the five getAdPositionAD methods follows one pattern. It starts from a
 * default, replaces it when adName matches one constant, or otherwise when mFromName matches
 * another. It then replaces it again when the global page id from QjPageId matches a third.
 * mFromName is set only through setInfoSource, so that call must come before the lookups for the
 * source check to have any effect. TAG is used by subclasses such as QjCommonNewsPresenter for
 * logging.
 */
package com.module.weathernews.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.component.statistic.QjPageId;
import com.jess.arms.mvp.BasePresenter;

import unnamed.AppActivityManager;
import com.module.weathernews.mvp.model.QjNewsModel;
import unnamed.QjNewsView;
import unnamed.StringDecoder;

/**
 * 功能：资讯频道资讯逻辑
 */
public class QjNewsPresenter extends BasePresenter<QjNewsModel, QjNewsView> {
    public Application mApplication;
    public AppActivityManager mAppManager;
    private final boolean hotNewsFirstAdState = false;
    /**
     * Built from the runtime class, so a subclass instance logs under the subclass name, for
     * example QjCommonNewsPresenter.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Holds the info source passed to setInfoSource. It stays null until then, and
     * TextUtils.equals treats null as equal only to null.
     */
    private String mFromName;

    public QjNewsPresenter(QjNewsModel model, QjNewsView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    /**
     * 获取Activity
     */
    public Activity getActivity() {
        // Prefers the view's Activity. When the view is gone or returns a null Activity, it falls
        // back to the topmost Activity tracked by AppActivityManager.
        if (mRootView != null && mRootView.getActivity() != null) {
            return mRootView.getActivity();
        } else {
            Activity activity = AppActivityManager.getInstance().getTopActivity();
            return activity;
        }
    }

    public String getAdPositionAD1(String adName) {
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The adName check and the mFromName check are exclusive, so when both would match, the
        // adName result is used.
        if (TextUtils.equals(adName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(mFromName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // This check runs last and is independent of the two above. If the page id matches, its
        // value overrides whatever was chosen; for example, a matching adName plus a matching page
        // id yields the page-id value.
        if (TextUtils.equals(QjPageId.getInstance().getPageId(), StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return result;
    }

    /**
     * Same three-step choice and precedence as getAdPositionAD1, with its own decoded constants.
     */
    public String getAdPositionAD2(String adName) {
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (TextUtils.equals(adName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(mFromName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (TextUtils.equals(QjPageId.getInstance().getPageId(), StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return result;
    }

    public String getAdPositionAD3(String adName) {
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (TextUtils.equals(adName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(mFromName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (TextUtils.equals(QjPageId.getInstance().getPageId(), StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return result;
    }

    public String getAdPositionAD4(String adName) {
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (TextUtils.equals(adName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(mFromName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (TextUtils.equals(QjPageId.getInstance().getPageId(), StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return result;
    }

    /**
     * Like the other four lookups, the result depends on shared state read at call time, namely
     * mFromName and the current page id, so it can change between calls with the same adName.
     */
    public String getAdPositionAD5(String adName) {
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (TextUtils.equals(adName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (TextUtils.equals(mFromName, StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (TextUtils.equals(QjPageId.getInstance().getPageId(), StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        return result;
    }


    /**
     * Overwrites the source on every call. Passing null makes the source check match only a null
     * constant.
     */
    public void setInfoSource(String infoSource) {
        mFromName = infoSource;
    }
}
