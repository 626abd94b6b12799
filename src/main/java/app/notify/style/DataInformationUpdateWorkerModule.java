/*
 * Hilt module in the singleton component that puts the worker's assisted factory into a map keyed
 * by the worker's fully qualified class name. If that class is renamed or moved, the string key
 * must change with it.
 */
package app.notify.style;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.hilt.InstallIn;

import com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = DataInformationUpdateWorker.class)
public interface DataInformationUpdateWorkerModule {
    @IntoMap
    @StringKey("com.altetix.weather.forecast.live.widget.service.DataInformationUpdateWorker")
    @Binds
    WorkerAssistedFactory<? extends ListenableWorker> bindFactory(DataInformationUpdateWorkerSubcomponent dataInformationUpdateWorkerSubcomponent);
}
