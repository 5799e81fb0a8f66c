/*
 * CommItemBean implements this, storing the refresh flag in a public field.
 */
package com.comm.common_res.entity;

/**
 * 列表中的广告项：广告位和是否需要重新请求广告
 */
public interface ADInterface {

    String getAdPosition();

    boolean getRefresh();

    void setRefresh(boolean refresh);
}
