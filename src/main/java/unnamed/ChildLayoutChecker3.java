/*
 * Decides whether a LinearLayoutManager should skip a layout pass. It answers yes only when some
 * child, or any descendant of a child, has a LayoutTransition that is changing layout, and at the
 * same time the children either do not tile edge to edge or there is at most one child. Contiguity
 * is checked by collecting each child's extent including margins, sorting by start and comparing
 * neighbouring edges.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

public final class ChildLayoutChecker3 {
    public final LinearLayoutManager layoutManager;

    /**
     * Zero margins stand in for children whose layout params carry none; the instance is shared
     * and must not be modified.
     */
    public static final ViewGroup.MarginLayoutParams defaultMargins;

    static {
        defaultMargins = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        defaultMargins.setMargins(0, 0, 0, 0);
    }

    public ChildLayoutChecker3(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public boolean shouldSkipLayout() {
        return (!isContiguous() || layoutManager.getChildCount() <= 1) && anyChildChangingLayout();
    }

    // Checks that the children, sorted by start edge, touch each other without gaps
    public final boolean isContiguous() {

        int childCount = layoutManager.getChildCount();
        // With no children the layout counts as contiguous; shouldSkipLayout still returns false
        // then, because no child can be changing layout.
        if (childCount == 0) {
            return true;
        }

        // When the orientation equals HORIZONTAL, left and right edges are measured; otherwise top
        // and bottom edges are measured.
        boolean vertical = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        int[][] childPosition = new int[childCount][2];
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : defaultMargins;
                // For example, top 100 with top margin 8 and bottom 200 with bottom margin 8 give
                // the extent [92, 208].
                childPosition[i][0] = vertical ? child.getLeft() - marginParams.leftMargin : child.getTop() - marginParams.topMargin;
                childPosition[i][1] = vertical ? child.getRight() + marginParams.rightMargin : child.getBottom() + marginParams.bottomMargin;
            } else {
                // A null child in the counted range is treated as an inconsistent state and
                // throws.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        Arrays.sort(childPosition, new Comparator<int[]>() {
            @Override
            public int compare(int[] leftPos, int[] rightPos) {
                return leftPos[0] - rightPos[0];
            }
        });

        // Each end must equal the next start exactly: [0,100] followed by [100,250] passes, while
        // [0,100] followed by [104,250] fails.
        for (int i = 1; i < childCount; i++) {
            if (childPosition[i - 1][1] != childPosition[i][0]) {
                return false;
            }
        }

        // The first child's span after sorting serves as the reference. The first start must not
        // be above 0, and the last end must reach at least that span: with a first extent [0,100]
        // and a last end of 300 the check passes.
        int layoutHeight = childPosition[0][1] - childPosition[0][0];
        if (childPosition[0][0] > 0 || childPosition[childCount - 1][1] < layoutHeight) {
            return false;
        }
        return true;
    }

    public final boolean anyChildChangingLayout() {
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (isChangingLayout(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches depth first through every descendant; non-ViewGroup views, and null, yield false.
     */
    public static boolean isChangingLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition transition = viewGroup.getLayoutTransition();
            if (transition != null && transition.isChangingLayout()) {
                return true;
            }
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                if (isChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
