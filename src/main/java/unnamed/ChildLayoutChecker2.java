/*
 * Decides whether the children placed by a LinearLayoutManager are still settling.
 * isSeamlessTiling measures each child's margin-inclusive span along the layout axis and checks
 * that the spans touch end to end. isAnyChildLayoutChanging walks each child's view tree looking
 * for a LayoutTransition in progress, and isLayoutUnstable combines the two results.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

/**
 * LayoutManager子布局检查器
 */
public final class ChildLayoutChecker2 {

    public final LinearLayoutManager layoutManager;
    /**
     * Zero-margin fallback, shared by all calls, for children whose layout params carry no
     * margins; it is only read after the static block.
     */
    public static final ViewGroup.MarginLayoutParams DEFAULT_MARGIN_PARAMS =
            new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);

    static {
        DEFAULT_MARGIN_PARAMS.setMargins(0, 0, 0, 0);
    }

    public ChildLayoutChecker2(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * 检查view及其所有子view中是否有正在执行的布局动画
     */
    public static boolean isLayoutChanging(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        // 使用栈来替代递归遍历所有子view
        java.util.ArrayDeque<View> stack = new java.util.ArrayDeque<>();
        // Depth-first walk: a ViewGroup with no running transition pushes all its children, and
        // the first changing transition found ends the search.
        stack.push(view);
        while (!stack.isEmpty()) {
            View v = stack.pop();
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                LayoutTransition layoutTransition = vg.getLayoutTransition();
                if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                    return true;
                }
                int count = vg.getChildCount();
                for (int i = 0; i < count; i++) {
                    stack.push(vg.getChildAt(i));
                }
            }
        }
        return false;
    }

    /**
     * 检查子View是否首尾相接地平铺
     */
    public final boolean isSeamlessTiling() {
        int count = layoutManager.getChildCount();
        if (count == 0) return true;

        boolean isHorizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        int[][] points = new int[count][2];

        // 采样各子View的边界
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) throw new IllegalStateException(tx1.a(new byte[]{}, new byte[]{}));

            ViewGroup.LayoutParams lp = child.getLayoutParams();
            ViewGroup.MarginLayoutParams margins = (lp instanceof ViewGroup.MarginLayoutParams) ?
                    (ViewGroup.MarginLayoutParams) lp : DEFAULT_MARGIN_PARAMS;

            // Each row holds a [start, end] span on the layout axis, widened by the margins; a
            // vertical child with top 100, bottom 250, a top margin of 8 and no bottom margin
            // gives [92, 250].
            points[i][0] = isHorizontal ? child.getLeft() - margins.leftMargin : child.getTop() - margins.topMargin;
            points[i][1] = isHorizontal ? child.getRight() + margins.rightMargin : child.getBottom() + margins.bottomMargin;
        }

        // 按起始边界升序排序
        Arrays.sort(points, new Comparator<int[]>() {
            @Override
            public int compare(int[] o1, int[] o2) {
                return o1[0] - o2[0];
            }
        });

        // 检查是否相邻View无空隙
        for (int i = 1; i < count; i++) {
            // Any gap or overlap between one span's end and the next span's start fails the check:
            // [0,100] then [100,250] passes, while [0,100] then [110,250] fails.
            if (points[i - 1][1] != points[i][0]) {
                return false;
            }
        }

        // 检查首尾边界
        int totalLength = points[0][1] - points[0][0];
        // The first span must start at or before 0, and the last must end no earlier than the
        // first span's length; for [0,100] and [100,250], 0 is not above 0 and 250 is not below
        // 100, so this returns true.
        return !(points[0][0] > 0 || points[count - 1][1] < totalLength);
    }

    public final boolean isAnyChildLayoutChanging() {
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (isLayoutChanging(child)) {
                return true;
            }
        }
        return false;
    }

    public boolean isLayoutUnstable() {
        boolean seamlessTiling = isSeamlessTiling();
        // 未无缝平铺或只有单个子View时，有布局动画即认为布局未稳定
        return (!seamlessTiling || layoutManager.getChildCount() <= 1) && isAnyChildLayoutChanging();
    }


}
