/*
 * Item bean for the hourly block, holding a list of hourly entries, flags for today and for video
 * display, and the ad-slot key; its type code is fixed.
 */
package com.pelnovo.weather.business.weatherdetail.bean;

import com.comm.common_res.entity.CommItemBean;
import com.pelnovo.weather.main.bean.QjHours72Bean;

import java.util.ArrayList;

public class QjDetail15Hour24ItemBean extends CommItemBean {

    public ArrayList<QjHours72Bean.HoursEntity> hourEntity;
    public boolean isToday = false;

    //获取广告 广告位key
    public String adSource;

    public boolean isVideoItem = false;

    public QjDetail15Hour24ItemBean() {
    }


    @Override
    public int getViewType() {
        return 4;
    }
}
