/*
 * Wraps one image url as a list item with view type 0; the url is set only in the constructor.
 */
package com.module.suggestions.mvp.entity;

import com.comm.common_res.entity.CommItemBean;

/**
 * 反馈中的一张图片
 */
public class QjImageBean extends CommItemBean {
    private String url;

    public QjImageBean(String url) {
        this.url = url;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public String getUrl() {
        return url;
    }
}
