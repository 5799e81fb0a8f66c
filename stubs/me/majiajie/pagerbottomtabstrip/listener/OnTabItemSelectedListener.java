// Stands in for PagerBottomTabStrip's me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** A tab other than the selected one was chosen. */
    void onSelected(int index, int old);

    /** The selected tab was chosen again. */
    void onReselected(int index);
}
