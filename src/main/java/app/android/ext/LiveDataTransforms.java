package app.android.ext;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import f.l0_2;

import p.Function;

import tc.Intrinsics;

import wf.NotNull;

public final class LiveDataTransforms {

    @NotNull
    public static final LiveDataTransforms INSTANCE = new LiveDataTransforms();

    @l0_2
    @NotNull
    public final <X> LiveData<X> distinctUntilChanged(@NotNull LiveData<X> source) {
        Intrinsics.p(source, "source");
        // Each call builds a separate mediator, so two calls on the same source give unrelated
        // LiveData.
        MediatorLiveData result = new MediatorLiveData();
        result.s(source,new DistinctObserver(result));
        return result;
    }

    @l0_2
    @NotNull
    public final <X, Y> LiveData<Y> map(@NotNull LiveData<X> source, @NotNull Function<X, Y> mapFunction) {
        Intrinsics.p(source, "source");
        Intrinsics.p(mapFunction, "mapFunction");
        MediatorLiveData result = new MediatorLiveData();
        // mapFunction runs on every source change, even when the mapped value equals the previous
        // one.
        result.s(source, new MapObserver(result,mapFunction));
        return result;
    }

    @l0_2
    @NotNull
    public final <X, Y> LiveData<Y> switchMap(@NotNull LiveData<X> source, @NotNull Function<X, LiveData<Y>> switchMapFunction) {
        Intrinsics.p(source, "source");
        Intrinsics.p(switchMapFunction, "switchMapFunction");
        MediatorLiveData result = new MediatorLiveData();
        // The observer keeps the currently followed inner LiveData between source changes.
        result.s(source,new SwitchMapObserver(switchMapFunction,result));
        return result;
    }

}
