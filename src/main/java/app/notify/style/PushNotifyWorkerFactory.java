/*
 * Hilt module in the singleton component that contributes PushNotifyWorker's assisted factory into
 * a map of worker factories.
 */
package app.notify.style;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.hilt.InstallIn;

import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The map key must equal PushNotifyWorker's fully qualified class name, because that name is used
 * to look up the factory.
 */
@InstallIn(SingletonComponent.class)
@Module
@OriginatingElement(topLevelClass = PushNotifyWorker.class)
public interface PushNotifyWorkerFactory {
	/**
	 * Registers the factory for PushNotifyWorker under the worker's class name.
	 */
	@StringKey("com.altetix.weather.forecast.live.widget.service.PushNotifyWorker")
	@IntoMap
	@Binds
	WorkerAssistedFactory<? extends ListenableWorker> create(PushNotifyWorkerSubcomponent component);
}
