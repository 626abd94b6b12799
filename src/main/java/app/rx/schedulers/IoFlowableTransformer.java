/*
 * FlowableTransformer through RxSchedulers.scheduleIoFlowable: it subscribes on io and observes on
 * the main thread.
 */
package app.rx.schedulers;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import org.reactivestreams.Publisher;

public final class IoFlowableTransformer implements FlowableTransformer {
    @Override
    public final Publisher apply(Flowable upstream) {
        return RxSchedulers.applyIoFlowable(upstream);
    }
}
