/*
 * Holds one album folder's name and a list of its images that is created once and never replaced.
 */
package com.caldara.main.modules.feedback.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 相册中的一个文件夹和其中的图片
 */
public class QjImageFolderBean implements Serializable {
    private String name;
    private final ArrayList<QjImageInfoBean> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, so callers add images to it directly.
     */
    public ArrayList<QjImageInfoBean> getImages() {
        return images;
    }
}
