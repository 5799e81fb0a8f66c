package unnamed;

import androidx.annotation.NonNull;

/** Something (the Application, its delegate) that gives out the app's {@link AppComponent}. */
public interface ComponentProvider {

    @NonNull
    AppComponent getComponent();

    @NonNull
    default AppComponent getAppComponent() {
        return getComponent();
    }
}
