/*
 * Backs the city search screens: it loads a fixed top-city list into LiveData and turns typed text
 * into streams of HotCity lists. Two PublishSubjects receive non-blank text from
 * cacheCityCompleteQuery and cacheSearchQuery, and getLoadCityCompleteCitys and
 * getLoadCitySearchCitys each debounce one subject, query the locate repository and map the result
 * into HotCity lists. Only loadCities subscriptions are kept in the CompositeDisposable that
 * onCleared disposes; the streams from the two getters are subscribed, and disposed, by the
 * caller. Because the subjects do not replay, text sent before a caller subscribes is lost.
 */
package app.city;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.notify.style.ObservableComposer;
import app.prefs.AppSettings;
import app.repository.LocateRepository;
import app.repository.WeatherRepository;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.RxSchedulers;

import com.altetix.weather.forecast.live.widget.model.HotCity;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@HiltViewModel
public final class MapSearchViewModel extends AndroidViewModel {
    /**
     * Feeds the autocomplete stream; a PublishSubject delivers only to observers subscribed at the
     * moment of onNext.
     */
    public final PublishSubject<String> query;
    /**
     * Feeds the full-search stream, with the same no-replay behaviour as query.
     */
    public final PublishSubject<String> searchKeyword;
    /**
     * Holds only the subscriptions made by loadCities.
     */
    public final CompositeDisposable disposables;
    public final WeatherRepository apiRepository;
    public final LocateRepository locateRepository;
    public final MutableLiveData<Resource<List<LocListBean>>> resourceLiveData = new MutableLiveData<>();
    /**
     * The same object as resourceLiveData, typed as read-only LiveData for observers.
     */
    public final LiveData<Resource<List<LocListBean>>> resources = resourceLiveData;

    @Inject
    public MapSearchViewModel(@NotNull Application application, @NotNull WeatherRepository apiRepository, @NotNull LocateRepository locateRepository) {
        super(application);
        this.apiRepository = apiRepository;
        this.locateRepository = locateRepository;
        query = PublishSubject.create();
        searchKeyword = PublishSubject.create();
        disposables = new CompositeDisposable();
    }

    @NotNull
    public final WeatherRepository getApiRepository() {
        return apiRepository;
    }

    @NotNull
    public final LocateRepository getLocateRepository() {
        return locateRepository;
    }

    @NotNull
    public final LiveData<Resource<List<LocListBean>>> getResources() {
        return resources;
    }

    @Override
    public void onCleared() {
        // Disposing cancels any loadCities request still running; after this a CompositeDisposable
        // disposes anything added to it at once.
        disposables.dispose();
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public final void loadCities() {
        // Requests 50 top cities; each call starts a new request and adds another subscription.
        Observable<Resource<List<LocListBean>>> listObservable = apiRepository.fetchTopCities(50);

        listObservable = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, listObservable)
                .compose(RxSchedulers.INSTANCE.io2());

        addDisposable(listObservable.subscribe(new Consumer<Resource<List<LocListBean>>>() {
            @Override
            public void accept(Resource<List<LocListBean>> listResource) {
                // postValue is used because it may be called off the main thread; if several
                // values arrive before the main thread runs, observers see only the last.
                resourceLiveData.postValue(listResource);
            }
        }));
    }

    public final void selectCity(@NotNull CityBean cityModel) {
        locateRepository.addCity(cityModel);
    }

    public final void saveKey(@NotNull String key) {
        AppSettings.INSTANCE.setPagerPosition(key);
    }

    public final void cacheCityCompleteQuery(@Nullable String query) {
        if (query != null) {
            // Blank input is dropped by comparing the trimmed text with an empty string, e.g.
            // three spaces are ignored while " Paris " is passed on untrimmed.
            if (!Intrinsics.areEqual(query.trim().toString(), "")) {
                this.query.onNext(query);
            }
        }
    }

    public final void cacheSearchQuery(@Nullable String query) {
        if (query != null) {
            if (!Intrinsics.areEqual(query.trim().toString(), "")) {
                this.searchKeyword.onNext(query);
            }
        }
    }

    @NotNull
    public final Observable<List<HotCity>> getLoadCityCompleteCitys() {
        // Only the last text after 400 ms without new input is searched, e.g. "Par" then "Paris"
        // typed quickly searches "Paris" alone; distinctUntilChanged then skips a value equal to
        // the one just searched.
        Observable<String> distinctUntilChanged = this.query.debounce(400, TimeUnit.MILLISECONDS).distinctUntilChanged();
        Function1<String, ObservableSource<? extends List<? extends CityBean>>> function = new Function1<String, ObservableSource<? extends List<? extends CityBean>>>() {
            @Override
            public final ObservableSource<? extends List<CityBean>> invoke(@NotNull String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Observable<List<CityBean>> searchResult = locateRepository.completeCities(it);
                return ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, searchResult);
            }
        };
        // flatMap keeps every earlier request alive, so results for an older query can arrive
        // after those for a newer one.
        Observable observable = distinctUntilChanged.flatMap(new Function<String, ObservableSource<? extends List<? extends CityBean>>>() {
            @Override
            public ObservableSource<? extends List<? extends CityBean>> apply(String p0) {
                return function.invoke(p0);
            }
        });

        // CompleteCityMapper turns each CityBean list from the repository into the HotCity list
        // the caller receives.
        Function1<List<CityBean>, List<HotCity>> function1 = CompleteCityMapper.instance;

        Observable<List<HotCity>> list = observable.map(new Function<List<CityBean>, List<HotCity>>() {
            @Override
            public List<HotCity> apply(List<CityBean> p0) {
                return function1.invoke(p0);
            }
        });
        // The scheduler transform is applied to the whole chain, the debounced subject included.
        list = list.compose(RxSchedulers.INSTANCE.io2());
        Intrinsics.checkNotNullExpressionValue(list, "compose(...)");
        return list;
    }

    @NotNull
    public final Observable<List<HotCity>> getLoadCitySearchCitys() {
        // Same 400 ms debounce and duplicate filter as the autocomplete stream, applied to the
        // search keywords.
        Observable<String> distinctUntilChanged = this.searchKeyword.debounce(400, TimeUnit.MILLISECONDS).distinctUntilChanged();
        Function1<String, ObservableSource<? extends List<? extends CityBean>>> function =
                new Function1<String, ObservableSource<? extends List<? extends CityBean>>>() {
                    @Override
                    public final ObservableSource<? extends List<CityBean>> invoke(@NotNull String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Uses searchCities rather than completeCities; the rest of the chain
                        // matches the autocomplete stream.
                        Observable<List<CityBean>> cityBeanObservable = locateRepository.searchCities(it);
                        Observable<List<CityBean>> compose = ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, cityBeanObservable);
                        return compose;
                    }
                };

        // As above, flatMap lets overlapping searches emit out of order.
        Observable observable = distinctUntilChanged.flatMap(new Function<String, ObservableSource<? extends List<? extends CityBean>>>() {
            @Override
            public ObservableSource<? extends List<? extends CityBean>> apply(String p0) {
                return function.invoke(p0);
            }
        });

        // SearchCityMapper, not CompleteCityMapper, converts results on this stream.
        Function1<List<CityBean>, List<HotCity>> function1 = SearchCityMapper.instance;

        Observable<List<HotCity>> list = observable.map(new Function<List<CityBean>, List<HotCity>>() {
            @Override
            public List<HotCity> apply(List<CityBean> p0) {
                return function1.invoke(p0);
            }
        });

        list = list.compose(RxSchedulers.INSTANCE.io2());
        Intrinsics.checkNotNullExpressionValue(list, "compose(...)");
        return list;
    }

}
