package app.rx.schedulers;

import ja.Flowable;
import ja.FlowableTransformer;
import xf.Publisher;

/**
 * Stateless bridge to RxSchedulers.applyNewThreadFlowable, so one instance can be shared freely.
 */
public final class NewThreadFlowableTransformer implements FlowableTransformer {
    @Override
    public final Publisher apply(Flowable upstream) {
        return RxSchedulers.applyNewThreadFlowable(upstream);
    }
}
