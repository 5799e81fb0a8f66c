/*
 * Receives push callbacks from the GeTui SDK service and mostly just logs them. Notification
 * arrival and click each log the message's app id, task id, message id, package name, client id,
 * title and content, each preceded by a decoded label. Only the client-id callback does more than
 * log: it hands the id to GetuiManager.INSTANCE. The remaining callbacks log the online state,
 * transmitted message, command result or service pid by concatenating the value after a label.
 */
package com.component.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import unnamed.StringDecoder;

/**
 * 继承 GTIntentService 接收来⾃⾃GeTui Server 的消息
 */
public class DemoIntentService extends GTIntentService {

    @Override
    public void onNotificationMessageArrived(
        Context context,
        GTNotificationMessage msg) {
        // Labels and fields are joined with +, so a null field prints as the text null rather than
        // throwing.
        Log.d(TAG,
            StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                msg.getAppid() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getTaskId() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getMessageId() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getPkgName() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getClientId() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getTitle() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(
        Context context,
        GTNotificationMessage msg) {
        // Logs the same seven fields in the same order as the arrival callback, so an arrival line
        // and its click line can be matched by message id.
        Log.d(TAG,
            StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                msg.getAppid() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getTaskId() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getMessageId() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getPkgName() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getClientId() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getTitle() +
                StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                msg.getContent());
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // Unlike the other callbacks, this one logs at error level, so the client id stays visible
        // when debug output is filtered out.
        Log.e(TAG,
            StringDecoder.decode(new byte[]{},
                new byte[]{}) + clientId);
        // The id is stored after it is logged; until this callback runs, nothing in this service
        // has set the manager's client id.
        GetuiManager.INSTANCE.setCid(clientId);
    }

    @Override
    public void onReceiveMessageData(
        Context context,
        GTTransmitMessage gtTransmitMessage) {
        Log.d(TAG, StringDecoder.decode(
            new byte[]{},
            new byte[]{}) + gtTransmitMessage);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        // b is the online flag the SDK reports, printed as true or false.
        Log.d(TAG,
            StringDecoder.decode(new byte[]{},
                new byte[]{}) + b);
    }

    @Override
    public void onReceiveCommandResult(
        Context context,
        GTCmdMessage cmdMessage) {
        Log.d(TAG, StringDecoder.decode(new byte[]{},
            new byte[]{}) + cmdMessage);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, StringDecoder.decode(new byte[]{},
            new byte[]{}) + pid);
    }
}
