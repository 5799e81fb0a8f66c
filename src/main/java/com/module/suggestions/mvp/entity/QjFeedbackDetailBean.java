/*
 * Carries one message of a feedback thread in read-only fields with a fixed view type of 0. A type
 * equal to TYPE_USER marks the user's own message, and any other value marks a reply.
 */
package com.module.suggestions.mvp.entity;

import com.comm.common_res.entity.CommItemBean;

/**
 * 反馈详情中的一条消息：type 为 0 是用户的反馈，否则是客服的回复
 */
public class QjFeedbackDetailBean extends CommItemBean {
    /**
     * The detail holder compares getType against this value to choose which sub-layout to show.
     */
    public static final int TYPE_USER = 0;

    private int id;
    private int parentId;
    private int type;
    private String content;
    private String imgUrl;
    private String createTime;

    @Override
    public int getViewType() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
