/*
 * A LinearLayout subclass that only stores a context field and a detail-click callback set through
 * setOnDetailClickListener.
 */
package com.module.fishing.widget

import android.content.Context
import android.widget.LinearLayout

class QjAnglingSiteItemView protected constructor() : LinearLayout(null) {

    var mContext: Context? = null
    private var detailClickListener: (() -> Unit)? = null

    /**
     * set detail click listener
     */
    fun setOnDetailClickListener(mListener: () -> Unit) {
        this.detailClickListener = mListener
    }


}
