/*
 * Adds nothing to CommItemHolder: each constructor forwards its arguments unchanged, and the
 * second also passes a parent Fragment.
 */
package com.module.fishing.mvp.adpater.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.holder.CommItemHolder;

/**
 * 钓点页列表条目的基类
 */
public class QjAnglingSiteHolder<T> extends CommItemHolder<T> {

    public QjAnglingSiteHolder(@NonNull View itemView) {
        super(itemView);
    }

    public QjAnglingSiteHolder(@NonNull View itemView, Fragment parent) {
        super(itemView, parent);
    }
}
