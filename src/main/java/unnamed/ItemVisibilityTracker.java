/*
 * Keeps one list position marked active while a list scrolls, and notifies a callback as that
 * position changes. Each scroll-state change first infers the scroll direction from the first
 * visible position and the top edge of the first child, compared with a snapshot from the previous
 * call. It then measures what share of each candidate child is on screen to decide whether the
 * active position should move to a neighbour. The old child is deactivated, the new one is
 * activated, and on the first activation a 300 ms delayed runnable reports the settled item.
 * activePosition, scrollingDown, lastTop and lastItemCount are state shared by all of these
 * methods; reset clears it and immediately picks a new position.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;

public class ItemVisibilityTracker {
    public ListViewWrapper listView;
    public ActiveItemCallback callback;
    public boolean scrollingDown = true;
    public boolean scrolling;
    /**
     * Percentage of an item's height that counts as mostly visible in isSignificantChange.
     */
    public int threshold = 50;
    /**
     * -1 means no position is active; positions are adapter positions, turned into child indexes
     * by subtracting the first visible position.
     */
    public int activePosition = -1;
    /**
     * lastTop and lastItemCount are the snapshot used by updateScrollDirection; lastItemCount
     * holds the previous first visible position, not a count.
     */
    public int lastTop;
    public int lastItemCount;
    public Handler handler = new Handler();
    public Runnable delayedCheck = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activePosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + listView.getFirstVisiblePosition());
            // The active child is looked up again when the runnable fires, because the list may
            // have scrolled since it was posted; if the child is no longer attached, no callback
            // is made.
            View activeChild = listView.getChildAt(activePosition - listView.getFirstVisiblePosition());


            if (activeChild != null) {
                callback.activeOnScrolled(activeChild, activePosition);
            }
        }
    };

    public ItemVisibilityTracker(ListViewWrapper listView, ActiveItemCallback callback) {
        this.listView = listView;
        this.callback = callback;
    }

    public void onScrollStateChanged(int newState) {
        // When the list has no children, no direction can be computed, and control falls through
        // to the final log without changing the active position.
        if (updateScrollDirection()) {

            // State 0 with an item already active skips the re-evaluation; every other state, or
            // no active item, goes on to choose a position.
            boolean needCheck = newState == 0 & activePosition >= 0;

            if (!needCheck) {
                int first = listView.getFirstVisiblePosition();
                int last = listView.getLastVisiblePosition();

                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activePosition);
                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + first);
                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + last);

                // The current position is kept while it is still visible; otherwise the edge item
                // in the scroll direction is used. For example, with first=3, last=6, active=1 and
                // scrolling down, the candidate becomes 3.
                int nextActivePosition = activePosition >= first && activePosition <= last ? activePosition : (scrollingDown ? first : last);

                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nextActivePosition);
                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (nextActivePosition - first));

                int visiblePercent = getVisiblePercent(listView.getChildAt(nextActivePosition - first));
                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + visiblePercent);
                Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (scrollingDown
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})));

                // Only the neighbour in the scroll direction is considered, and only if it is on
                // screen, so the position moves at most one step per call.
                if (scrollingDown && last >= nextActivePosition + 1) {
                    int nextVisiblePercent = getVisiblePercent(listView.getChildAt(nextActivePosition + 1 - first));
                    Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nextVisiblePercent);

                    if (isSignificantChange(visiblePercent, nextVisiblePercent)) {
                        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (nextActivePosition + 1));
                        nextActivePosition++;
                    }
                } else if (!scrollingDown && first <= nextActivePosition - 1) {
                    int nextVisiblePercent = getVisiblePercent(listView.getChildAt(nextActivePosition - 1 - first));

                    if (isSignificantChange(visiblePercent, nextVisiblePercent)) {
                        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (nextActivePosition - 1));
                        nextActivePosition--;
                    }
                }

                // Any pending delayed report is cancelled before deciding, so a stale position is
                // not reported after the active item changes.
                handler.removeCallbacks(delayedCheck);
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + nextActivePosition);
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activePosition);

                if (nextActivePosition != activePosition) {
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    View oldActiveChild = listView.getChildAt(activePosition - first);
                    if (oldActiveChild != null) {
                        callback.deactivate(oldActiveChild, activePosition);
                    }

                    View nextActiveChild = listView.getChildAt(nextActivePosition - first);

                    if (nextActiveChild != null) {
                        callback.activeOnScrolling(nextActiveChild, nextActivePosition);

                        // activePosition still holds the old value here, so the delayed report is
                        // posted only when nothing was active before this change.
                        if (activePosition < 0) {
                            handler.postDelayed(delayedCheck, 300);
                        }
                    }

                    // The field is updated after the callbacks, so deactivate receives the old
                    // position and its child index.
                    activePosition = nextActivePosition;
                    scrolling = true;
                }
                return;
            }
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activePosition);
    }

    public void reset() {
        scrollingDown = true;
        scrolling = false;
        activePosition = -1;

        // State 1 forces the selection branch; since activePosition is now -1, the candidate is
        // the first or last visible item, depending on the freshly computed direction.
        onScrollStateChanged(1);
    }

    public final boolean updateScrollDirection() {
        View topChild = listView.getChildAt(0);
        if (topChild == null) {
            return false;
        }

        int top = topChild.getTop();
        int itemCount = listView.getFirstVisiblePosition();

        // Within the same first visible item, a larger top means the content moved down, which is
        // treated as scrolling up; an equal top keeps the previous direction. When the first
        // visible position changes, its increase or decrease decides the direction instead.
        if (itemCount == lastItemCount) {
            if (top > lastTop) {
                scrollingDown = false;
            } else if (top < lastTop) {
                scrollingDown = true;
            }
        } else {
            scrollingDown = itemCount > lastItemCount;
        }

        lastTop = top;
        lastItemCount = itemCount;
        return true;
    }

    /**
     * The move is taken in three cases: the current item is below threshold while the neighbour is
     * at or above it; the current item is between 1% and 20% visible; or the current item is under
     * 50% while the neighbour is fully visible. For example, 40 and 100 moves, but 60 and 100 does
     * not.
     */
    public final boolean isSignificantChange(int currentPercent, int nextPercent) {
        return (currentPercent < threshold && nextPercent >= threshold) || (currentPercent <= 20 && currentPercent > 0) || (currentPercent < 50 && nextPercent == 100);
    }

    /**
     * Activates a position directly and reports it through activeOnScrolled at once, with no
     * delay. activePosition changes only if the new child is attached.
     */
    public void onPositionSelected(int position) {
        if (activePosition != position) {
            int first = listView.getFirstVisiblePosition();
            View oldActiveChild = listView.getChildAt(activePosition - first);
            callback.deactivate(oldActiveChild, activePosition);

            View nextActiveChild = listView.getChildAt(position - first);
            if (nextActiveChild != null) {
                activePosition = position;
                callback.activeOnScrolled(nextActiveChild, position);
            }
        }
    }

    public final int getVisiblePercent(View itemView) {
        Rect rect = new Rect();
        // A null, non-visible or zero-height view counts as 0% visible, so the rectangle is never
        // computed for it.
        int height = itemView != null && itemView.getVisibility() == View.VISIBLE ? itemView.getHeight() : 0;
        if (height == 0) {
            return 0;
        } else {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rect.top);
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rect.bottom);
        }

        // getLocalVisibleRect fills rect with the visible part in the view's own coordinates, so a
        // clipped top shows as rect.top > 0 and a clipped bottom as rect.bottom < height.
        itemView.getLocalVisibleRect(rect);

        // Integer arithmetic truncates. With height 200, a clipped top at 50 gives 75, and a
        // bottom at 40 gives 20; an unclipped view gives 100.
        if (isTopVisible(rect)) {
            return (height - rect.top) * 100 / height;
        } else if (isBottomVisible(rect, height)) {
            return rect.bottom * 100 / height;
        }

        return 100;
    }

    public final boolean isBottomVisible(Rect rect, int height) {
        return rect.bottom > 0 && rect.bottom < height;
    }

    public final boolean isTopVisible(Rect rect) {
        return rect.top > 0;
    }
}
