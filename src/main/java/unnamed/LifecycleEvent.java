package unnamed;

/** Lifecycle events of an activity, as published to {@link LifecycleOwner2#provideLifecycleSubject()}. */
public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
