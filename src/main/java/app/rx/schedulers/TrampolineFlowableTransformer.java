package app.rx.schedulers;

import ja.Flowable;
import ja.FlowableTransformer;
import xf.Publisher;

/**
 * Stateless bridge to RxSchedulers.applyTrampolineFlowable, so one instance can be shared freely.
 */
public final class TrampolineFlowableTransformer implements FlowableTransformer {
    @Override
    public final Publisher apply(Flowable upstream) {
        return RxSchedulers.applyTrampolineFlowable(upstream);
    }
}
