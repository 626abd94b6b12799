/*
 * FlowableTransformer through RxSchedulers.scheduleNewThreadFlowable: it subscribes on newThread
 * and observes on the main thread.
 */
package app.rx.schedulers;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import org.reactivestreams.Publisher;

public final class NewThreadFlowableTransformer implements FlowableTransformer {
    @Override
    public final Publisher apply(Flowable upstream) {
        return RxSchedulers.applyNewThreadFlowable(upstream);
    }
}
