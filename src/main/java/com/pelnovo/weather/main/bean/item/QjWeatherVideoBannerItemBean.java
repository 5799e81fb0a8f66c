/*
 * Holds a video banner row: a list of weather videos and an area code behind private accessors.
 * getViewType reports it as row type 41. isChina classifies the stored area code by a decoded
 * prefix.
 */
package com.pelnovo.weather.main.bean.item;

import android.text.TextUtils;

import com.comm.common_res.entity.CommItemBean;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;

import java.util.List;

import unnamed.StringDecoder;

public class QjWeatherVideoBannerItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 41;
    }

    private List<QjWeatherVideoBean> weatherVideoLists;

    public List<QjWeatherVideoBean> getWeatherVideoLists() {
        return weatherVideoLists;
    }

    public void setWeatherVideoLists(List<QjWeatherVideoBean> weatherVideoLists) {
        this.weatherVideoLists = weatherVideoLists;
    }


    private String areaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }



    public boolean isChina(){
        // The prefix is produced by StringDecoder each time the method runs. It is not cached.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        // A null or empty areaCode returns true before any prefix test.
        if(TextUtils.isEmpty(this.areaCode)){
            return  true;
        }

        // Otherwise the result is the negation of the prefix match, so a code starting with the
        // decoded prefix returns false.
        return  !this.areaCode.startsWith(prefix);

    }
}
