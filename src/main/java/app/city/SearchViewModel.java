/*
 * Backs city search: text from onCompleteQueryChanged and onSearchQueryChanged goes into two
 * PublishSubjects, and loadCityCompleteCitys and loadCitySearchCitys turn each into a debounced
 * stream of HotCity lists looked up in LocateRepository. loadCityList fetches 50 top cities from
 * WeatherRepository into the cities LiveData, its subscription held in disposables until
 * onCleared. locateAndSaveCity resolves coordinates to one city and, given a nickname, saves it
 * and its pager position. Subscribe to a search stream before sending text, since a PublishSubject
 * drops values sent with no subscriber; the caller owns those subscriptions.
 */
package app.city;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.ExtsKt;
import app.notify.style.ObservableComposer;
import app.prefs.AppSettings;
import app.repository.LocateRepository;
import app.repository.WeatherRepository;
import app.rx.schedulers.ObserveOnTransformer;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.RxSchedulers;

import com.altetix.weather.forecast.live.widget.loc.FunctionInvokeKt;
import com.altetix.weather.forecast.live.widget.model.HotCity;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 城市搜索 ViewModel
 */
@HiltViewModel
@SourceDebugExtension("SMAP\nSearchViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SearchViewModel.kt\ncom/altetix/weather/forecast/live/widget/ui/city/SearchViewModel\n+ 2 Strings.kt\nkotlin/text/StringsKt__StringsKt\n*L\n1#1,130:1\n107#2:131\n79#2,22:132\n107#2:154\n79#2,22:155\n*S KotlinDebug\n*F\n+ 1 SearchViewModel.kt\ncom/altetix/weather/forecast/live/widget/ui/city/SearchViewModel\n*L\n40#1:131\n40#1:132,22\n46#1:154\n46#1:155,22\n*E\n")
public final class SearchViewModel extends AndroidViewModel {
    /**
     * Source of the coordinate lookup in locateAndSaveCity and of the top-city list in
     * loadCityList.
     */
    @NotNull
    public final WeatherRepository apiRepository;
    /**
     * Answers autocomplete and search queries and stores saved cities; LocatedCitySaver reads this
     * field directly.
     */
    @NotNull
    public final LocateRepository locateRepository;

    /**
     * Feeds loadCityCompleteCitys; a chain built from it sees only values sent after it
     * subscribes.
     */
    @NotNull
    public final PublishSubject<String> completeQuerySubject;
    /**
     * Feeds loadCitySearchCitys the same way, with no replay of earlier queries.
     */
    @NotNull
    public final PublishSubject<String> searchQuerySubject;

    // RxJava 订阅管理容器
    @NotNull
    public final CompositeDisposable disposables;

    /**
     * Written only by loadCityList's consumer through setValue, which LiveData requires on the
     * main thread.
     */
    @NotNull
    public final MutableLiveData<Resource<List<LocListBean>>> mutableCities;
    /**
     * Read-only view of mutableCities; both fields refer to the same object.
     */
    @NotNull
    public final LiveData<Resource<List<LocListBean>>> cities;

