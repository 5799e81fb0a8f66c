/*
 * Base list item whose defaults describe a plain non-ad row, with view type 0 and null ad
 * positions; subclasses override the getters they need.
 */
package com.comm.common_res.entity;

/**
 * 多类型列表的数据项基类：子类用 getViewType() 区分列表项类型，广告项另给出广告位
 */
public class CommItemBean implements ADInterface {

    /** 列表项再次绑定时是否重新请求广告，首次绑定要请求 */
    public boolean refresh = true;

    /** 列表项类型 */
    public int getViewType() {
        // 0 is also RecyclerView's default view type.
        return 0;
    }

    /** 广告位，非广告项没有 */
    @Override
    public String getAdPosition() {
        return null;
    }

    /** 左右两个并排广告的左侧广告位 */
    public String getAdPosDouble1() {
        return null;
    }

    /** 左右两个并排广告的右侧广告位 */
    public String getAdPosDouble2() {
        return null;
    }

    @Override
    public boolean getRefresh() {
        return refresh;
    }

    @Override
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
