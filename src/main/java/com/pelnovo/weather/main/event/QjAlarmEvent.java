package com.pelnovo.weather.main.event;

/**
 * <p>描述：预警信号</p>
 */
public class QjAlarmEvent {
}