    /**
     * Null checks run first, so a null argument fails before any field is set; each instance gets
     * its own subjects and LiveData.
     */
    @Inject
    public SearchViewModel(@NotNull Application application,
                           @NotNull WeatherRepository apiRepository,
                           @NotNull LocateRepository locateRepository) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locateRepository, "locateRepository");
        this.apiRepository = apiRepository;
        this.locateRepository = locateRepository;
        PublishSubject<String> completeQuery = PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completeQuery, "create(...)");
        this.completeQuerySubject = completeQuery;
        PublishSubject<String> searchQuery = PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchQuery, "create(...)");
        this.searchQuerySubject = searchQuery;
        this.disposables = new CompositeDisposable();
        mutableCities = new MutableLiveData<>();
        this.cities = mutableCities;
    }

    // 定位请求：使用坐标重新获取城市详情
    public static final ObservableSource applyLocateRequest(Function1 function, Object obj) {
        return (ObservableSource) FunctionInvokeKt.invokeChecked(function, "$tmp0", obj, "p0", obj);
    }

    // 定位成功：保存城市信息
    public static final void acceptLocateResult(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    // 定位失败回调
    public static final void acceptLocateError(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    // 城市列表加载成功回调
    private static final void acceptCityList(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Public pass-through to applyLocateRequest; the two methods below forward to their
     * counterparts the same way.
     */
    public static ObservableSource applyLocateRequestStatic(Function1 function, Object obj) {
        return applyLocateRequest(function, obj);
    }

    public static void acceptLocateResultStatic(Function1 function, Object obj) {
        acceptLocateResult(function, obj);
    }

    public static void acceptLocateErrorStatic(Function1 function, Object obj) {
        acceptLocateError(function, obj);
    }

    /**
     * Gives code outside the class the writable LiveData that loadCityList fills.
     */
    public static final MutableLiveData<Resource<List<LocListBean>>> getMutableCities$app_releaseJavaKt(
            SearchViewModel searchViewModel) {
        return searchViewModel.mutableCities;
    }

    /**
     * Once disposables has been disposed, anything added later is disposed at once, so a
     * loadCityList call after onCleared delivers nothing.
     */
    private final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Casts the autocomplete lookup's result for flatMap; applyCompleteCityMap below casts the map
     * step's List.
     */
    private static final ObservableSource applyCompleteCitySource(Function1 function, Object obj) {
        return (ObservableSource) FunctionInvokeKt.invokeChecked(function, "$tmp0", obj, "p0", obj);
    }

    private static final List applyCompleteCityMap(Function1 function, Object obj) {
        return (List) FunctionInvokeKt.invokeChecked(function, "$tmp0", obj, "p0", obj);
    }

    /**
     * Cold: nothing is requested until subscribed, and each subscription repeats both the lookup
     * and the save. Observable.just with an empty string gives exactly one trigger, so flatMap
     * makes one request.
     */
    @NotNull
    public final Observable<LocListBean> locateAndSaveCity(
            @NotNull String lat,
            @NotNull String lng,
            @NotNull String nickname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lat, "lat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lng, "lng");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nickname, "nickname");
        Observable start = Observable.just("");
        // flatMap：按坐标请求城市信息
        final class LocateRequest extends Lambda<ObservableSource<? extends LocListBean>> implements Function1<String, ObservableSource<? extends LocListBean>> {
            public LocateRequest() {
                super(1);
            }

            @NotNull
            @Override
            public final ObservableSource<? extends LocListBean> invoke(@NotNull String it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The last flag is true when the app lacks location permission; the fourth
                // argument is fixed at false.
                return SearchViewModel.this.apiRepository.fetchGeoByCoords(
                        lat, lng, nickname,
                        false,
                        !ExtsKt.hasLocationPermission(SearchViewModel.this.getApplication()));
            }
        }
        Function1<String, ObservableSource<? extends LocListBean>> obs0 = new LocateRequest();
        // singleOrError fails the stream if the request completes with no item or emits more than
        // one, so the save below runs at most once per subscription.
        Observable located = start
                .flatMap(given -> applyLocateRequest(obs0, given))
                .compose(RxSchedulers.INSTANCE.io2())
                .singleOrError()
                .toObservable();
        // doOnNext：按昵称保存定位到的城市
        Function1<LocListBean, kotlin.Unit> obs1 = new LocatedCitySaver(nickname, this);
        // The save runs in doOnNext, so the item reaches the subscriber only after it; an
        // exception thrown while saving turns into an error on this stream.
        Observable withConsumer = located.doOnNext(given -> acceptLocateResult(obs1, given));
        // doOnError：忽略错误
        Function1<Throwable, kotlin.Unit> obs2 = ErrorLogger.instance;
        // The error step changes nothing, so any failure still propagates to the subscriber.
        Observable result = withConsumer.doOnError(given -> acceptLocateError(obs2, given));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "doOnError(...)");
        return result;
    }

    /**
     * Null or blank input is dropped; otherwise the original string, not its trimmed copy, is
     * emitted.
     */
    public final void onSearchQueryChanged(@Nullable String query) {
        if (query == null) return;
        // An empty string gives end -1, so the loop never runs and the copy is empty.
        int end = query.length() - 1;
        int start = 0;
        boolean started = false;
        // Trims characters with codes up to 32 from both ends: start moves forward until a visible
        // character, then end moves back. For "  ab " start stops at 2 and end at 3, giving "ab";
        // for "   " start passes end and the copy is empty.
        while (start <= end) {
            boolean atCurrent = query.charAt(started ? end : start) <= 32;
            if (!started) {
                if (atCurrent) {
                    start++;
                    continue;
                }
                started = true;
            } else {
                if (!atCurrent) break;
                end--;
            }
        }
        String trimmed = query.subSequence(start, end + 1).toString();
        if (!kotlin.jvm.internal.Intrinsics.areEqual(trimmed, "")) {
            searchQuerySubject.onNext(query);
        }
    }

    /**
     * Each call starts a new request for 50 top cities and adds its subscription; overlapping
     * calls both write the LiveData, and whichever finishes last leaves its value.
     */
    public final void loadCityList() {
        Observable<Resource<List<LocListBean>>> topCities = apiRepository.fetchTopCities(50);
        Observable pipelined =
                ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, topCities)
                        .compose(RxSchedulers.INSTANCE.io2());
        // 将加载结果写入 LiveData
        final class CityListConsumer extends Lambda implements Function1 {
            public CityListConsumer() {
                super(1);
            }

            /**
             * Each emitted Resource replaces the previous LiveData value.
             */
            public final void onResult(Resource<List<LocListBean>> resource) {
                mutableCities.setValue(resource);
            }

            @Override
            public Object invoke(Object o) {
                onResult((Resource<List<LocListBean>>) o);
                return Unit.INSTANCE;
            }
        }
        Function1<Resource<List<LocListBean>>, kotlin.Unit> consumer = new CityListConsumer();
        // Held in disposables so onCleared stops a request still in flight.
        Disposable subscription = pipelined.subscribe(o -> acceptCityList(consumer, o));
        Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(...)");
        addDisposable(subscription);
    }

    /**
     * Writes the same pager position setting that LocatedCitySaver fills in key##name form; the
     * key is stored exactly as given.
     */
    public final void recordSearchKey(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        AppSettings.INSTANCE.setPagerPosition(key);
    }

    /**
     * Only subscriptions added through addDisposable stop here; streams returned by the load and
     * locate methods are not covered.
     */
    @Override
    public void onCleared() {
        disposables.dispose();
    }

    /**
     * 保存城市
     */
    public final void saveCity(@NotNull CityBean cityModel) {
        // Saves straight through the repository; unlike LocatedCitySaver it leaves the pager
        // position untouched.
        Intrinsics.checkNotNullParameter(cityModel, "cityModel");
        locateRepository.saveCity(cityModel);
    }

    /**
     * 补全查询变化
     */
    public final void onCompleteQueryChanged(@Nullable String query) {
        // Same trimming rule as onSearchQueryChanged, feeding completeQuerySubject instead.
        if (query == null) return;
        int end = query.length() - 1;
        int start = 0;
        boolean started = false;
        while (start <= end) {
            boolean atCurrent = query.charAt(started ? end : start) <= 32;
            if (!started) {
                if (atCurrent) {
                    start++;
                    continue;
                }
                started = true;
            } else {
                if (!atCurrent) break;
                end--;
            }
        }
        String trimmed = query.subSequence(start, end + 1).toString();
        if (!kotlin.jvm.internal.Intrinsics.areEqual(trimmed, "")) {
            completeQuerySubject.onNext(query);
        }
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
    public final LiveData<Resource<List<LocListBean>>> getCities() {
        return cities;
    }

    /**
     * Builds a new chain on completeQuerySubject per call. debounce passes a query only after 400
     * ms with no newer one: "Par" then "Pari" 300 ms later sends only "Pari". distinctUntilChanged
     * then skips a query equal to the one just sent.
     */
    @NotNull
    public final Observable<List<HotCity>> loadCityCompleteCitys() {
        Observable<String> debounced = completeQuerySubject
                .debounce(400L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged();
        // flatMap：按关键字加载补全城市
        final class CompleteCitySource extends Lambda<ObservableSource<? extends List<CityBean>>>
                implements Function1<String, ObservableSource<? extends List<CityBean>>> {
            public CompleteCitySource() {
                super(1);
            }

            @NotNull
            @Override
            public final ObservableSource<? extends List<CityBean>> invoke(@NotNull String it) {
                // Strings arriving here passed the blank check in onCompleteQueryChanged, though
                // their surrounding spaces are kept.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                Observable<List<CityBean>> v = locateRepository.completeCities(it);
                return ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, v);
            }
        }
        Function1<String, ObservableSource<? extends List<CityBean>>> flatMapSource = new CompleteCitySource();
        // flatMap keeps every started lookup running, so lists arrive in completion order, not
        // query order.
        Observable sources = debounced.flatMap(o -> applyCompleteCitySource(flatMapSource, o));
        // map：CityBean 列表转换为 HotCity 列表
        Function1<List<CityBean>, List<HotCity>> mapFn = CompleteCityMapper.instance;
        Observable mapped = sources.map(o -> applyCompleteCityMap(mapFn, o));
        Observable result = mapped.compose(new ObserveOnTransformer());
        Intrinsics.checkNotNullExpressionValue(result, "compose(...)");
        return result;
    }

    /**
     * Same chain as loadCityCompleteCitys, built per call on searchQuerySubject, with searchCities
     * as the lookup and SearchCityMapper as the map step.
     */
    @NotNull
    public final Observable<List<HotCity>> loadCitySearchCitys() {
        Observable<String> debounced = searchQuerySubject
                .debounce(400L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged();
        // flatMap：按关键字搜索城市
        final class SearchCitySource extends Lambda<ObservableSource<? extends List<CityBean>>>
                implements Function1<String, ObservableSource<? extends List<CityBean>>> {
            public SearchCitySource() {
                super(1);
            }

            @NotNull
            @Override
            public final ObservableSource<? extends List<CityBean>> invoke(@NotNull String it) {
                // Strings reaching this lookup passed the blank check in onSearchQueryChanged,
                // with any surrounding spaces still attached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                Observable<List<CityBean>> v = locateRepository.searchCities(it);
                return ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, v);
            }
        }
        Function1<String, ObservableSource<? extends List<CityBean>>> obs4 = new SearchCitySource();
        // As with autocomplete, flatMap lets results from older queries arrive after newer ones.
        Observable sources = debounced.flatMap(o -> applySearchCitySource(obs4, o));
        // map：CityBean 列表转换为 HotCity 列表
        Function1<List<CityBean>, List<HotCity>> obs5 = SearchCityMapper.instance;
        Observable mapped = sources.map(o -> applySearchCityMap(obs5, o));
        Observable result = mapped.compose(new ObserveOnTransformer());
        Intrinsics.checkNotNullExpressionValue(result, "compose(...)");
        return result;
    }

    /**
     * Casts for the search chain's flatMap; applySearchCityMap below casts the mapped List.
     */
    private static final ObservableSource applySearchCitySource(Function1 function, Object obj) {
        return (ObservableSource) FunctionInvokeKt.invokeChecked(function, "$tmp0", obj, "p0", obj);
    }

    private static final List applySearchCityMap(Function1 function, Object obj) {
        return (List) FunctionInvokeKt.invokeChecked(function, "$tmp0", obj, "p0", obj);
    }
}
