package com.pelnovo.weather.main.event;

/**
 * <p>描述：天气事件</p>
 */
public class QjWeatherEvent {
}
