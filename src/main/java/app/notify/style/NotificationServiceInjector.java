package app.notify.style;

import b9.e_2;

import com.altetix.weather.forecast.live.widget.service.NotificationCompatService;

import d9.d_2;

/**
 * Member injection entry for NotificationCompatService instances.
 */
@e_2(d_2.class)
@q9.a_2(topLevelClass = NotificationCompatService.class)
@s9.e_2
public interface NotificationServiceInjector {
    void injectMembers(NotificationCompatService notificationCompatService);
}
