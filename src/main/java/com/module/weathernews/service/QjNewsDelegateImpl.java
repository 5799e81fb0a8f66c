/*
 * Keeps one news container per news flag in newsContainers and routes the news service calls to
 * it. The create methods build a layout, wrap it in a QjNewsContainerBean tagged type 1 for a
 * QjNewsFrameLayout or type 2 for a single-channel QjNewsInfosFrameLayout, and store it under the
 * flag. Most later calls look the container up by flag and act only when its type and layout
 * match; otherwise they do nothing or return null. A create call for a flag therefore has to come
 * before any lookup for it, while filter and title values go to the shared preference store
 * instead.
 */
package com.module.weathernews.service;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.weathernews.QjNewsFrameLayout;
import com.module.weathernews.bean.QjNewsContainerBean;
import com.module.weathernews.bean.QjNewsJumpParamsBean;
import com.module.weathernews.mvp.ui.QjNewsInfosFrameLayout;
import com.module.weathernews.mvp.ui.fragment.QjHotNewsFragment;
import com.service.news.QjNewsServerDelegate;

import java.util.HashMap;
import java.util.Map;

import unnamed.DataLoadListener;
import unnamed.NewsBindCallback;
import unnamed.PreferenceHelper;
import unnamed.SingleNewsRequestListener;
import unnamed.StringDecoder;
import unnamed.WeatherFetcher;

/**
 * @description: 天气新闻服务
 */
@Route(path = "/news/news")
public class QjNewsDelegateImpl implements QjNewsServerDelegate {

    /**
     * 所有新闻容器池
     */
    public final Map<String, QjNewsContainerBean> newsContainers = new HashMap<>();

