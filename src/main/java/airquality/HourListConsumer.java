/*
 * Callback that receives one non-null HourListBean value.
 */
package airquality;

import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;

import org.jetbrains.annotations.NotNull;

public interface HourListConsumer {
    void accept(@NotNull HourListBean value);
}
