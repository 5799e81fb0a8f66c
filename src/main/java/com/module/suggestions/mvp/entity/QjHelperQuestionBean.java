/*
 * Holds one help question entry, exposing only its id, icon, title and page address, with a fixed
 * view type of 0. The remaining fields have no accessors.
 */
package com.module.suggestions.mvp.entity;

import com.comm.common_res.entity.CommItemBean;

/**
 * 常见问题：标题、图标、问题页地址
 */
public class QjHelperQuestionBean extends CommItemBean {
    private int id;
    private int appId;
    private int deviceType;
    private int sort;
    private int status;
    private long createTime;
    private long modifyTime;
    private String createUser;
    private String modifyUser;
    private String iconUrl;
    private String questionTitle;
    /**
     * The common question holder opens this value as a route when the item is tapped.
     */
    private String questionUrl;

    @Override
    public int getViewType() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }
}
