/*
 * Checks the app's Rx helpers under Robolectric: the error-to-completion transformer, the
 * scheduler transformers, ConcatWithObservable and the type-filtered EventBus. Work delivered on
 * the main looper runs only when the test idles that looper. So those tests pump it, either in a
 * loop through awaitOnMain or once before asserting.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.rx.schedulers.EventBus;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.RxSchedulers;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's Rx transformers: errors that end a stream quietly, and where work and results run. */
@RunWith(RobolectricTestRunner.class)
public class RxTransformersTest {

    /**
     * Polls for at most 5 seconds. Each round waits 10 ms for the observer to terminate and then
     * runs whatever is queued on the paused main looper, where main-thread deliveries are posted.
     * It also returns on timeout, leaving the assertions to fail.
     */
    private static void awaitOnMain(TestObserver<?> observer) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (!observer.isTerminated() && System.currentTimeMillis() < end) {
            observer.await(10, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void errorsEndTheStreamWithoutAnErrorKeepingEarlierItems() {
        // Emits 1 and 2 and then fails. Both forms of the helper must turn that failure into a
        // plain completion without dropping the two items.
        Observable<Integer> failing = Observable.just(1, 2).concatWith(Observable.error(new IllegalStateException()));

        failing.compose(OnErrorEmptyHelper.INSTANCE.<Integer>onErrorEmptyTransformer()).test()
                .assertValues(1, 2).assertComplete().assertNoErrors();
        Observable.wrap(OnErrorEmptyHelper.onErrorEmpty(failing)).test()
                .assertValues(1, 2).assertComplete().assertNoErrors();
    }

    @Test
    public void ioWorkRunsOffTheMainThreadAndDeliversOnIt() throws InterruptedException {
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Looper> delivered = new AtomicReference<>();
        TestObserver<String> observer = Observable.fromCallable(() -> {
                    worker.set(Thread.currentThread());
                    return "done";
                })
                .compose(RxSchedulers.INSTANCE.<String>io2())
                .doOnNext(v -> delivered.set(Looper.myLooper()))
                .test();

        awaitOnMain(observer);
        observer.assertValue("done");
        // The callable ran on a thread other than the main looper's, while doOnNext ran with the
        // main looper as the current looper.
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
        assertSame(Looper.getMainLooper(), delivered.get());
    }

    @Test
    public void flowableTransformersKeepEveryItemInOrder() {
        TestSubscriber<Integer> subscriber = Flowable.range(1, 5)
                .compose(RxSchedulers.INSTANCE.<Integer>trampolineFlowableTransformer())
                .test();
        // Runs anything the transformer queued on the main looper before the five values and their
        // order are checked.
        ShadowLooper.idleMainLooper();
        subscriber.assertValues(1, 2, 3, 4, 5).assertComplete();
    }

    @Test
    public void concatWithRunsTheCompletableFirstAndStopsOnItsError() {
        List<String> order = new ArrayList<>();
        Completable first = Completable.fromAction(() -> order.add("first"));
        new ConcatWithObservable<>(first, Observable.fromCallable(() -> {
            order.add("next");
            return "value";
        })).test().assertValue("value").assertComplete();
        // The action's entry comes before the callable's, so the completable finished before the
        // observable was subscribed.
        assertEquals(Arrays.asList("first", "next"), order);

        // A failing completable ends the stream with its own error, and "never" is not emitted.
        new ConcatWithObservable<>(Completable.error(new IllegalStateException("boom")), Observable.just("never"))
                .test().assertNoValues().assertError(IllegalStateException.class);
    }

    @Test
    public void eventBusDeliversPostedEventsByTypeToCurrentSubscribers() {
        EventBus.INSTANCE.post("before");
        TestObserver<String> strings = EventBus.INSTANCE.observeType(String.class).test();
        TestObserver<Integer> numbers = EventBus.INSTANCE.observeType(Integer.class).test();

        EventBus.INSTANCE.post("after");
        EventBus.INSTANCE.post(7);

        // "before" was posted while nothing was subscribed and is not replayed, so strings holds
        // only "after". The Integer 7 reaches only numbers.
        strings.assertValue("after");
        numbers.assertValue(7);
        // EventBus.INSTANCE outlives this test, so both subscriptions are dropped here.
        strings.dispose();
        numbers.dispose();
    }
}
