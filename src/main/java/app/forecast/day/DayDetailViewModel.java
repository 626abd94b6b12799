/*
 * Loads the detailed forecast for one day and exposes the result as LiveData. loadDayDetail gets
 * the fetch Observable from the repository, passes it through ObservableComposer with
 * OnErrorEmptyHelper, composes RxSchedulers.io2 onto it and subscribes with DetailResultObserver.
 * That observer writes each emitted Resource into mutableDetail, and detail exposes the same
 * object read-only. The single subscription field is shared by loadDayDetail and onCleared. Only
 * the latest request stays subscribed, and it is disposed when the ViewModel is cleared.
 */
package app.forecast.day;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;

import app.repository.WeatherRepository;

import io.reactivex.Observable;

import app.notify.style.ObservableComposer;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.RxSchedulers;

import app.android.ext.RxDisposables;

@HiltViewModel
public final class DayDetailViewModel extends AndroidViewModel {

    @NotNull
    public final WeatherRepository repository;
    /**
     * Holds the latest load only. Each loadDayDetail call replaces it, and both loadDayDetail and
     * onCleared dispose it, so two overlapping loads never both deliver into mutableDetail.
     */
    @Nullable
    public Disposable subscription;
    @NotNull
    public final LiveData<Resource<DayDetailBean>> detail;
    @NotNull
    public final MutableLiveData<Resource<DayDetailBean>> mutableDetail;

    @Inject
    public DayDetailViewModel(@NotNull Application application, @NotNull WeatherRepository apiRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        this.repository = apiRepository;
        // One MutableLiveData backs both fields. detail is its read-only type, so observers of
        // detail receive every value set through mutableDetail.
        MutableLiveData<Resource<DayDetailBean>> mutableLiveData = new MutableLiveData<>();
        this.mutableDetail = mutableLiveData;
        this.detail = mutableLiveData;
    }

    @NotNull
    public final WeatherRepository getRepository() {
        return this.repository;
    }

    @Nullable
    public final Disposable getSubscription() {
        return this.subscription;
    }

    @NotNull
    public final LiveData<Resource<DayDetailBean>> getDetail() {
        return this.detail;
    }

    public final void loadDayDetail(@NotNull String key, int dayIndex) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The previous request is disposed before the new one starts, so a slower earlier response
        // cannot overwrite the newly requested day's result.
        RxDisposables.disposeIfActive(this.subscription);

        // The daily forecast of dayIndex days, with details, from the network
        Observable fetchHourlyByKey = this.repository.fetchDailyByKey(key, dayIndex, true, false, false);
        OnErrorEmptyHelper onErrorEmptyHelper = OnErrorEmptyHelper.INSTANCE;
        Observable composed = ObservableComposer.applyTransform(onErrorEmptyHelper, fetchHourlyByKey).compose(RxSchedulers.INSTANCE.io2());
        Function1 resultObserver = new DetailResultObserver();
        // The Disposable is kept so that the next call or onCleared can cancel this request.
        this.subscription = composed.subscribe(value -> resultObserver.invoke(value));
    }

    public final void setSubscription(@Nullable Disposable subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onCleared() {
        RxDisposables.disposeIfActive(this.subscription);
    }

    /**
     * A one-argument function object. The generic invoke casts the raw emission to Resource,
     * delegates to the typed overload and returns Unit. LiveData.setValue must run on the main
     * thread, so emissions have to reach this observer there.
     */
    final class DetailResultObserver extends Lambda implements Function1 {

        public DetailResultObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Resource<DayDetailBean>) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Resource<DayDetailBean> resource) {
            mutableDetail.setValue(resource);
        }
    }
}
