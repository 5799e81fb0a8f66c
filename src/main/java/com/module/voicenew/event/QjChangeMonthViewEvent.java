/*
 * Event object for QjVoiceMonthHolder subscribers; currentId selects which pane shows.
 */
package com.module.voicenew.event;

public class QjChangeMonthViewEvent {
    public int currentId;

    public QjChangeMonthViewEvent(int id) {
        this.currentId = id;
    }
}
