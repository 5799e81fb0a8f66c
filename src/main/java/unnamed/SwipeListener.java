/*
 * Callback contract for swipe gestures on items and groups, adding expand, move, scroll, settle,
 * drop and check events to the methods inherited from SwipeBaseListener and TouchBaseListener.
 * Settle callbacks carry the direction, target x and remaining move distance.
 */
package unnamed;

public interface SwipeListener extends SwipeBaseListener, TouchBaseListener {

    void onItemExpanded(SwipeItemViewHolder holder, boolean fail);

    void onItemMoved(SwipeItemViewHolder holder, int offsetX, int offsetSpeedX);

    void onGroupMoved(SwipeGroupViewHolder holder, int offsetX, int offsetSpeedX);

    void onGroupScrolled(SwipeGroupViewHolder holder, int offsetX, int offsetSpeedX);

    void onItemSettled(SwipeItemViewHolder holder, boolean left, float targetX, int offsetX, int offsetSpeedX, int remainderMoveX);

    void onGroupSettled(SwipeGroupViewHolder holder, boolean left, float targetX, int offsetX, int offsetSpeedX, int remainderMoveX);

    void onItemDropped(SwipeItemViewHolder holder, int offsetX, int offsetY);

    void onGroupChecked(SwipeGroupViewHolder holder, boolean dropped);
}
