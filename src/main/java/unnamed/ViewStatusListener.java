/*
 * Callbacks for a view's window attach, detach, focus and visibility changes.
 */
package unnamed;

public interface ViewStatusListener {

    void onAttachToWindow();

    void onDetachFromWindow();

    void onWindowFocusChanged(boolean hasWindowFocus);

    void onWindowVisibilityChanged(int visibility);
}
