package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** A fragment whose setup the framework drives ({@link FragmentDelegate}). */
public interface BaseFragmentView {

    /** Whether the fragment is registered on the EventBus while it lives. */
    boolean useEventBus();

    /** Builds the fragment's component from the app component and injects the fragment. */
    void setupFragmentComponent(AppComponent appComponent);

    /** Loads the fragment's data once its view exists. */
    void initData(@Nullable Bundle savedInstanceState);
}
