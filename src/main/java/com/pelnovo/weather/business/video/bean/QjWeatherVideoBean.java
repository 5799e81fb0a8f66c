/*
 * Holds the metadata of one video entry as public, mutable fields and renders them as one
 * diagnostic string. It implements Serializable with a fixed serialVersionUID, so instances can go
 * through Java serialization.
 */
package com.pelnovo.weather.business.video.bean;

import java.io.Serializable;

import unnamed.StringDecoder;

public class QjWeatherVideoBean implements Serializable {

    /**
     * The serialized form stays compatible across compatible class changes only while this value
     * stays the same.
     */
    private static final long serialVersionUID = -2998963376961155828L;
    public String videoId;
    public String videoCover;
    public String videoUrl;
    public String mediaName;
    /**
     * Defaults to empty so toString prints nothing rather than "null" unless null is assigned.
     */
    public String publishDate = "";
    public String publishTime = "";
    public int duration;
    public int likeNum;
    public int pageView;
    public int shareNum;
    public String subTitle;
    /**
     * New instances start out flagged as new data.
     */
    public boolean isNewData = true;

    @Override
    public String toString() {
        // Joins a label and each field in turn: string fields are followed by a closing quote and
        // numeric or boolean fields are not, and the result ends with '}'.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + videoId + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoCover + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + duration +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + subTitle + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + publishDate + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + publishTime + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + likeNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + pageView +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + shareNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isNewData +
                '}';
    }
}
