package com.caldara.main.modules.feedback.bean;

import java.io.Serializable;

/**
 * 相册中的一张图片
 */
public class QjImageInfoBean implements Serializable {
    public String id;
    /** 文件路径 */
    public String path;
    /** 加入相册的时间 */
    private String dateadd;

    public void setDateadd(String dateadd) {
        this.dateadd = dateadd;
    }
}
