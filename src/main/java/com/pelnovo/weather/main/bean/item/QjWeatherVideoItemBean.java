/*
 * Holds a single weather video row: one video bean and an area code behind private accessors.
 * getViewType reports it as row type 4. isChina applies the same prefix rule as the banner row
 * bean.
 */
package com.pelnovo.weather.main.bean.item;

import android.text.TextUtils;

import com.comm.common_res.entity.CommItemBean;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;

import unnamed.StringDecoder;

public class QjWeatherVideoItemBean extends CommItemBean {
    @Override
    public int getViewType() {
        return 4;
    }

    private QjWeatherVideoBean weatherForecastResponseEntity;

    public QjWeatherVideoBean getWeatherForecastResponseEntity() {
        return weatherForecastResponseEntity;
    }

    public void setWeatherForecastResponseEntity(QjWeatherVideoBean weatherForecastResponseEntity) {
        this.weatherForecastResponseEntity = weatherForecastResponseEntity;
    }

    private String areaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }



    public boolean isChina(){
        // The prefix comes from StringDecoder and is recomputed on every call.
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Null or empty area codes count as true without looking at the prefix.
        if(TextUtils.isEmpty(this.areaCode)){
            return  true;
        }

        // Returns false exactly when areaCode begins with the decoded prefix, and true for every
        // other non-empty code.
        return  !this.areaCode.startsWith(prefix);

    }
}
