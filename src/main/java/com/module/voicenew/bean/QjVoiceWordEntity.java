/*
 * Serializable holder of two string lists, one of text lines and one of image URLs, readable only
 * through getters.
 */
package com.module.voicenew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 字解：逐句播报的文案与轮播背景图
 */
public class QjVoiceWordEntity implements Serializable {

    private List<String> contentDescList;
    private List<String> imgUrlList;

    public List<String> getContentDescList() {
        return contentDescList;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }
}
