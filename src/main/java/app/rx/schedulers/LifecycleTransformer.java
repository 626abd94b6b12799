package app.rx.schedulers;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.annotation.CheckResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ties an Observable to an Android lifecycle: upstream values reach subscribers only while the
 * owner is at least STARTED, and upstream is disposed when the owner is destroyed. apply
 * subscribes to upstream itself and returns an internal PublishSubject as the new source. Only the
 * most recent value is kept, so values that arrive while inactive collapse into one delivery on
 * the next activation. apply and the upstream callbacks insist on the main thread, and the shared
 * fields have no synchronization.
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>, LifecycleObserver {

    @NotNull
    public static final LifecycleTransformer.Companion companion = new LifecycleTransformer.Companion();

    @Override
    @CheckResult
    @NotNull
    public ObservableSource<T> apply(@NotNull Observable<T> upstream) {
        this.checkMainThread();
        // An owner that is already DESTROYED gets an empty Observable, and neither a lifecycle
        // observer nor an upstream subscription is created.
        if (this.lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            // Registering is what makes onStateChange run; until it does, active stays false and
            // no value is delivered.
            this.lifecycleOwner.getLifecycle().addObserver(this);
            upstream.subscribe(new Observer<T>() {

                @Override
                public void onComplete() {
                    LifecycleTransformer.this.checkMainThread();
                    Disposable current = LifecycleTransformer.this.disposable;
                    Intrinsics.checkNotNull(current);
                    if (!current.isDisposed()) {
                        // Completion and errors are forwarded at once, whether or not the owner is
                        // started, as long as upstream has not been disposed by destruction.
                        LifecycleTransformer.this.subject.onComplete();
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    LifecycleTransformer.this.checkMainThread();
                    Disposable current = LifecycleTransformer.this.disposable;
                    Intrinsics.checkNotNull(current);
                    if (!current.isDisposed()) {
                        LifecycleTransformer.this.subject.onError(e);
                    }
                }

                @Override
                public void onNext(@NotNull T t) {
                    LifecycleTransformer.this.checkMainThread();
                    // Raising sequence marks a new value as not yet sent. Example: from -1, three
                    // values arriving while stopped take sequence to 2. On start, dispatchLatest
                    // emits only the third value and sets lastDispatched to 2.
                    LifecycleTransformer.this.sequence++;
                    LifecycleTransformer.this.latestValue = t;
                    LifecycleTransformer.this.dispatchLatest();
                }

                @Override
                public void onSubscribe(@NotNull Disposable d) {
                    LifecycleTransformer.this.checkMainThread();
                    LifecycleTransformer.this.disposable = d;
                }
            });
            return this.subject;
        } else {
            Observable<T> empty = Observable.empty();
            return empty;
        }
    }

    /**
     * Only a real change of active triggers a dispatch, and a change to false dispatches nothing,
     * because dispatchLatest requires active.
     */
    private final void setActive(boolean active) {
        if (active != this.active) {
            this.active = active;
            this.dispatchLatest();
        }

    }

    public final void checkMainThread() {
        if (!companion.isOnMainThread()) {
            throw new IllegalStateException("You should not use the Live Transformer at a background thread.");
        }
    }

    // Emits the latest value only once per new value and only while active and at least STARTED.
    public final void dispatchLatest() {
        if (this.active && LifecycleTransformer.companion.isAtLeastStarted(this.lifecycleOwner.getLifecycle().getCurrentState()) && this.lastDispatched < this.sequence) {
            this.lastDispatched = this.sequence;
            // lastDispatched has already advanced here, so a value found with upstream disposed is
            // consumed without being emitted.
            if (this.disposable != null) {
                Disposable current = this.disposable;
                Intrinsics.checkNotNull(current);
                if (!current.isDisposed()) {
                    PublishSubject<T> target = this.subject;
                    T latest = this.latestValue;
                    Intrinsics.checkNotNull(latest);
                    target.onNext(latest);
                }
            }
        }

    }

    /**
     * Runs on every lifecycle event. On DESTROYED it disposes upstream once and unregisters, which
     * ends all further callbacks. In any other state it recomputes active; for example, ON_STOP
     * leaves the state at CREATED, so active becomes false and delivery pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public final void onStateChange$app_release() {
        if (this.lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            if (this.disposable != null) {
                Disposable current = this.disposable;
                Intrinsics.checkNotNull(current);
                if (!current.isDisposed()) {
                    current = this.disposable;
                    Intrinsics.checkNotNull(current);
                    current.dispose();
                }
            }

            this.lifecycleOwner.getLifecycle().removeObserver(this);
        } else {
            this.setActive(LifecycleTransformer.companion.isAtLeastStarted(this.lifecycleOwner.getLifecycle().getCurrentState()));
        }

    }


    public boolean active;
    @Nullable
    public Disposable disposable;
    @Nullable
    public T latestValue;

    @NotNull
    public final PublishSubject<T> subject;
    /**
     * Both counters start at -1, so the first value (sequence 0) counts as new and none counts as
     * delivered before it.
     */
    public int sequence;
    public int lastDispatched;

    public LifecycleTransformer(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        PublishSubject<T> created = PublishSubject.create();
        this.subject = created;
        this.sequence = -1;
        this.lastDispatched = -1;
    }

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    public static final class Companion {
        @NotNull
        public final <T> ObservableTransformer<T, T> create(@NotNull LifecycleOwner owner) {
            return new LifecycleTransformer<>(owner);
        }

        /**
         * True for STARTED and RESUMED; false for INITIALIZED, CREATED and DESTROYED.
         */
        public final boolean isAtLeastStarted(@NotNull Lifecycle.State state) {
            return state.isAtLeast(Lifecycle.State.STARTED);
        }

        public final boolean isOnMainThread() {
            // Compares threads, so this is true only when running on the main looper's thread.
            return Looper.getMainLooper().getThread() == Thread.currentThread();
        }


    }
}
