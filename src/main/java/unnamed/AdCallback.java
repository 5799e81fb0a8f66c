package unnamed;

/**
 * Answer of the login-token check: whether the saved token is still valid.
 */
public interface AdCallback {

    void onCheckToken(Boolean valid);
}
