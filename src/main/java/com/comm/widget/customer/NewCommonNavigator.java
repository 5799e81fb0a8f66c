/*
 * A CommonNavigator subclass that adds no behavior; its constructor only passes the context on.
 */
package com.comm.widget.customer;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 频道导航栏：标题横排的 CommonNavigator
 */
public class NewCommonNavigator extends CommonNavigator {

    public NewCommonNavigator(Context context) {
        super(context);
    }
}
