/*
 * Declares an ARouter provider contract in which most methods take a string id as their first
 * argument. Those methods set filters, titles, callbacks, refresh or selection state for that id,
 * or return its RecyclerView. Three factory methods return FrameLayout containers, built from a
 * FragmentActivity, a Fragment, or a Context with a Lifecycle and DataLoadListener, and
 * getNewsFragment returns a Fragment directly.
 */
package com.service.news;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.DataLoadListener;
import unnamed.NewsBindCallback;
import unnamed.SingleNewsRequestListener;

public interface QjNewsServerDelegate extends IProvider {

    void setNewsFilter(String channelId, String city, String name);

    FrameLayout createNewsContainer(FragmentActivity ctx, String channelId, int index, String title, boolean flag);

    void bindNewsEntity(String strId, SingleNewsRequestListener listener);

    String getNewsTabName(Context ctx, int index);

    void updateNewsTitle(String strId, String title);

    void bindNewsCallback(String strId, NewsBindCallback callback);

    void openNewsChannel(String strId, int index, String key);

    FrameLayout createNewsFragmentContainer(Fragment fragment, String strId, int index, String title, boolean refresh);

    void setNewsRefreshing(String strId, boolean isSelected);

    /**
     * The five String parameters after context all have the same type and are matched by position,
     * so passing them in the wrong order still compiles. This is the only factory that also takes
     * a Lifecycle.
     */
    FrameLayout createNewsItemView(Context context,
                            String tag,
                            String title,
                            String imageUrl,
                            String category,
                            String strTitle,
                            Lifecycle lifecycle,
                            DataLoadListener listener);

    void setNewsSelected(String channelId, boolean selected);

    RecyclerView getNewsRecyclerView(String channelId);

    Fragment getNewsFragment();
}
