/*
 * ObservableTransformer that only moves downstream delivery to the Android main thread, leaving
 * the upstream subscription thread as it is.
 */
package app.rx.schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class ObserveOnTransformer implements ObservableTransformer {
    @Override
    public final ObservableSource apply(Observable upstream) {
        return RxSchedulers.applyObserveOn(upstream);
    }
}
