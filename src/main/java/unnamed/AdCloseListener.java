package unnamed;

/**
 * Close of the ad in a news list item, with the item's position.
 */
public interface AdCloseListener {
    void onAdClose(int position);
}
