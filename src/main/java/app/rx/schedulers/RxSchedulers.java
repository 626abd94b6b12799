/*
 * Builds RxJava transformers that choose the scheduler upstream subscribes on and deliver results
 * on AndroidSchedulers.mainThread(). Observable variants are lambdas over subscribeAndObserve.
 * Flowable variants are separate transformer classes that go through the apply* bridges into the
 * schedule* methods. observeOnOnly changes delivery alone. The instance methods are reached
 * through the shared INSTANCE.
 */
package app.rx.schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;


import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import org.reactivestreams.Publisher;

/**
 * Class: RxSchedulers
 * RxJava 线程调度相关扩展的统一入口。
 * <p>
 * 约定：
 * 1. subscribeOn 使用指定 Scheduler。
 * 2. observeOn 统一回到主线程。
 */
public final class RxSchedulers {

    @NotNull
    public static final RxSchedulers INSTANCE = new RxSchedulers();

    /**
     * The scheduler is fetched once when the transformer is built and reused for each upstream it
     * is applied to.
     */
    @NotNull
    public final <T> ObservableTransformer<T, T> computation2() {
        final Scheduler computation = Schedulers.computation();
        return upstream -> subscribeAndObserve(computation, upstream);
    }

    public static ObservableSource applyObserveOn(Observable it) {
        return observeOnOnly(it);
    }

    @NotNull
    public final <T> ObservableTransformer<T, T> io2() {
        final Scheduler io = Schedulers.io();
        return upstream -> subscribeAndObserve(io, upstream);
    }

    /**
     * Schedulers.newThread creates a fresh thread for each worker, so each subscription gets its
     * own thread.
     */
    @NotNull
    public final <T> ObservableTransformer<T, T> newThread2() {
        final Scheduler newThread = Schedulers.newThread();
        return upstream -> subscribeAndObserve(newThread, upstream);
    }

    /**
     * Trampoline queues the subscription on the subscribing thread itself, so only delivery moves
     * to the main thread.
     */
    @NotNull
    public final <T> ObservableTransformer<T, T> trampoline2() {
        final Scheduler trampoline = Schedulers.trampoline();
        return upstream -> subscribeAndObserve(trampoline, upstream);
    }

    /**
     * 在 computation 线程执行上游工作，并在 AndroidSchedulers.mainThread() 回主线程。
     */
    @NotNull
    public final <T> FlowableTransformer<T, T> computationFlowable() {
        return new ComputationFlowableTransformer();
    }

    /**
     * 在 io 线程执行上游工作，并在 AndroidSchedulers.mainThread() 回主线程。
     */
    @NotNull
    public final <T> FlowableTransformer<T, T> ioFlowable() {
        return new IoFlowableTransformer();
    }

    /**
     * 在 newThread 线程执行上游工作，并在 AndroidSchedulers.mainThread() 回主线程。
     */
    @NotNull
    public final <T> FlowableTransformer<T, T> newThreadFlowable() {
        return new NewThreadFlowableTransformer();
    }

    /**
     * 仅把结果切回主线程，不改变上游执行线程。
     */
    @NotNull
    public final <T> ObservableTransformer<T, T> observeOnObservable() {
        return new ObserveOnTransformer();
    }

    /**
     * 指定上游订阅线程，并统一在主线程观察结果。
     *
     * @param scheduler 订阅时使用的 Scheduler。
     */
    public final <T> ObservableTransformer<T, T> subscribeOnScheduler(Scheduler scheduler) {
        // Any Scheduler fits here; for example, Schedulers.single() runs upstream on one shared
        // background thread.
        return upstream -> subscribeAndObserve(scheduler, upstream);
    }

    /**
     * 在 trampoline 线程执行上游工作，并在 AndroidSchedulers.mainThread() 回主线程。
     */
    @NotNull
    public final <T> FlowableTransformer<T, T> trampolineFlowableTransformer() {
        return new TrampolineFlowableTransformer();
    }

    /**
     * observeOn comes last so that every operator and subscriber further downstream runs on the
     * scheduler from AndroidSchedulers.mainThread().
     */
    public static final ObservableSource subscribeAndObserve(Scheduler scheduler, Observable observable) {
        // subscribeOn decides where subscription and upstream emission start, wherever it sits in
        // the chain.
        return observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Bridges called by the Flowable transformer classes; each forwards unchanged to its schedule*
     * method.
     */
    public static Publisher applyTrampolineFlowable(Flowable it) {
        return trampolineFlowable(it);
    }

    public static Publisher applyNewThreadFlowable(Flowable it) {
        return scheduleNewThreadFlowable(it);
    }

    public static Publisher applyComputationFlowable(Flowable it) {
        return scheduleComputationFlowable(it);
    }

    public static Publisher applyIoFlowable(Flowable it) {
        return scheduleIoFlowable(it);
    }

    /**
     * The four Flowable variants differ only in the scheduler passed to m6; m4 always receives
     * AndroidSchedulers.mainThread().
     */
    public static final Publisher scheduleComputationFlowable(Flowable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        // The computation pool has a fixed size tied to CPU count, so blocking work here can stall
        // other computation tasks.
        return upstream
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static final Publisher scheduleIoFlowable(Flowable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        // The io scheduler grows its pool as needed, which suits blocking calls.
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static final Publisher scheduleNewThreadFlowable(Flowable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * subscribeOn is untouched, so upstream runs on the subscribing thread unless upstream set its
     * own scheduler.
     */
    public static final ObservableSource observeOnOnly(Observable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribing on trampoline keeps upstream on the subscribing thread; only emissions are
     * handed to the main thread.
     */
    public static final Publisher trampolineFlowable(Flowable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
