package unnamed;

/** Told when a voice page animation has ended. */
public interface AnimEndListener {
    void onAnimationEnd();
}
