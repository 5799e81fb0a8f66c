/*
 * Status of a location request, stored in OsLocationResultBean.
 */
package com.zalrilor.locationservice.bean;

/** 定位状态：定位中、成功、失败。 */
public enum LocationStatus {
    LOCATION_RUNNING,
    LOCATION_SUCCESS,
    LOCATION_FAILED
}
