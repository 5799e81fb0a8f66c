/*
 * Plain holder for speech audio data: a list of content URLs, a list of OsUrlEntity items to
 * merge, one merged URL and an area code.
 */
package com.caldara.main.modules.desktoptools.voice.bean;

import com.jalriria.ossservice.data.OsUrlEntity;

import java.util.List;

public class QjSpeechAudioEntity {

    public List<String> speechContentUrls;

    public List<OsUrlEntity> speechMergeList;

    public String mergeUrl;

    public String areaCode;

}
