/*
 * Returns the IDs of all app widget instances that the given manager holds for provider class cls
 * in this context.
 */
package widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetIds {
	public static int[] getWidgetIds(Context context, Class<?> cls, AppWidgetManager appWidgetManager) {
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, cls));
		Intrinsics.checkNotNull(appWidgetIds);
		return appWidgetIds;
	}

}
