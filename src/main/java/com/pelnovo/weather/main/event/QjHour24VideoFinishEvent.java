package com.pelnovo.weather.main.event;

/**
 * <p>描述：视频播放完成</p>
 */
public class QjHour24VideoFinishEvent {
}
