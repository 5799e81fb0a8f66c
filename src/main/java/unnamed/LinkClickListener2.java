package unnamed;

/**
 * Taps on the two links of an agreement text: the user agreement and the privacy policy.
 */
public interface LinkClickListener2 {

    void onProtocolClick();

    void onPolicyClick();
}
