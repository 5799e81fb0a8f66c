package com.caldara.main.modules.feedback.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册中的一个文件夹和其中的图片
 */
public class QjImageFolderBean implements Serializable {
    private String name;
    private final List<QjImageInfoBean> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QjImageInfoBean> getImages() {
        return images;
    }
}