    /**
     * Nothing is set up here; the container map is created along with the instance.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void openNewsChannel(String newsFlag, int channelIndex, String dataFilter) {
        // An empty or null flag is rejected up front. Only a type-1 container whose layout is
        // present can switch channel, and any other container is ignored.
        if (newsContainers != null && !TextUtils.isEmpty(newsFlag)) {
            QjNewsContainerBean containerBean = newsContainers.get(newsFlag);
            if (containerBean != null && containerBean.getNewsType() == 1 && containerBean.getDefaultTsNews() != null) {
                containerBean.getDefaultTsNews().jumpToChannel(channelIndex, dataFilter);
            }
        }
    }

    @Override
    public void setNewsFilter(String deviceFilter, String methodFilter, String seriesFilter) {
        // The three filters are written one after another to the shared preference store; the
        // container map is not touched.
        PreferenceHelper.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceFilter);
        PreferenceHelper.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), methodFilter);
        PreferenceHelper.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), seriesFilter);
    }

    @Override
    public RecyclerView getNewsRecyclerView(String currentNewsFlag) {
        // Returns the child list currently shown by a type-1 layout, or the single list of a
        // type-2 layout. An empty flag, an unknown flag, another type or a missing layout all give
        // null.
        if (newsContainers != null && !TextUtils.isEmpty(currentNewsFlag)) {
            QjNewsContainerBean containerBean = newsContainers.get(currentNewsFlag);
            if (containerBean != null) {
                if (containerBean.getNewsType() == 1 && containerBean.getDefaultTsNews() != null) {
                    return containerBean.getDefaultTsNews().getCurrentChildRecyclerView();
                } else if (containerBean.getNewsType() == 2 && containerBean.getSingleNews() != null) {
                    return containerBean.getSingleNews().getRecyclerView();
                }
            }
        }
        return null;
    }

    @Override
    public void setNewsSelected(String channelID, boolean isSelected) {
        // The lookup key here is the channelID itself, and the same value is passed on as the
        // target channel. Selection therefore only reaches a container registered under a flag
        // equal to that channel id.
        QjNewsContainerBean containerBean = newsContainers.get(channelID);
        if (containerBean != null && containerBean.getNewsType() == 1 && containerBean.getDefaultTsNews() != null) {
            containerBean.getDefaultTsNews().setTargetChannel(channelID, isSelected);
        }
    }

    @Override
    public FrameLayout createNewsContainer(FragmentActivity activity, String isFirst, int themePosition, String currentNewsFlag, boolean isDefaultCreate) {
        QjNewsContainerBean containerBean = new QjNewsContainerBean();
        QjNewsFrameLayout newsLayout = new QjNewsFrameLayout(activity, isFirst, themePosition, isDefaultCreate);
        containerBean.setDefaultTsNews(newsLayout);
        containerBean.setNewsType(1);
        // HashMap.put replaces any container already registered under this flag, so the older
        // layout stops receiving calls routed by flag.
        newsContainers.put(currentNewsFlag, containerBean);
        return newsLayout;
    }

    @Override
    public FrameLayout createNewsItemView(Context context, String channelName, String channelID, String currentPageId, String infoType, String currentNewsFlag, Lifecycle lifecycle, DataLoadListener listener) {
        QjNewsJumpParamsBean jumpParams = new QjNewsJumpParamsBean();
        jumpParams.channelID = channelID;
        jumpParams.channelName = channelName;
        jumpParams.currentPageId = currentPageId;
        jumpParams.infoType = infoType;
        // Only this one info type gets a fixed source value; for every other type, source is left
        // unassigned here.
        if(TextUtils.equals(infoType, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            jumpParams.source = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        jumpParams.isFirstShowRemind = false;
        jumpParams.currentNewsFlag = currentNewsFlag;
        jumpParams.mLifecycle = lifecycle;
        QjNewsInfosFrameLayout frameLayout = new QjNewsInfosFrameLayout(context, jumpParams);
        frameLayout.setOnDataLoadListener(listener);
        QjNewsContainerBean containerBean = new QjNewsContainerBean();
        containerBean.setSingleNews(frameLayout);
        containerBean.setNewsType(2);
        // As a type-2 entry, it is served by getNewsRecyclerView and bindNewsEntity and is ignored
        // by the calls that accept only type 1.
        newsContainers.put(currentNewsFlag, containerBean);
        return frameLayout;
    }

    @Override
    public FrameLayout createNewsFragmentContainer(Fragment fragment, String isFirst, int position, String currentNewsFlag, boolean isDefaultCreate) {
        QjNewsContainerBean containerBean = new QjNewsContainerBean();
        // Same as createNewsContainer, except the layout is tied to a fragment instead of an
        // activity.
        QjNewsFrameLayout newsLayout = new QjNewsFrameLayout(fragment, isFirst, position, isDefaultCreate);
        containerBean.setDefaultTsNews(newsLayout);
        containerBean.setNewsType(1);
        newsContainers.put(currentNewsFlag, containerBean);
        return newsLayout;
    }

    @Override
    public Fragment getNewsFragment() {
        // A new hot news fragment is made on every call, and it is not added to the container map.
        return QjHotNewsFragment.newInstance();
    }

    @Override
    public void updateNewsTitle(String channelId, String channelName) {
        // Writes the channel id, then its name, to the shared preference store.
        PreferenceHelper.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        PreferenceHelper.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelName);
    }

    @Override
    public void setNewsRefreshing(String currentNewsFlag, boolean isRefresh) {
        QjNewsContainerBean containerBean = newsContainers.get(currentNewsFlag);
        // Passes the refresh flag to the type-1 layout; a flag with no type-1 container is
        // ignored.
        if (containerBean != null && containerBean.getNewsType() == 1 && containerBean.getDefaultTsNews() != null) {
            containerBean.getDefaultTsNews().setLastViewHolderNews(isRefresh);
        }
    }

    @Override
    public void bindNewsEntity(String currentNewsFlag, SingleNewsRequestListener listener) {
        QjNewsContainerBean containerBean = newsContainers.get(currentNewsFlag);
        // Only a type-2 single-channel view accepts the listener. A later createNewsItemView under
        // the same flag leaves this binding with the replaced layout.
        if (containerBean != null && containerBean.getNewsType() == 2 && containerBean.getSingleNews() != null) {
            containerBean.getSingleNews().setSingleNewsRequestListener(listener);
        }
    }

    @Override
    public String getNewsTabName(Context context, int style) {
        // The tab name is whatever WeatherFetcher returns for this context and style, with style
        // passed through unchanged.
        return WeatherFetcher.getInstance().requestWeather(context, style);
    }

    @Override
    public void bindNewsCallback(String currentNewsFlag, NewsBindCallback callback) {
        // Unlike the other lookups, this one has no type check. It fetches the container's
        // QjNewsFrameLayout directly and sets the callback only when that layout is non-null.
        QjNewsContainerBean containerBean = newsContainers.get(currentNewsFlag);
        if (containerBean != null) {
            QjNewsFrameLayout newsFrameLayout = containerBean.getDefaultTsNews();
            if (newsFrameLayout != null) {
                newsFrameLayout.setScrollCallback(callback);
            }
        }
    }
}
