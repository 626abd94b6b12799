/*
 * Turns a Retrofit Call into an RxJava Observable that runs the request asynchronously through
 * Call.enqueue, emits the one Response, then completes. Each subscription clones the call and
 * pairs the clone with a CallEnqueueObserver. That object is both the Disposable handed to the
 * subscriber and the Retrofit callback. Disposing sets a volatile flag and cancels the clone, and
 * the callbacks check that flag, or the call's canceled state, so they stay silent after disposal.
 * Errors that can no longer reach the observer, such as one thrown from onComplete, go to
 * RxJavaPlugins.onError.
 */
package app.rx.schedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallEnqueueObservable<T> extends Observable<Response<T>> {

    @NotNull
    public final Call<T> originalCall;

    @Override
    public void subscribeActual(@NotNull Observer<? super Response<T>> observer) {
        // Cloning gives every subscriber its own request, because a Retrofit Call can run only
        // once; originalCall itself is never run.
        Call<T> call = this.originalCall.clone();
        CallEnqueueObservable.CallEnqueueObserver<T> callback = new CallEnqueueObservable.CallEnqueueObserver<>(call, observer);
        // onSubscribe comes before enqueue so the subscriber can dispose synchronously, and in
        // that case no request is ever sent.
        observer.onSubscribe(callback);
        if (!callback.isDisposed()) {
            call.enqueue(callback);
        }

    }

    public CallEnqueueObservable(@NotNull Call<T> originalCall) {
        super();
        this.originalCall = originalCall;
    }

    public static final class CallEnqueueObserver<T> implements Disposable, Callback<T> {


        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
            if (!this.disposed) {
                try {
                    this.observer.onNext(response);
                    if (!this.disposed) {
                        // terminated is set before onComplete. An exception thrown from onComplete
                        // is then treated as arriving after termination and sent to RxJavaPlugins,
                        // not delivered as a second terminal onError.
                        this.terminated = true;
                        this.observer.onComplete();
                    }
                } catch (Throwable e) {
                    if (this.terminated) {
                        RxJavaPlugins.onError(e);
                    } else {
                        // An exception from onNext reaches onError only if the subscriber has not
                        // disposed. If onError itself throws, throwIfFatal rethrows fatal errors
                        // such as VirtualMachineError, and anything else is merged with the first
                        // error in a CompositeException.
                        if (!this.disposed) {
                            try {
                                this.observer.onError(e);
                            } catch (Throwable inner) {
                                Exceptions.throwIfFatal(inner);
                                RxJavaPlugins.onError(new CompositeException(e, inner));
                            }
                        }
                    }
                }

            }

        }

        @Override
        public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
            // A canceled call means dispose has run, so the failure is dropped rather than
            // reported to a subscriber that has already left.
            if (!call.isCanceled()) {
                try {
                    this.observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }

        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        public volatile boolean disposed;
        public boolean terminated;
        public final boolean getTerminated() {
            return this.terminated;
        }

        public final void setTerminated(boolean terminated) {
            this.terminated = terminated;
        }

        @NotNull
        public final Call<?> call;
        @NotNull
        public final Observer<? super Response<T>> observer;

        public CallEnqueueObserver(@NotNull Call<?> call, @NotNull Observer<? super Response<T>> observer) {
            super();
            this.call = call;
            this.observer = observer;
        }
    }
}
