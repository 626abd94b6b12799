/*
 * Returns a Resource's data, and throws when the resource or its data is null.
 */
package app.notify.style;

import com.altetix.weather.forecast.live.widget.model.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceUtils {
    public static Object requireData(Resource resource, String paramName) {
        // paramName only labels the error raised for a null resource.
        Intrinsics.checkNotNullParameter(resource, paramName);
        Object data = resource.getData();
        Intrinsics.checkNotNull(data);
        return data;
    }
}
