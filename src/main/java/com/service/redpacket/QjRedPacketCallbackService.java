/*
 * ARouter provider contract through which another module asks for the red-packet page to open.
 */
package com.service.redpacket;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 红包回调：由主模块打开红包页。 */
public interface QjRedPacketCallbackService extends IProvider {

    void openRedPacket(Context context);
}
