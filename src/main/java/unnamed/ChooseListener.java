package unnamed;

/**
 * A date picked in the video pages' choose popup.
 */
public interface ChooseListener {
    void onChoose(int pos);
}
