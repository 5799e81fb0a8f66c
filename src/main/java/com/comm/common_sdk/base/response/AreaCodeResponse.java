/*
 * Serializable holder for two area code strings, read through public fields.
 */
package com.comm.common_sdk.base.response;

import java.io.Serializable;

/**
 * 定位换区划代码的结果：当前区划代码和上级区划代码
 */
public class AreaCodeResponse implements Serializable {

    public String areaCode;

    public String parentAreaCode;
}
