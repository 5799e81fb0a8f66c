/*
 * Binds nothing itself; it only passes the item view to QjBaseViewHolder.
 */
package com.module.weathernews.holders;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 资讯列表空条目
 */
public class QjNewsEmptyHolder extends QjBaseViewHolder {

    public QjNewsEmptyHolder(@NonNull View itemView) {
        super(itemView);
    }
}
