/*
 * Process-wide publish/subscribe channel built on one static PublishSubject. post pushes an object
 * to every current subscriber, and subscribers that join later miss earlier posts. observeType
 * passes on only the instances of the given class, cast to it.
 */
package app.rx.schedulers;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import org.jetbrains.annotations.NotNull;

public final class EventBus {

    public final void post(@NotNull Object o) {
        subject.onNext(o);
    }

    @NotNull
    public final <T> Observable<T> observeType(@NotNull Class<T> eventType) {
        Observable<T> ob = subject.ofType(eventType);
        return ob;
    }

    @NotNull
    public final static Subject<Object> subject;

    public EventBus() {
    }

    @NotNull
    public final static EventBus INSTANCE;

    static {
        EventBus object = new EventBus();
        INSTANCE = object;
        PublishSubject<Object> ps = PublishSubject.create();
        subject = ps;
    }
}
