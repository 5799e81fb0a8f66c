/*
 * Abstract tab item for the main bottom bar that adds red-dot badge control on top of the tab
 * strip library's BaseTabItem, leaving each subclass to show or hide its own dot.
 */
package com.caldara.main.modules.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public abstract class QjBaseMainTabItem extends BaseTabItem {

    public QjBaseMainTabItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void hideRedDot();

    public abstract void showRedDot();
}
