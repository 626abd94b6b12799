/*
 * Stateless singleton callback for the today result of the located city. It stores the resource as
 * the app-wide backup today value and sets the delete-locate setting to false.
 */
package app.city;

import app.base.ConstantData;
import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClearLoadingAction extends Lambda implements Function1 {
    public static final ClearLoadingAction INSTANCE;

    static {
        ClearLoadingAction clearLoadingAction = new ClearLoadingAction();
        INSTANCE = clearLoadingAction;
    }

    public ClearLoadingAction() {
        super(1);
    }

    public final void onTodayLoaded(Resource<TodayBean> resource) {
        // Stores every resource, with or without data, unlike CityTodayCallback, which skips
        // results without data.
        ConstantData.INSTANCE.setTodayBackup(resource);
        AppSettings.INSTANCE.setDeleteLocate(false);
    }

    @Override
    public Object invoke(Object p0) {
        onTodayLoaded((Resource) p0);
        return Unit.INSTANCE;
    }
}
