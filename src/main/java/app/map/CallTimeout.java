package app.map;

/**
 * The time a radar index request may take (the free radar's response callback gives it).
 */
public interface CallTimeout {
    long timeoutMillis();
}
