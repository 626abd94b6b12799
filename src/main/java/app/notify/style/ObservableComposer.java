package app.notify.style;

import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.OnErrorEmptyTransformer;

import io.reactivex.Observable;

public final class ObservableComposer {
    public static Observable applyTransform(OnErrorEmptyHelper helper, Observable source) {
        // null check on the helper instance
        helper.getClass();
        // A new transformer is built on every call. The helper contributes nothing beyond the null
        // check.
        return source.compose(new OnErrorEmptyTransformer());
    }
}
