/*
 * Holds one feedback entry: ids, a parent link, creation and modification times as strings, a
 * status code, text and an image URL. Everything is read through getters, and parentId is the only
 * field with a setter. hasClosed combines status with modifyTime to decide whether a handled entry
 * has aged past 48 hours.
 */
package com.module.suggestions.mvp.entity;

import com.comm.common_res.entity.CommItemBean;

import unnamed.DateFormatter2;
import unnamed.StringDecoder;

public class QjFeedbackListBean extends CommItemBean {
    public static final int STATUS_DOING = 0; //待处理
    public static final int STATUS_DONE = 1; //已处理

    private static final long serialVersionUID = -4818641550699353007L;
    private int id;
    private int parentId;
    private String createTime;
    private String modifyTime;
    private int status;
    private String content;
    private String imgUrl;

    @Override
    public int getViewType() {
        // Always 0, so every entry uses the same view type.
        return 0;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getParentId() {
        return parentId;
    }

    public int getStatus() {
        return status;
    }

    public boolean hasClosed() {
        boolean hasClosed = false;
        if (status == STATUS_DONE) {
            // Parses the modification time with a decoded pattern so it can be compared with the
            // current clock.
            long modifyMills = DateFormatter2.parseToMillis(modifyTime, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nowMills = System.currentTimeMillis();
            // The window is 48*60*60*1000 = 172,800,000 ms; an entry modified exactly 48 hours ago
            // counts as closed, a future modifyTime gives a negative gap and stays open, and any
            // status other than STATUS_DONE is never closed.
            if (nowMills - modifyMills >= 48 * 60 * 60 * 1000L) {
                hasClosed = true;
            }
        }
        return hasClosed;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
