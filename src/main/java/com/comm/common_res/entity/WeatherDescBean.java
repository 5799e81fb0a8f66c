/*
 * Serializable bean with a getter and a setter per field. Both fields stay null until set, and the
 * getters return them unchanged.
 */
package com.comm.common_res.entity;

import java.io.Serializable;

/**
 * 天气描述：一句话描述和关键词图片
 */
public class WeatherDescBean implements Serializable {

    private String desc;
    private String keyWordUrl;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getKeyWordUrl() {
        return keyWordUrl;
    }

    public void setKeyWordUrl(String keyWordUrl) {
        this.keyWordUrl = keyWordUrl;
    }
}
