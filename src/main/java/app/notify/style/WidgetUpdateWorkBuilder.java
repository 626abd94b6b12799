package app.notify.style;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;

import fa.e_2;
import fa.l_2;
import fa.t_2;

import tb.c_2;

/**
 * Holds only the creator and forwards every request to it, so each request yields a new
 * WidgetUpdateWork.
 */
@e_2
public final class WidgetUpdateWorkBuilder implements WidgetUpdateWorkSubcomponent {
    public final WidgetUpdateWorkCreator factory;

    public static c_2<WidgetUpdateWorkSubcomponent> createProvider(WidgetUpdateWorkCreator widgetUpdateWorkCreator) {
        return l_2.a(new WidgetUpdateWorkBuilder(widgetUpdateWorkCreator));
    }

    public static t_2<WidgetUpdateWorkSubcomponent> createFactory(WidgetUpdateWorkCreator widgetUpdateWorkCreator) {
        return l_2.a(new WidgetUpdateWorkBuilder(widgetUpdateWorkCreator));
    }

    public WidgetUpdateWorkBuilder(WidgetUpdateWorkCreator widgetUpdateWorkCreator) {
        this.factory = widgetUpdateWorkCreator;
    }

    /**
     * a and createWorker must stay identical.
     */
    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }

    public WidgetUpdateWork createWorker(Context context, WorkerParameters workerParameters) {
        return this.factory.createWorker(context, workerParameters);
    }
}
