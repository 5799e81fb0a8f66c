/*
 * Plain holder for a complaint's text and the device details sent with it; every field is a public
 * string set directly.
 */
package com.module.core.pay.bean;

/**
 * 投诉内容及设备信息，提交时转成 JSON
 */
public class QjComplainBean {
    public String content;
    public String machineVersion;
    public String machineType;
    public String resolvingPower;
    public String manufacture;
    public String positionInfo;
    public String networkType;
}
