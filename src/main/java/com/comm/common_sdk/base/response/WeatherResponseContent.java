package com.comm.common_sdk.base.response;

import java.io.Serializable;

/**
 * 实况天气接口的返回内容（调用方只关心请求结果，不读其字段）
 */
public class WeatherResponseContent implements Serializable {
}
