/*
 * Same sequencing as ConcatWithFlowable without backpressure: a Completable runs first, then the
 * ObservableSource is subscribed and relayed. ConcatWithObserver holds the current upstream
 * Disposable, first the Completable's and later the source's, and is the Disposable downstream
 * receives.
 */
package app.rx;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ConcatWithObservable<R> extends Observable<R> {

    public final CompletableSource source;
    public final ObservableSource<? extends R> next;

    public ConcatWithObservable(CompletableSource pSource, ObservableSource<? extends R> pNext) {
        source = pSource;
        next = pNext;
    }

    @Override
    public void subscribeActual(final Observer<? super R> observer) {

        ConcatWithObserver<R> p = new ConcatWithObserver<R>(observer, next);
        // Downstream is told of the subscription before the Completable starts, so it can dispose
        // at any point.
        observer.onSubscribe(p);
        source.subscribe(p);
    }

    public static final class ConcatWithObserver<R> extends AtomicReference<Disposable> implements Observer<R>, CompletableObserver, Disposable {

        private static final long serialVersionUID = -8948264376121066672L;
        public final Observer<? super R> downstream;
        public ObservableSource<? extends R> next;

        public ConcatWithObserver(Observer<? super R> downstream, ObservableSource<? extends R> next) {
            this.next = next;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // replace swaps in the new upstream without disposing the previous one, which has
            // already completed; once disposed, any later upstream is disposed on arrival.
            DisposableHelper.replace(this, disposable);
        }

        @Override
        public void onNext(R value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable excp) {
            downstream.onError(excp);
        }


        @Override
        public void onComplete() {
            // next is cleared before subscribing so the source's own completion ends downstream
            // instead of resubscribing.
            ObservableSource<? extends R> p = next;
            if (p == null) {
                downstream.onComplete();
            } else {
                next = null;
                p.subscribe(this);
            }
        }

        @Override
        public void dispose() {
            // Disposes whichever upstream is current, Completable or source.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
