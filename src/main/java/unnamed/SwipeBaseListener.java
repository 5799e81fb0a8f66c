package unnamed;

/** A listener of a swipeable list; what an item or a group does is told through {@link SwipeListener}. */
public interface SwipeBaseListener {
}
