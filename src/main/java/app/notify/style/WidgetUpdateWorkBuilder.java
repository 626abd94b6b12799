/*
 * Assisted-factory implementation that produces WidgetUpdateWork. It forwards context and worker
 * parameters to one WidgetUpdateWorkCreator, which supplies both repositories. Both static methods
 * wrap a new builder in an InstanceFactory that returns that same object on every get.
 */
package app.notify.style;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class WidgetUpdateWorkBuilder implements WidgetUpdateWorkSubcomponent {
    /**
     * Every worker creation is delegated to this creator.
     */
    public final WidgetUpdateWorkCreator factory;

    /**
     * Differs from createFactory only in returning the javax Provider type.
     */
    public static javax.inject.Provider<WidgetUpdateWorkSubcomponent> createProvider(WidgetUpdateWorkCreator widgetUpdateWorkCreator) {
        return InstanceFactory.create(new WidgetUpdateWorkBuilder(widgetUpdateWorkCreator));
    }

    public static Provider<WidgetUpdateWorkSubcomponent> createFactory(WidgetUpdateWorkCreator widgetUpdateWorkCreator) {
        return InstanceFactory.create(new WidgetUpdateWorkBuilder(widgetUpdateWorkCreator));
    }

    public WidgetUpdateWorkBuilder(WidgetUpdateWorkCreator widgetUpdateWorkCreator) {
        this.factory = widgetUpdateWorkCreator;
    }

    /**
     * create and createWorker must stay identical.
     */
    @Override
    public WidgetUpdateWork create(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }

    public WidgetUpdateWork createWorker(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }
}
