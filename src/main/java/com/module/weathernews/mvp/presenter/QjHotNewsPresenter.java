/*
 * Only connects QjNewsModel and NewsView through BasePresenter's constructor and adds no methods
 * of its own.
 */
package com.module.weathernews.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.module.weathernews.mvp.model.QjNewsModel;

import unnamed.NewsView;

/**
 * 热点资讯页 presenter：频道与资讯由页面经 ChannelConverter / HotNewsPresenter 请求
 */
public class QjHotNewsPresenter extends BasePresenter<QjNewsModel, NewsView> {

    public QjHotNewsPresenter(QjNewsModel model, NewsView rootView) {
        super(model, rootView);
    }
}
