// Stand-in for the outside web-view library's in-page ad placement entry (com.common.webviewservice): a plain
// stand-in, not the real library. key names an ad slot in the page, value its offset.
package com.common.webviewservice.entity;

public class OsJsAdConfig {

    public String key;
    public String value;
}
