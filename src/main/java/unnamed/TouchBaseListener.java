package unnamed;

/** A listener of the touches on a swipeable list; what they do is told through {@link SwipeListener}. */
public interface TouchBaseListener {
}
