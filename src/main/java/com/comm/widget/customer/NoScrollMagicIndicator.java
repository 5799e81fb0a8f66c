/*
 * A MagicIndicator subclass whose two constructors only forward to the parent. The AttributeSet
 * constructor lets it be inflated from layouts.
 */
package com.comm.widget.customer;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 新闻频道页签指示器
 */
public class NoScrollMagicIndicator extends MagicIndicator {

    public NoScrollMagicIndicator(Context context) {
        super(context);
    }

    public NoScrollMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
