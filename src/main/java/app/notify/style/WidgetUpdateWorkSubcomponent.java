package app.notify.style;

import a9.b_2;

import com.altetix.weather.forecast.live.widget.service.WidgetUpdateWork;

import k2.e_2;

/**
 * Subcomponent type for WidgetUpdateWork, implemented by WidgetUpdateWorkBuilder.
 */
@b_2
public interface WidgetUpdateWorkSubcomponent extends e_2<WidgetUpdateWork> {
}
