package unnamed;

public interface SwipeListener extends SwipeBaseListener, TouchBaseListener {

    void onItemExpanded(SwipeItemViewHolder holder, boolean fail);

    void onItemMoved(SwipeItemViewHolder holder, int offsetX, int offsetSpeedX);

    void onGroupMoved(bs1 holder, int offsetX, int offsetSpeedX);

    void onGroupScrolled(bs1 holder, int offsetX, int offsetSpeedX);

    void onItemSettled(SwipeItemViewHolder holder, boolean left, float targetX, int offsetX, int offsetSpeedX, int remainderMoveX);

    void onGroupSettled(bs1 holder, boolean left, float targetX, int offsetX, int offsetSpeedX, int remainderMoveX);

    void onItemDropped(SwipeItemViewHolder holder, int offsetX, int offsetY);

    void onGroupChecked(bs1 holder, boolean dropped);
}
