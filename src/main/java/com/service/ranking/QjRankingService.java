/*
 * Declares an ARouter provider contract. Some methods open pages from a ComponentActivity with a
 * RankingCallback and string keys, others refresh or preload from a context, and createRankingView
 * builds a View tied to a LifecycleOwner; setRankingListener sets a RankingListener.
 */
package com.service.ranking;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.RankingCallback;
import unnamed.RankingListener;

public interface QjRankingService extends IProvider {

    void openRankingDetail(ComponentActivity activity, RankingCallback callback, String key1, String key2);

    void refreshRanking(ComponentActivity context);

    void showRankingPage(ComponentActivity ctx, RankingCallback callback, String key);

    void preloadRanking(Context ctx);

    View createRankingView(Context context, LifecycleOwner lifecycleOwner);

    void setRankingListener(RankingListener listener);

}
