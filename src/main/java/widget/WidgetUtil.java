/*
 * Checks that both beans are non-null, using str and str2 as the parameter names in any failure
 * message, then returns the AppWidgetManager for context. The beans are not otherwise used.
 */
package widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetUtil {
	public static AppWidgetManager getWidgetManager(DayDetailBean dayDetailBean, String str, LocListBean locIdListBean, String str2, Context context) {
		Intrinsics.checkNotNullParameter(dayDetailBean, str);
		Intrinsics.checkNotNullParameter(locIdListBean, str2);
		return AppWidgetManager.getInstance(context);
	}

}
