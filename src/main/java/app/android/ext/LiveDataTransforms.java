/*
 * Builds derived LiveData by attaching one observer to a new MediatorLiveData. DistinctObserver
 * drops repeated values, MapObserver transforms them, and SwitchMapObserver swaps inner sources.
 * The result only receives source values while it has active observers, since MediatorLiveData
 * subscribes to its sources only then.
 */
package app.android.ext;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import androidx.annotation.MainThread;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LiveDataTransforms {

    @NotNull
    public static final LiveDataTransforms INSTANCE = new LiveDataTransforms();

    /**
     * The first source value is always emitted; after that, only values that differ from the
     * result's current one are emitted.
     */
    @MainThread
    @NotNull
    public final <X> LiveData<X> distinctUntilChanged(@NotNull LiveData<X> source) {
        Intrinsics.checkNotNullParameter(source, "source");
        MediatorLiveData result = new MediatorLiveData();
        result.addSource(source,new DistinctObserver(result));
        return result;
    }

    /**
     * Each source value is passed through mapFunction and set on the result.
     */
    @MainThread
    @NotNull
    public final <X, Y> LiveData<Y> map(@NotNull LiveData<X> source, @NotNull Function<X, Y> mapFunction) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(mapFunction, "mapFunction");
        MediatorLiveData result = new MediatorLiveData();
        result.addSource(source, new MapObserver(result, (Function) mapFunction));
        return result;
    }

    /**
     * Each source value selects an inner LiveData, and that inner LiveData's values are forwarded
     * into the result.
     */
    @MainThread
    @NotNull
    public final <X, Y> LiveData<Y> switchMap(@NotNull LiveData<X> source, @NotNull Function<X, LiveData<Y>> switchMapFunction) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(switchMapFunction, "switchMapFunction");
        MediatorLiveData result = new MediatorLiveData();
        result.addSource(source, new SwitchMapObserver((Function) switchMapFunction, result));
        return result;
    }

}
