/*
 * Hilt entry point in the service component through which NotificationCompatService receives its
 * injected fields; injectMembers fills them on the given service instance.
 */
package app.notify.style;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;

import com.altetix.weather.forecast.live.widget.service.NotificationCompatService;

import dagger.hilt.android.components.ServiceComponent;

@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = NotificationCompatService.class)
@GeneratedEntryPoint
public interface NotificationServiceInjector {
    void injectMembers(NotificationCompatService notificationCompatService);
}
