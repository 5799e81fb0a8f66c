/*
 * Carries one public boolean, set by the constructor and writable afterwards.
 */
package com.module.core.user.event;

/**
 * 微信授权结果事件：flag 为授权是否成功（授权码另存于 MMKV）
 */
public class QjAuthEvent {
    public boolean flag;

    public QjAuthEvent(boolean flag) {
        this.flag = flag;
    }
}
