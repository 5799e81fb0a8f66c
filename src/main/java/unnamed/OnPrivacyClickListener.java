package unnamed;

/** Told which link of the privacy text was clicked: the user agreement or the privacy policy. */
public interface OnPrivacyClickListener {

    void onProtocolClick();

    void onPolicyClick();
}
