/*
 * Abstract base for the air-quality list items, adding a public flag that defaults to false.
 */
package com.pelnovo.weather.business.airquality.bean;

import com.comm.common_res.entity.CommItemBean;

public abstract class QjCommonAirQualityBean extends CommItemBean {
    public boolean mHaveQualityValue;
}
