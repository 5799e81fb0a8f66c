/*
 * Event object for QjVoiceContrastHolder subscribers; currentId selects which pane shows.
 */
package com.module.voicenew.event;

public class QjChangeContrastViewEvent {
    public int currentId;

    public QjChangeContrastViewEvent(int id) {
        this.currentId = id;
    }
}
