package unnamed;

import io.reactivex.subjects.Subject;

/** A fragment that publishes its lifecycle events ({@code FragmentLifecycleForRxLifecycle} feeds them). */
public interface FragmentLifecycleable extends Lifecycleable<LifecycleEvent> {
    @Override
    Subject<LifecycleEvent> provideLifecycleSubject();
}
