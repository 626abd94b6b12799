/*
 * FlowableTransformer that subscribes upstream on the computation scheduler and delivers items on
 * the Android main thread, through RxSchedulers.
 */
package app.rx.schedulers;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import org.reactivestreams.Publisher;

/**
 * Class: ComputationFlowableTransformer
 * 与 computationFlowable 等价的显式 FlowableTransformer。
 */
public final class ComputationFlowableTransformer implements FlowableTransformer {

    @Override
    public final Publisher apply(Flowable upstream) {
        return RxSchedulers.applyComputationFlowable(upstream);
    }
}
