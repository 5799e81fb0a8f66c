/*
 * Holds one album image's id, file path and date added.
 */
package com.caldara.main.modules.feedback.bean;

import java.io.Serializable;

/**
 * 相册中的一张图片
 */
public class QjImageInfoBean implements Serializable, Comparable<QjImageInfoBean> {
    public String id;
    /** 文件路径 */
    public String path;
    /** 加入相册的时间 */
    private String dateadd;

    public void setDateadd(String dateadd) {
        this.dateadd = dateadd;
    }

    /** 新加入相册的在前 */
    @Override
    public int compareTo(QjImageInfoBean other) {
        // Sorts in descending order of the dateadd text; String.valueOf turns a null date into
        // "null".
        return String.valueOf(other.dateadd).compareTo(String.valueOf(dateadd));
    }
}
