package com.jalriria.ossservice.data;

/**
 * One downloaded piece of a voice forecast: its audio address, the kind of piece and the text it speaks.
 */
public class OsUrlEntity {

    public String type;
    public String url;
    public String desc;

    public String getDesc() {
        return desc;
    }
}
