package unnamed;

import android.view.View;

/**
 * A pay panel shown in an ad position: its view, and loading its data ahead of showing.
 */
public interface AdViewHolder {

    View getView();

    /** loads the panel's data ahead; a panel that loads when it is made does nothing more */
    default void preload() {
    }

    /** orders the price chosen on the panel */
    void pay();
}
