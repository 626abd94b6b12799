/*
 * Runs a Completable and, once it completes, switches to a Publisher whose items, error and
 * completion are relayed downstream; an error from the Completable ends the stream without
 * subscribing to the Publisher. ConcatWithSubscriber plays every role: Completable observer,
 * subscriber of the Publisher, and the Subscription given downstream. Requests made while the
 * Completable runs are kept in requested and passed on once the Publisher subscribes.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ConcatWithFlowable<R> extends Flowable<R> {


    public final CompletableSource source;

    public final Publisher<? extends R> next;

    public ConcatWithFlowable(CompletableSource pSource, Publisher<? extends R> pNext) {
        source = pSource;
        next = pNext;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> observer) {
        source.subscribe(new ConcatWithSubscriber<R>(observer, next));
    }

    public static final class ConcatWithSubscriber<R> extends AtomicReference<Subscription>
            implements FlowableSubscriber<R>, CompletableObserver, Subscription {

        private static final long serialVersionUID = -8948264376121066672L;

        public final Subscriber<? super R> downstream;

        public Publisher<? extends R> next;

        public Disposable upstream;

        public final AtomicLong requested;


        public ConcatWithSubscriber(Subscriber<? super R> downstream, Publisher<? extends R> next) {
            this.downstream = downstream;
            this.next = next;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(Subscription s) {
            // deferredSetOnce stores s only once and requests the amount gathered so far, e.g. 5
            // requested during the Completable are asked of s now.
            SubscriptionHelper.deferredSetOnce(this, requested, s);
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
            // Called first when the Completable completes, which switches to next, and again when
            // next completes; clearing next before subscribing makes that second call finish
            // downstream.
            Publisher<? extends R> p = next;
            if (p == null) {
                downstream.onComplete();
            } else {
                next = null;
                p.subscribe(this);
            }
        }

        @Override
        public void onSubscribe(Disposable pUpstream) {
            if (DisposableHelper.validate(upstream, pUpstream)) {
                upstream = pUpstream;
                // Downstream gets its Subscription as soon as the Completable subscribes, so it
                // can request and cancel before the Publisher exists.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(this, requested, n);
        }

        @Override
        public void cancel() {
            // Cancels both stages: the Completable, and the Publisher's subscription or one set
            // later.
            upstream.dispose();
            SubscriptionHelper.cancel(this);
        }
    }
}
