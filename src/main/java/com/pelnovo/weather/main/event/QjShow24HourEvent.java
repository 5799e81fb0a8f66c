package com.pelnovo.weather.main.event;

/**
 * <p>描述：24小时</p>
 */
public class QjShow24HourEvent {
}
