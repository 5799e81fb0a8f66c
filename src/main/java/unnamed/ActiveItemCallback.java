/*
 * Hooks a scrolling list uses to deactivate the old active item and activate the new one.
 */
package unnamed;

import android.view.View;

/**
 * 列表滚动时当前（播放）项的切换：旧项失活，新项在滚动中或滚动停止后激活
 */
public interface ActiveItemCallback {
    void deactivate(View currentView, int position);

    void activeOnScrolled(View activeView, int position);

    void activeOnScrolling(View activeView, int position);
}
