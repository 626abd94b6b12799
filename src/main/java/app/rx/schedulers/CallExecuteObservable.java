/*
 * Synchronous counterpart of the enqueue variant. Each subscription clones the Retrofit call and
 * runs it with execute on the subscribing thread, then emits the Response and completes.
 * CallExecuteDisposable lets the subscriber cancel the clone. The disposed flag is checked again
 * after execute returns and between onNext and onComplete, so nothing is signalled after disposal.
 */
package app.rx.schedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public final class CallExecuteObservable<T> extends Observable<Response<T>> {

    @NotNull
    public final Call<T> originalCall;

    @Override
    public void subscribeActual(@NotNull Observer<? super Response<T>> observer) {
        Call<T> call = this.originalCall.clone();
        CallExecuteObservable.CallExecuteDisposable disposable = new CallExecuteObservable.CallExecuteDisposable(call);
        observer.onSubscribe(disposable);
        // If the subscriber disposed inside onSubscribe, the request is never executed.
        if (!disposable.isDisposed()) {
            boolean terminated = false;

            try {
                Response<T> response = call.execute();
                if (!disposable.isDisposed()) {
                    Intrinsics.checkNotNull(response);
                    observer.onNext(response);
                }

                if (!disposable.isDisposed()) {
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable e) {
                // Fatal errors are rethrown at once. An error thrown from onComplete, when
                // terminated is already true, goes to RxJavaPlugins. An error thrown by onError
                // itself is combined with the original in a CompositeException.
                Exceptions.throwIfFatal(e);
                if (terminated) {
                    RxJavaPlugins.onError(e);
                } else if (!disposable.isDisposed()) {
                    try {
                        observer.onError(e);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        RxJavaPlugins.onError(new CompositeException(e, inner));
                    }
                }
            }

        }
    }

    public CallExecuteObservable(@NotNull Call<T> originalCall) {
        super();
        this.originalCall = originalCall;
    }

    public static final class CallExecuteDisposable implements Disposable {
        public volatile boolean disposed;
        @NotNull
        public final Call<?> call;

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void dispose() {
            // The flag is volatile so a dispose from another thread is seen by the thread blocked
            // in execute. Cancelling makes that execute fail, and the catch then drops the failure
            // because disposed is true.
            this.disposed = true;
            this.call.cancel();
        }


        public CallExecuteDisposable(@NotNull Call<?> call) {
            super();
            this.call = call;
        }
    }
}
