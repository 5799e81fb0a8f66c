/*
 * Holds one red packet's state as public fields; hasReceived just reads the receive flag.
 */
package com.module.redpacket.entity;

/**
 * 红包列表中的一个红包：金额、倍数、是否已领、是否为下一个可领的红包
 */
public class QjPacketBean {
    public int money;
    public int multi;
    public boolean receive;
    public boolean isNext;
    public boolean canReceive;

    public boolean hasReceived() {
        return receive;
    }
}
