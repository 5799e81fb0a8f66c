/*
 * Exposes this module's ranking features through QjRankingService and registers the class with
 * ARouter under /ranking/server, so callers can obtain it by path. Both open calls end in starting
 * QjWeatherListTempActivity, and createRankingView builds a QjWeatherListItemView. init,
 * refreshRanking and preloadRanking do nothing.
 */
package com.module.weatherlist.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.weatherlist.activity.QjWeatherListTempActivity;
import com.module.weatherlist.widget.QjWeatherListItemView;
import com.service.ranking.QjRankingService;

import unnamed.RankingCallback;
import unnamed.RankingListener;

/** The rankings the app looks up by interface: the ranking card and the temperature ranking page of this module. */
@Route(path = "/ranking/server")
public class QjRankingServiceImpl implements QjRankingService {

    private RankingListener listener;

    @Override
    public void init(Context context) {
    }

    @Override
    public void openRankingDetail(ComponentActivity activity, RankingCallback callback, String key1, String key2) {
        showRankingPage(activity, callback, key1);
    }

    @Override
    public void refreshRanking(ComponentActivity context) {
    }

    @Override
    public void showRankingPage(ComponentActivity ctx, RankingCallback callback, String key) {
        // A null activity is ignored; otherwise the page starts with an explicit intent that
        // carries no extras.
        if (ctx != null) {
            ctx.startActivity(new Intent(ctx, QjWeatherListTempActivity.class));
        }
    }

    @Override
    public void preloadRanking(Context ctx) {
    }

    @Override
    public View createRankingView(Context context, LifecycleOwner lifecycleOwner) {
        // Builds a new view on every call, so callers never share one instance.
        return new QjWeatherListItemView(context);
    }

    @Override
    public void setRankingListener(RankingListener listener) {
        this.listener = listener;
    }
}
