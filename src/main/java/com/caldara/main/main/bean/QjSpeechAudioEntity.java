/*
 * Holds speech audio data: a background URL, a list of content URLs, an area code, a merged URL
 * and a list of merged-audio entries. Only areaCode, mergeUrl and speechMergeList have getters,
 * and areaCode has no setter in this class. The setters store the lists as passed, without
 * copying.
 */
package com.caldara.main.main.bean;

import com.jalriria.ossservice.data.OsUrlEntity;

import java.util.List;

public class QjSpeechAudioEntity {
    private String speechBgUrl;
    private List<String> speechContentUrls;
    private String areaCode;
    private String mergeUrl;
    private List<OsUrlEntity> speechMergeList;//合并音频

    public String getAreaCode() {
        return areaCode;
    }

    public String getMergeUrl() {
        return mergeUrl;
    }

    public List<OsUrlEntity> getSpeechMergeList() {
        return speechMergeList;
    }

    public void setMergeUrl(String mergeUrl) {
        this.mergeUrl = mergeUrl;
    }

    public void setSpeechBgUrl(String speechBgUrl) {
        this.speechBgUrl = speechBgUrl;
    }

    public void setSpeechContentUrls(List<String> speechContentUrls) {
        this.speechContentUrls = speechContentUrls;
    }

    public void setSpeechMergeList(List<OsUrlEntity> speechMergeList) {
        this.speechMergeList = speechMergeList;
    }
}
