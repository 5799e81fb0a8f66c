/*
 * Smooth scroller that, for horizontal scrolls, aligns the target item's start edge with the
 * list's start edge.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class CurrentScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
