/*
 * Event with no fields; only its type tells it apart from other events.
 */
package com.pelnovo.weather.main.event

class QjVideoAdCloseEvent {
    //视频广告关闭事件
}
