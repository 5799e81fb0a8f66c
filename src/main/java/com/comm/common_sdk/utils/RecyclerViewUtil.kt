/*
 * Gives a RecyclerView its layout manager and shared options in one call: the manager is built and
 * attached, then fixed size, nested scrolling and item animation are set. Linear managers set the
 * animator inline and drop it entirely when animation is off. Grid, staggered and over-flying
 * managers go through applyRecyclerViewOptions, which instead keeps a DefaultItemAnimator with
 * zero durations. The remaining functions are thin wrappers that fix orientation or defaults.
 */
package com.comm.common_sdk.utils

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.comm.common_sdk.banner.layoutmanager.CenterScrollListener
import com.comm.common_sdk.banner.layoutmanager.OverFlyingLayoutManager

fun RecyclerView.createPreloadLinearLayoutManager(preloadSize: Int,
                                                  orientate: Int = RecyclerView.VERTICAL,
                                                  animator: Boolean = false,
                                                  hasFixedSize: Boolean = true,
                                                  isNestedScrollingEnabled: Boolean = true
): LinearLayoutManager {
    // Overriding getExtraLayoutSpace lays out preloadSize extra pixels beyond the visible area in
    // the scroll direction. With preloadSize 600, items up to about 600 px past the edge are bound
    // before they scroll into view.
    val linearLayoutManager = object : LinearLayoutManager(this.context) {
        /**
         * 额外预加载的布局空间
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
            return preloadSize
        }
    }
    linearLayoutManager.orientation = orientate
    this.layoutManager = linearLayoutManager
    // true tells RecyclerView that adapter changes never alter its own size, so item updates skip
    // a relayout of the parent.
    this.setHasFixedSize(hasFixedSize)
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    if (animator) {
        val mItemAnimator: SimpleItemAnimator = DefaultItemAnimator()
        // With change animations on, notifyItemChanged cross-fades between an old and a new view
        // holder.
        mItemAnimator.supportsChangeAnimations = true
        this.itemAnimator = mItemAnimator
    } else {
        // 取消动画
        this.itemAnimator = null
    }
    return linearLayoutManager

}

fun RecyclerView.createVerticalLinearLayoutManager(
    animator: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
): LinearLayoutManager {
    // Delegates with orientation fixed to vertical; createHorizontalLinearLayoutManager below
    // differs only in orientation.
    return createLinearLayoutManager(
        orientation = RecyclerView.VERTICAL,
        animator = animator,
        hasFixedSize = hasFixedSize,
        isNestedScrollingEnabled = isNestedScrollingEnabled
    )
}

fun RecyclerView.createHorizontalLinearLayoutManager(
    animator: Boolean = false,
    hasFixedSize: Boolean = true,
    isNestedScrollingEnabled: Boolean = true
): LinearLayoutManager {
    return createLinearLayoutManager(
        orientation = RecyclerView.HORIZONTAL,
        animator = animator,
        hasFixedSize = hasFixedSize,
        isNestedScrollingEnabled = isNestedScrollingEnabled
    )
}

fun RecyclerView.createLinearLayoutManager(orientation: Int,
                                           animator: Boolean,
                                           hasFixedSize: Boolean,
                                           isNestedScrollingEnabled: Boolean
): LinearLayoutManager {
    // Same setup as createPreloadLinearLayoutManager but with a plain manager, so no extra layout
    // space is added.
    val linearLayoutManager = LinearLayoutManager(this.context)
    linearLayoutManager.orientation = orientation
    this.layoutManager = linearLayoutManager
    this.setHasFixedSize(hasFixedSize)
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    if (animator) {
        val mItemAnimator: SimpleItemAnimator = DefaultItemAnimator()
        mItemAnimator.supportsChangeAnimations = true
        this.itemAnimator = mItemAnimator
    } else {
        // 取消动画
        this.itemAnimator = null
    }
    return linearLayoutManager
}

fun RecyclerView.createGridLayoutManager(spanCount: Int,
                                         orientation: Int = RecyclerView.VERTICAL,
                                         animator: Boolean = false,
                                         hasFixedSize: Boolean = true,
                                         isNestedScrollingEnabled: Boolean = true
): GridLayoutManager {
    // spanCount must be at least 1; GridLayoutManager rejects smaller values.
    val mLayoutManager = GridLayoutManager(this.context, spanCount)
    mLayoutManager.orientation = orientation
    this.layoutManager = mLayoutManager
    applyRecyclerViewOptions(hasFixedSize, isNestedScrollingEnabled, animator)
    return mLayoutManager
}

fun RecyclerView.applyRecyclerViewOptions(
    hasFixedSize: Boolean,
    isNestedScrollingEnabled: Boolean,
    animator: Boolean
) {
    this.setHasFixedSize(hasFixedSize)
    this.isNestedScrollingEnabled = isNestedScrollingEnabled
    // A new animator replaces any existing one on every call.
    val itemAnimator = DefaultItemAnimator()
    if (animator) {
        itemAnimator.supportsChangeAnimations = animator
    } else {
        // Zero durations make add, change, move and remove animations end at once instead of
        // removing the animator. With change animations off, notifyItemChanged rebinds the same
        // holder.
        itemAnimator.addDuration = 0
        itemAnimator.changeDuration = 0
        itemAnimator.moveDuration = 0
        itemAnimator.removeDuration = 0
        itemAnimator.supportsChangeAnimations = false
    }
    this.itemAnimator = itemAnimator
}

fun RecyclerView.createOverFlyingLayoutManager(minScale: Float = 0.75f,
                                               itemSpace: Int = 0,
                                               infinite: Boolean = false,
                                               maxVisibleItemCount: Int = 3,
                                               centerScroll: Boolean = true,
                                               orientation: Int = OrientationHelper.HORIZONTAL,
                                               animator: Boolean = false,
                                               hasFixedSize: Boolean = true,
                                               isNestedScrollingEnabled: Boolean = true,
                                               smoothScrollDuration: Int = -1
): OverFlyingLayoutManager {
    val mLayoutManager = OverFlyingLayoutManager(minScale, itemSpace, orientation)
    mLayoutManager.setSmoothScrollDuration(smoothScrollDuration)
    mLayoutManager.setInfinite(infinite)
    mLayoutManager.setMaxVisibleItemCount(maxVisibleItemCount)
    if (centerScroll) {
        // Each call adds another CenterScrollListener, so calling this twice on one RecyclerView
        // registers two listeners.
        this.addOnScrollListener(CenterScrollListener())
    }
    this.layoutManager = mLayoutManager
    applyRecyclerViewOptions(hasFixedSize, isNestedScrollingEnabled, animator)
    return mLayoutManager
}

fun RecyclerView.initRecyclerView(): LinearLayoutManager {
    // Vertical linear layout, no animator, fixed size and nested scrolling on.
    return createVerticalLinearLayoutManager()
}

fun RecyclerView.createNestedLayoutManager(preloadSize: Int, orientation: Int = RecyclerView.VERTICAL): LinearLayoutManager {
    // createNestedLayoutManager and createPagerLinearLayoutManager give the same result: a preload
    // linear manager with animation off.
    return createPreloadLinearLayoutManager(preloadSize, orientation)
}

fun RecyclerView.createPagerLinearLayoutManager(preloadSize: Int, orientation: Int = RecyclerView.VERTICAL): LinearLayoutManager {
    return createPreloadLinearLayoutManager(preloadSize, orientation)
}

/**
 * Returns a vertical GridLayoutManager with spanCount columns, identical to createTabLayoutManager
 * below.
 */
fun RecyclerView.createCompactLinearLayoutManager(spanCount: Int): GridLayoutManager {
    return createGridLayoutManager(spanCount)
}

fun RecyclerView.createTabLayoutManager(spanCount: Int): GridLayoutManager {
    return createGridLayoutManager(spanCount)
}

fun RecyclerView.applyGridLayout(spanCount: Int, orientation: Int = RecyclerView.VERTICAL): GridLayoutManager {
    // Same as createGridLayoutManager with animation off, exposing only orientation.
    return createGridLayoutManager(spanCount, orientation)
}

fun RecyclerView.createStaggeredLayoutManager(spanCount: Int,
                                              orientation: Int = RecyclerView.VERTICAL,
                                              animator: Boolean = false,
                                              hasFixedSize: Boolean = true,
                                              isNestedScrollingEnabled: Boolean = true
): StaggeredGridLayoutManager {
    // spanCount sets the number of columns when vertical, or rows when horizontal.
    val mLayoutManager = StaggeredGridLayoutManager(spanCount, orientation)
    this.layoutManager = mLayoutManager
    applyRecyclerViewOptions(hasFixedSize, isNestedScrollingEnabled, animator)
    return mLayoutManager
}
