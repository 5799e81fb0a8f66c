/*
 * Event object for QjVoiceWordHolder subscribers; currentId selects which description shows.
 */
package com.module.voicenew.event;

public class QjChangeWordViewEvent {
    public int currentId;

    public QjChangeWordViewEvent(int id) {
        this.currentId = id;
    }
}
