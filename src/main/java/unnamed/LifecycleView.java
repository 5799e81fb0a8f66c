package unnamed;

/** A page whose lifecycle events Rx requests can be bound to (see {@link LifecycleOwner2}). */
public interface LifecycleView extends Lifecycleable<LifecycleEvent> {
}
