/*
 * Holds seven string values for a panorama feedback submission, written only through setters;
 * nothing in the class reads them back, and no setter checks, trims or rejects null or empty
 * input.
 */
package com.module.panorama.busness.feedback;

/**
 * 全景页反馈提交的内容（以 JSON 提交）
 */
public class QjFeedBackBean {

    /**
     * Fields stay private with no getters, so only reflection-based serialization can read them.
     */
    private String appVersion;

    private String deviceModel;

    private String resolution;

    private String osVersion;

    private String area;

    private String guid;

    private String content;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
