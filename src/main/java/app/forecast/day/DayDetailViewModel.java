package app.forecast.day;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.v0_2;

import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;

import app.repository.WeatherRepository;

import reactivex.Observable;

import app.notify.style.ObservableComposer;

import viewmodel.HiltViewModel;

import disposables.Disposable;

import jvm.Intrinsics;
import jvm.Lambda;

import core.Unit;

import nullability.NotNull;
import nullability.Nullable;

import inject.Inject;

import functions.Function1;

import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.RxSchedulers;

import app.android.ext.RxDisposables;

/**
 * Loads one day's detail from the repository and exposes the result through the read-only detail
 * field.
 */
@HiltViewModel
public final class DayDetailViewModel extends AndroidViewModel {

    @NotNull
    public final WeatherRepository repository;
    @Nullable
    public Disposable subscription;
    @NotNull
    public final v0_2<Resource<DayDetailBean>> detail;
    @NotNull
    public final b1_2<Resource<DayDetailBean>> mutableDetail;

    @Inject
    public DayDetailViewModel(@NotNull Application application, @NotNull WeatherRepository apiRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        this.repository = apiRepository;
        // Both fields point to the same instance. Outside code observes detail, while results are
        // written only through mutableDetail.
        b1_2<Resource<DayDetailBean>> mutableLiveData = new b1_2<>(0);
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
    public final v0_2<Resource<DayDetailBean>> getDetail() {
        return this.detail;
    }

    /**
     * Any earlier request is disposed first, so a late result for a previous key or day cannot
     * overwrite a newer one.
     */
    public final void loadDayDetail(@NotNull String key, int dayIndex) {
        Intrinsics.checkNotNullParameter(key, "key");
        RxDisposables.disposeIfActive(this.subscription);

        // mask 28: the three trailing flags take their default values
        Observable fetchHourlyByKey = WeatherRepository.fetchHourlyByKeyWithDefaults(this.repository, key, dayIndex, false, false, false, 28, null);
        OnErrorEmptyHelper onErrorEmptyHelper = OnErrorEmptyHelper.INSTANCE;
        Observable composed = ObservableComposer.applyTransform(onErrorEmptyHelper, fetchHourlyByKey).compose(RxSchedulers.INSTANCE.io2());
        Function1 resultObserver = new DetailResultObserver();
        // Every Resource emitted is passed to the observer and written to mutableDetail. The
        // handle is kept so the next load or onCleared can cancel it.
        this.subscription = composed.subscribe(value -> resultObserver.invoke(value));
    }

    public final void setSubscription(@Nullable Disposable subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onCleared() {
        // Disposes the request so that no result is written after the ViewModel is cleared.
        RxDisposables.disposeIfActive(this.subscription);
    }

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
            mutableDetail.r(resource);
        }
    }
}
