package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The framework's per-fragment work, called from the fragment's lifecycle ({@link FragmentDelegate}). */
public interface FragmentLifecycle {
    void onAttach(@NonNull Context context);

    void onCreate(@Nullable Bundle savedInstanceState);

    /** Binds the fragment's views once its view is created. */
    void bindViews(@Nullable View view, @Nullable Bundle savedInstanceState);

    /** Loads the fragment's data once its activity is created. */
    void initData(@Nullable Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(@NonNull Bundle outState);

    void onDestroyView();

    void onDestroy();

    void onDetach();

    boolean isAdded();
}
