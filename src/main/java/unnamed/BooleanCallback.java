package unnamed;

/**
 * Answer of a yes/no request (order paid, account closed, ...).
 */
public interface BooleanCallback {

    void onResult(boolean result);
}
