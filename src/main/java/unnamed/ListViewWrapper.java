/*
 * Describes a list's visible range and its children, so callers need not know which widget is
 * behind it.
 */
package unnamed;

import android.view.View;

/**
 * 列表的可见项：第一个、最后一个可见项的位置，以及第 index 个可见的子视图
 */
public interface ListViewWrapper {
    int getFirstVisiblePosition();

    int getLastVisiblePosition();

    View getChildAt(int index);
}
