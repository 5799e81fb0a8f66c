/*
 * Mutable result record. OsLocationServerDelegateImpl keeps one instance and overwrites all three
 * fields on every report, so it always shows the latest step of the latest request.
 */
package com.zalrilor.locationservice.bean;

/** 一次定位的结果：状态、失败原因与定位到的城市信息。 */
public class OsLocationResultBean {

    /**
     * Null until the first report.
     */
    private LocationStatus locationStatus;
    /**
     * Non-null only when a failure came with a message. Permission refusals leave it null.
     */
    private String locationFailedReason;
    /**
     * Set only on success; every other status writes null.
     */
    private OsLocationCityInfo locationCityInfo;

    public LocationStatus getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(LocationStatus locationStatus) {
        this.locationStatus = locationStatus;
    }

    public String getLocationFailedReason() {
        return locationFailedReason;
    }

    public void setLocationFailedReason(String locationFailedReason) {
        this.locationFailedReason = locationFailedReason;
    }

    public OsLocationCityInfo getLocationCityInfo() {
        return locationCityInfo;
    }

    public void setLocationCityInfo(OsLocationCityInfo locationCityInfo) {
        this.locationCityInfo = locationCityInfo;
    }
}
