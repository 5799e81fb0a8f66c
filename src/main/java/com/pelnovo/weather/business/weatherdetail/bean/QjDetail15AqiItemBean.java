/*
 * Item bean for one air-quality index reading and its description, along with the area code and
 * ad-slot key; its view-type code is fixed.
 */
package com.pelnovo.weather.business.weatherdetail.bean;

import com.comm.common_res.entity.CommItemBean;

public class QjDetail15AqiItemBean extends CommItemBean {

    public double value;
    public String desc;
    public boolean isToday = false;

    //城市区域编码
    public String areaCode = "";
    //获取广告 广告位key
    public String adSource;

    public QjDetail15AqiItemBean() {
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
