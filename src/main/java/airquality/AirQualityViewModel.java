/*
 * View model that loads air-quality detail and multi-day forecast data from the repository and
 * exposes each as read-only LiveData. Each load method first disposes its own previous
 * subscription, so only the latest request per stream can post a value. The two streams keep
 * separate Disposable fields and never cancel each other. Both requests pass through a shared
 * transform and the io2 scheduler composition before subscribing, and onCleared disposes both.
 */
package airquality;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.android.ext.RxDisposables;
import app.notify.style.ObservableComposer;
import app.repository.WeatherRepository;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.RxSchedulers;

import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.aqi.AqiForecastBean;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@HiltViewModel
public final class AirQualityViewModel extends AndroidViewModel {
    @NotNull
    public final WeatherRepository apiRepository;

    /**
     * Writable holders; the LiveData fields below alias these same instances, so values set here
     * are what observers of forecast and detail receive.
     */
    @NotNull
    public final MutableLiveData<Resource<List<AqiDetailBean.DataBean>>> mutableForecast;
    @NotNull
    public final MutableLiveData<Resource<AqiDetailBean>> mutableDetail;
    @NotNull
    public final LiveData<Resource<List<AqiDetailBean.DataBean>>> forecast;
    @NotNull
    public final LiveData<Resource<AqiDetailBean>> detail;

    /**
     * Subscription for the latest detail request; replaced on each loadDetail call.
     */
    @Nullable
    public Disposable disposable;

    /**
     * Subscription for the latest forecast request; replaced on each loadForecast call.
     */
    @Nullable
    private Disposable forecastDisposable;

    @Inject
    public AirQualityViewModel(@NotNull Application application, @NotNull WeatherRepository apiRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        this.apiRepository = apiRepository;
        this.mutableForecast = new MutableLiveData<>();
        this.mutableDetail = new MutableLiveData<>();
        // Aliases, not copies: observers of forecast see every value set on mutableForecast.
        this.forecast = this.mutableForecast;
        this.detail = this.mutableDetail;
    }

    @Override
    public void onCleared() {
        // Disposes both streams so no callback posts to LiveData after the view model is cleared.
        RxDisposables.disposeIfActive(disposable);
        RxDisposables.disposeIfActive(forecastDisposable);
    }

    @NotNull
    public final WeatherRepository getApiRepository() {
        return apiRepository;
    }

    @NotNull
    public final LiveData<Resource<AqiDetailBean>> getDetail() {
        return detail;
    }

    @NotNull
    public final LiveData<Resource<List<AqiDetailBean.DataBean>>> getForecast() {
        return this.forecast;
    }

    public final void loadForecast(@NotNull String key, int forecastDays) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Cancels any earlier forecast request so a slower, older response cannot overwrite a
        // newer one.
        RxDisposables.disposeIfActive(forecastDisposable);

        // Unwraps the resource's forecast and then its data list and rewraps the list as success.
        // Any status on the incoming resource is dropped, and checkNotNull throws if either the
        // forecast or its list is null. setValue is only allowed on the main thread, so the io2
        // composition must deliver results there.
        Consumer<Resource<AqiForecastBean>> consumer = (aqiForecastBeanResource) -> {
            MutableLiveData<Resource<List<AqiDetailBean.DataBean>>> target = this.mutableForecast;
            Resource.Companion companion = Resource.Companion;
            AqiForecastBean forecastBean = aqiForecastBeanResource.getData();
            Intrinsics.checkNotNull(forecastBean);
            List<AqiDetailBean.DataBean> dataList = forecastBean.getData();
            Intrinsics.checkNotNull(dataList);
            target.setValue(companion.success(dataList));
        };

        // The two boolean flags are passed to the repository as they stand; the result goes
        // through the shared transform and then the io2 schedulers.
        forecastDisposable = ((Observable<Resource<AqiForecastBean>>) ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, apiRepository.fetchAqiForecastByKey(key, forecastDays, true, false)))
                .compose(RxSchedulers.INSTANCE.io2())
                .subscribe(consumer);
    }

    public final void loadDetail(@NotNull String locationKey, boolean isMetric, boolean details) {
        Intrinsics.checkNotNullParameter(locationKey, "locationKey");
        // Same cancellation as loadForecast, but for the detail stream only.
        RxDisposables.disposeIfActive(disposable);

        // Unlike the forecast path, the resource is posted unchanged, status and all.
        Consumer<Resource<AqiDetailBean>> consumer = (aqiDetailBeanResource) -> {
            this.mutableDetail.setValue(aqiDetailBeanResource);
        };

        disposable = ((Observable<Resource<AqiDetailBean>>) ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, apiRepository.fetchAqiDetailByKey(locationKey, true, true)))
                .compose(RxSchedulers.INSTANCE.io2())
                .subscribe(consumer);
    }
}
