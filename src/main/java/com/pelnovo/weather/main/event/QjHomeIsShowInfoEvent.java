package com.pelnovo.weather.main.event;

/**
 * <p>描述：首页是否展示详情</p>
 */
public class QjHomeIsShowInfoEvent {
}
