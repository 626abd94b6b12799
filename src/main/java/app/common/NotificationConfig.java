package app.common;

/**
 * The per-style settings object every notification style holds (BaseNotification.getConfig()).
 */
public final class NotificationConfig {
    public NotificationConfig(int ignored) {
    }
}
