package unnamed;

/** An activity that publishes its lifecycle events ({@link ActivityLifecycleTracker} feeds them). */
public interface LifecycleOwner2 extends LifecycleView {
}
