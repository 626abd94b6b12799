package app.notify.style;

import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.OnErrorEmptyTransformer;

import ja.b0_2;

public final class ObservableComposer {
    public static b0_2 applyTransform(OnErrorEmptyHelper helper, b0_2 source) {
        // null check on the helper instance
        helper.getClass();
        // A new transformer is built on every call. The helper contributes nothing beyond the null
        // check.
        return source.compose(new OnErrorEmptyTransformer(0));
    }
}
