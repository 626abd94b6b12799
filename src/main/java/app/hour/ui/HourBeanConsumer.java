/*
 * Callback taking one non-null HourListBean; its single method allows lambdas.
 */
package app.hour.ui;

import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;

import org.jetbrains.annotations.NotNull;

public interface HourBeanConsumer {
    void accept(@NotNull HourListBean hourListBean);
}
