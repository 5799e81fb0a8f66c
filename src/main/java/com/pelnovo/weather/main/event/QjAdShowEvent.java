package com.pelnovo.weather.main.event;

/**
 * <p>描述：展示的广告事件</p>
 */
public class QjAdShowEvent {
}
