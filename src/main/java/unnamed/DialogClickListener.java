package unnamed;

/**
 * Buttons of the user-centre dialogs: confirm and cancel, and for the agreement dialog its two links and the
 * agree/disagree answers.
 */
public interface DialogClickListener {

    void clickConfirm();

    void clickCancel();

    default void onFirstLinkClick() {
    }

    default void onSecondLinkClick() {
    }

    default void onAgree() {
    }

    default void onDisagree() {
    }
}
