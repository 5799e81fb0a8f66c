package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Builds {@link LifecycleTransformer}s that end a stream at the event closing the one it was subscribed in:
 * CREATE-DESTROY, START-STOP, RESUME-PAUSE. A stream subscribed after PAUSE or STOP ends at STOP or DESTROY;
 * one subscribed after DESTROY ends at once.
 */
public final class LifecycleBinder {

    private static final Function<LifecycleEvent, LifecycleEvent> CLOSING_EVENT = event -> {
        switch (event) {
            case CREATE:
                return LifecycleEvent.DESTROY;
            case START:
                return LifecycleEvent.STOP;
            case RESUME:
                return LifecycleEvent.PAUSE;
            case PAUSE:
                return LifecycleEvent.STOP;
            case STOP:
                return LifecycleEvent.DESTROY;
            case DESTROY:
            default:
                throw new IllegalStateException("Cannot bind to lifecycle when outside of it: " + event);
        }
    };

    private LifecycleBinder() {
    }

    public static <T> LifecycleTransformer<T> bindActivity(Observable<LifecycleEvent> lifecycle) {
        return bind(lifecycle);
    }

    public static <T> LifecycleTransformer<T> bindFragment(Observable<LifecycleEvent> lifecycle) {
        return bind(lifecycle);
    }

    private static <T> LifecycleTransformer<T> bind(Observable<LifecycleEvent> lifecycle) {
        Observable<LifecycleEvent> shared = lifecycle.share();
        Observable<Boolean> closed = Observable.combineLatest(
                        shared.take(1).map(CLOSING_EVENT),
                        shared.skip(1),
                        (closing, event) -> event == closing)
                .onErrorReturn(error -> true)
                .filter(isClosed -> isClosed);
        return new LifecycleTransformer<>(closed);
    }
}
