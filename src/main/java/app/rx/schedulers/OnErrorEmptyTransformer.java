package app.rx.schedulers;

import ja.Observable;
import ja.ObservableSource;
import ja.ObservableTransformer;

/**
 * Stateless bridge to OnErrorEmptyHelper.applyOnErrorEmpty.
 */
public final class OnErrorEmptyTransformer implements ObservableTransformer {
    @Override
    public final ObservableSource apply(Observable upstream) {
        return OnErrorEmptyHelper.applyOnErrorEmpty(upstream);
    }
}
