package app.map;

/**
 * The polling period of a premium radar layer (its response callback gives it).
 */
public interface PollingSettings {
    long intervalMillis();
}
