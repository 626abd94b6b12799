/*
 * Hilt singleton-component module that adds the WidgetUpdateWork assisted factory to the worker
 * map under the worker's fully qualified class name. That string must change if the class is
 * renamed or moved.
 */
package app.notify.style;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.hilt.InstallIn;

import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = WidgetUpdateWork.class)
public interface WidgetUpdateWorkModule {
    @IntoMap
    @StringKey("com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork")
    @Binds
    WorkerAssistedFactory<? extends ListenableWorker> bindFactory(WidgetUpdateWorkSubcomponent widgetUpdateWorkSubcomponent);
}
