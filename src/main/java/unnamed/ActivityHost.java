package unnamed;

/** An activity whose setup the framework drives ({@link ActivityLifecycleDelegate}). */
public interface ActivityHost {

    /** Whether the activity is registered on the EventBus while it lives. */
    boolean useEventBus();

    /** Builds the activity's component from the app component and injects the activity. */
    void setupActivityComponent(AppComponent appComponent);
}
