/*
 * ObservableTransformer that resumes with an empty Observable on error, so subscribers see
 * completion instead of the error.
 */
package app.rx.schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class OnErrorEmptyTransformer implements ObservableTransformer {
    @Override
    public final ObservableSource apply(Observable upstream) {
        return OnErrorEmptyHelper.applyOnErrorEmpty(upstream);
    }
}
