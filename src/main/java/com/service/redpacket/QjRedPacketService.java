/*
 * Declares two ARouter provider methods that take a Context and an ad unit id; the dialog method
 * also takes a count.
 */
package com.service.redpacket;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface QjRedPacketService extends IProvider {

    void openRedPacket(Context ctx, String adUnitId);

    void showRedPacketDialog(Context ctx, String adUnitId, int showCount);
}
