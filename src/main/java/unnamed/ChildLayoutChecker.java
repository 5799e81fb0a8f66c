/*
 * Reports, through isScrollingBlocked, whether the attached children of a LinearLayoutManager are
 * in a layout animation while they are either not laid end to end or number one or fewer.
 * hasContiguousChildren measures each child's span along the manager's orientation, margins
 * included, sorts the spans and checks that they touch. hasChildLayoutChanging walks each child's
 * view tree through isLayoutChanging, looking for a running LayoutTransition. The manager is the
 * only state, and every call reads it again, so each result reflects the children attached at that
 * moment.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

public final class ChildLayoutChecker {

    /**
     * Fallback for children whose layout params carry no margins. The static block zeroes all four
     * margins, so the boundary math subtracts and adds nothing for such children.
     */
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);

    static {
        EMPTY_MARGINS.setMargins(0, 0, 0, 0);
    }

    public final LinearLayoutManager layoutManager;

    public ChildLayoutChecker(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * 检查布局是否在变化。
     *
     * @param view 要遍历的根视图
     * @return 是否在变化。
     */
    public static boolean isLayoutChanging(View view) {
        // Depth-first search that returns true as soon as this group's own transition, or any
        // descendant's, reports a change. A view that is not a ViewGroup is a leaf and yields
        // false.
        if ((view instanceof ViewGroup)) {
            ViewGroup group = (ViewGroup) view;
            LayoutTransition transition = group.getLayoutTransition();
            if (transition != null && transition.isChangingLayout())
                return true;


            int n = group.getChildCount();
            for (int i = 0; i < n; i++) {
                if (isLayoutChanging(group.getChildAt(i)))
                    return true;
            }
        }
        return false;
    }

    /**
     * 检查项目是否具有连续的边界（没有项目和无空边界）。
     *
     * @return 是否具有连续的边界
     */
    public final boolean hasContiguousChildren() {
        // With no attached children there is no gap to find, so the empty case counts as
        // contiguous.
        int n = layoutManager.getChildCount();
        if (n == 0)
            return true;


        boolean isHorizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;

        // Each row holds one child's span along the scroll axis. For example, a vertical child at
        // top 100 and bottom 300 with a top margin of 8 and a bottom margin of 4 gives {92, 304}.
        int[][] boundaries = new int[n][2]; // {left/top, right/bottom}
        for (int i = 0; i < n; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null)
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));


            ViewGroup.MarginLayoutParams lp;
            ViewGroup.LayoutParams _lp = child.getLayoutParams();
            if (_lp instanceof ViewGroup.MarginLayoutParams)
                lp = (ViewGroup.MarginLayoutParams) _lp;
            else
                lp = EMPTY_MARGINS;

            boundaries[i][0] = isHorizontal ? (child.getLeft() - lp.leftMargin) : (child.getTop() - lp.topMargin);
            boundaries[i][1] = isHorizontal ? (child.getRight() + lp.rightMargin) : (child.getBottom() + lp.bottomMargin);
        }

        // Sorting by leading edge makes neighbours in the array neighbours on screen, whatever
        // order the children have in the manager.
        Arrays.sort(boundaries, new Comparator<int[]>() {
            @Override
            public int compare(int[] a, int[] b) {
                return a[0] - b[0];
            }
        });


        // Any gap or overlap between consecutive spans fails. For example, {0,200} followed by
        // {200,400} passes, while {0,200} followed by {210,400} returns false.
        for (int i = 1; i < n; i++) {
            if (boundaries[i - 1][1] != boundaries[i][0])
                return false;
        }

        // The length of the first span is used as size. The first span must start at or before 0
        // and the last must end at or beyond that length. For example, spans {-20,180} and
        // {180,400} give a size of 200, and since -20 <= 0 and 400 >= 200 the result is true.
        int size = boundaries[0][1] - boundaries[0][0];
        return boundaries[0][0] <= 0 && boundaries[n - 1][1] >= size;
    }
    /**
     * Looks only at children currently attached to the manager, each together with its whole
     * subtree.
     */
    public final boolean hasChildLayoutChanging() {
        int n = layoutManager.getChildCount();
        for (int i = 0; i < n; i++) {
            if (isLayoutChanging(layoutManager.getChildAt(i)))
                return true;

        }
        return false;
    }
    // 子项不连续或不多于一个，且有子项正在执行布局动画
    public boolean isScrollingBlocked() {
        return (!hasContiguousChildren() || layoutManager.getChildCount() <= 1) && hasChildLayoutChanging();
    }
}
