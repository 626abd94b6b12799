/*
 * Turns an Observable's error into a normal completion: items emitted before the error pass
 * through, then the stream ends without an error signal. The transformer and applyOnErrorEmpty
 * both lead to onErrorEmpty.
 */
package app.rx.schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OnErrorEmptyHelper {

    @NotNull
    public static final OnErrorEmptyHelper INSTANCE = new OnErrorEmptyHelper();

    public static final ObservableSource onErrorEmpty(Observable its) {
        Intrinsics.checkNotNullParameter(its, "it");
        return its.onErrorResumeNext(Observable.empty());
    }

    @NotNull
    public final <T> ObservableTransformer<T, T> onErrorEmptyTransformer() {
        return new OnErrorEmptyTransformer();
    }

    public static ObservableSource applyOnErrorEmpty(Observable it) {
        return onErrorEmpty(it);
    }
}
