package app.rx.schedulers;

import ja.Flowable;
import ja.FlowableTransformer;
import xf.Publisher;

/**
 * Stateless bridge to RxSchedulers.applyIoFlowable, so one instance can serve any number of
 * streams.
 */
public final class IoFlowableTransformer implements FlowableTransformer {
    @Override
    public final Publisher apply(Flowable upstream) {
        return RxSchedulers.applyIoFlowable(upstream);
    }
}
