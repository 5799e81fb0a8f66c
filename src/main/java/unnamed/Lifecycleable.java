package unnamed;

import io.reactivex.subjects.Subject;

/** Something whose lifecycle events are published on a subject, for binding Rx streams to it. */
public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
