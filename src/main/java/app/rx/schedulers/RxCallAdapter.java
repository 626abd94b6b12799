/*
 * Retrofit CallAdapter that turns a Call into the RxJava type its flags select. adapt builds the
 * chain in fixed steps: a synchronous or asynchronous call observable, then an optional
 * ResultObservable or BodyObservable wrapper (isResult wins if both flags are set). Next come an
 * optional subscribeOn and a step that turns every error into plain completion. Last is a
 * conversion whose flags are checked in the order Flowable, Single, Maybe, Completable, with
 * Observable as the fallback.
 */
package app.rx.schedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.lang.reflect.Type;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class RxCallAdapter<R extends Object> implements CallAdapter<R, Object> {
    @NotNull
    public final Type responseType;
    @Nullable
    public final Scheduler scheduler;
    public final boolean isAsync;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    @Override
    @NotNull
    public Object adapt(@NotNull Call<R> call) {
        Object observable;
        if (this.isAsync) {
            observable = new CallEnqueueObservable<>(call);
        } else {
            observable = new CallExecuteObservable<>(call);
        }

        if (this.isResult) {
            observable = new ResultObservable((Observable) observable);
        } else if (this.isBody) {
            observable = new BodyObservable((Observable) observable);
        }

        if (this.scheduler != null) {
            // subscribeOn moves where subscription happens, and so, for the execute variant, the
            // thread on which the blocking request runs.
            observable = ((Observable) observable).subscribeOn(this.scheduler);
        }

        // Resuming with an empty source swallows every upstream error, so subscribers see
        // completion with no item instead of onError.
        Observable resumed = ((Observable) observable).onErrorResumeNext(Observable.empty());
        observable = resumed;
        if (this.isFlowable) {
            // LATEST keeps only the newest item when the subscriber has not requested more.
            Flowable flowable = ((Observable) observable).toFlowable(BackpressureStrategy.LATEST);
            return flowable;
        } else if (this.isSingle) {
            // Because errors were turned into empty completion, a failed request reaches a Single
            // as NoSuchElementException from singleOrError, not as the original error.
            Single single = ((Observable) observable).singleOrError();
            return single;
        } else {
            Object invoke;
            if (this.isMaybe) {
                // An empty stream completes the Maybe without a value.
                Maybe maybe = ((Observable) observable).singleElement();
                invoke = maybe;
            } else if (this.isCompletable) {
                invoke = ((Observable) observable).ignoreElements();
            } else {
                // onAssembly applies any global RxJavaPlugins assembly hook to the plain
                // Observable before it is returned.
                invoke = RxJavaPlugins.onAssembly((Observable) observable);
            }

            Intrinsics.checkNotNull(invoke);
            return invoke;
        }
    }

    @Override
    @NotNull
    public Type responseType() {
        return this.responseType;
    }

    public RxCallAdapter(@NotNull Type responseType, @Nullable Scheduler scheduler, boolean isAsync, boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        super();
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }
}
