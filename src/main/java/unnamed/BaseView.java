package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

/** The view side of an MVP screen: what its presenter may ask of it. */
public interface BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(@NonNull String message) {
    }

    default void launchActivity(@NonNull Intent intent) {
        IntentLauncher.launch(this, intent);
    }

    default void killMyself() {
    }
}
