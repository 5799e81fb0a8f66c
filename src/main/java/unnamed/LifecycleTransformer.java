package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** Ends a stream when the page it is bound to reaches the lifecycle event that closes it. */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T> {

    final Observable<?> observable;

    LifecycleTransformer(Observable<?> observable) {
        this.observable = observable;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(observable);
    }
}
