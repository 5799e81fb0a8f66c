/*
 * Plain holder for speech audio data keyed by an area code, with a getter and setter for the area
 * code, a merged URL and a list of OsUrlEntity items.
 */
package com.pelnovo.weather.main.bean;

import com.jalriria.ossservice.data.OsUrlEntity;

import java.util.List;

public class QjSpeechAudioEntity {
    private String areaCode;

    private String mergeUrl;
    private List<String> speechContentUrls;
    /**
     * Null until setSpeechMergeList is called, and the getter returns the list reference as it was
     * stored.
     */
    private List<OsUrlEntity> speechMergeList;

    public String getAreaCode() {
        return areaCode;
    }

    public String getMergeUrl() {
        return mergeUrl;
    }

    public List<OsUrlEntity> getSpeechMergeList() {
        return speechMergeList;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setMergeUrl(String mergeUrl) {
        this.mergeUrl = mergeUrl;
    }

    public void setSpeechMergeList(List<OsUrlEntity> speechMergeList) {
        this.speechMergeList = speechMergeList;
    }

}
