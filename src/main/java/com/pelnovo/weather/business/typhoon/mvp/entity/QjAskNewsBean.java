/*
 * Serializable data holder for one consultation or news item, carrying author, channel, content,
 * tags, display time, URL and read, share and zan counts. Each field has a plain getter and setter
 * that store or return the reference as given, with no checks or conversion. Because the class
 * implements Serializable, an instance can be written with Java serialization, for example into an
 * Intent or Bundle extra.
 */
package com.pelnovo.weather.business.typhoon.mvp.entity;

import java.io.Serializable;

/**
 * 咨询/新闻对象
 */
public class QjAskNewsBean implements Serializable {

    private String authorIcon;
    private String authorName;
    private String channel;
    private String content;
    /**
     * A single String; any list format inside it is not parsed by this class.
     */
    private String icons;
    private String id;
    /**
     * The counters are boxed Long, so an unset value stays null, and unboxing such a getter result
     * into a long throws NullPointerException.
     */
    private Long   readNum;
    private String remoteAccess;
    private Long   shareNum;
    /**
     * Kept as a raw String; this class does not parse or format any time value.
     */
    private String showTime;
    private String tags;
    private String title;
    private String url;
    private Long   zanNum;

    /**
     * Getters return the stored reference directly, with no copying or default value.
     */
    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public String getIcons() {
        return icons;
    }

    public String getId() {
        return id;
    }

    public Long getReadNum() {
        return readNum;
    }

    public String getRemoteAccess() {
        return remoteAccess;
    }

    public Long getShareNum() {
        return shareNum;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Long getZanNum() {
        return zanNum;
    }

    /**
     * Setters accept null and any content without validation.
     */
    public void setAuthorIcon(String authorIcon) {
        this.authorIcon = authorIcon;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReadNum(Long readNum) {
        this.readNum = readNum;
    }

    public void setRemoteAccess(String remoteAccess) {
        this.remoteAccess = remoteAccess;
    }

    public void setShareNum(Long shareNum) {
        this.shareNum = shareNum;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Like the other counter setters, it takes null to mean no value.
     */
    public void setZanNum(Long zanNum) {
        this.zanNum = zanNum;
    }
}
