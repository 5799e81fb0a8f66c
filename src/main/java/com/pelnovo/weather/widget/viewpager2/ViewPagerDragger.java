package com.pelnovo.weather.widget.viewpager2;

/**
 * The pager's fake drag (a drag that code, not a finger, moves): whether one is under way, from its begin to its end.
 */
public final class ViewPagerDragger {

    private boolean fakeDragging;

    public boolean beginFakeDrag() {
        if (fakeDragging) {
            return false;
        }
        fakeDragging = true;
        return true;
    }

    public boolean endFakeDrag() {
        boolean wasDragging = fakeDragging;
        fakeDragging = false;
        return wasDragging;
    }

    public boolean isFakeDragging() {
        return fakeDragging;
    }
}
