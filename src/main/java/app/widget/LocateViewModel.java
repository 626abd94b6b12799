/*
 * Hilt view model that publishes the cities stored by LocateRepository as LiveData. The
 * constructor subscribes to the city DAO's observable, wraps it with
 * ObservableComposer.applyTransform using OnErrorEmptyHelper, composes it with the io2 scheduler
 * transformer, and hands each emitted list to a CitiesUpdater, which writes it into mutableCities.
 * The subscription lives in disposables until onCleared disposes it.
 */
package app.widget;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.notify.style.ObservableComposer;
import app.repository.LocateRepository;
import app.rx.schedulers.OnErrorEmptyHelper;
import app.rx.schedulers.RxSchedulers;

import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@HiltViewModel
public final class LocateViewModel extends AndroidViewModel {
    @NonNull
    public final MutableLiveData<List<CityBean>> mutableCities;
    @NonNull
    public final LiveData<List<CityBean>> cities;
    @NonNull
    public final CompositeDisposable disposables;

    @Inject
    public LocateViewModel(@NonNull Application application, @NonNull LocateRepository locateRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(locateRepository, "locateRepository");

        this.mutableCities = new MutableLiveData<>();
        this.cities = mutableCities;
        disposables = new CompositeDisposable();

        // Streams the stored cities into the LiveData.
        final CitiesUpdater updater = new CitiesUpdater();
        // LiveData.setValue must run on the main thread, so the io2 transformer has to deliver
        // emissions there.
        Disposable disposable = ObservableComposer.applyTransform(
                        OnErrorEmptyHelper.INSTANCE, locateRepository.cityDao.observeCities())
                .compose(RxSchedulers.INSTANCE.io2())
                .subscribe(citiesList -> updater.updateCities((List<CityBean>) citiesList));
        // Kept so onCleared can stop the DAO stream.
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        // Ends the DAO subscription so no list is written after the view model is cleared.
        disposables.dispose();
    }

    @NonNull
    public final LiveData<List<CityBean>> getCities() {
        return cities;
    }

    /**
     * Callback that stores each emitted city list; it writes to the enclosing view model's
     * mutableCities.
     */
    private final class CitiesUpdater extends Lambda<Unit> implements Function1<List<CityBean>, Unit> {
        public CitiesUpdater() {
            super(1);
        }

        @Override
        public Unit invoke(List<CityBean> cities) {
            updateCities(cities);
            // The callback returns Unit, so only the side effect matters.
            return Unit.INSTANCE;
        }

        private void updateCities(List<CityBean> cities) {
            mutableCities.setValue(cities);
        }
    }
}
