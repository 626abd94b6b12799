package app.notify.style;

import androidx.work.ListenableWorker;

import b9.e_2;

import com.altetix.weather.forecast.live.widget.service.PushNotifyWorker;

import ha.d_2;
import ha.i_2;

/**
 * The string key repeats PushNotifyWorker's fully qualified name, so renaming or moving that class
 * requires updating it.
 */
@e_2(r9.a_2.class)
@dagger.Module
@q9.a_2(topLevelClass = PushNotifyWorker.class)
public interface PushNotifyWorkerFactory {
	/**
	 * Registers the factory for PushNotifyWorker under the worker's class name.
	 */
	@i_2("com.altetix.weather.forecast.live.widget.service.PushNotifyWorker")
	@d_2
	@dagger.Binds
	k2.e_2<? extends ListenableWorker> create(PushNotifyWorkerSubcomponent component);
}
