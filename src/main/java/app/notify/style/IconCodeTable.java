package app.notify.style;

/**
 * Declares no fields or methods.
 */
public final class IconCodeTable {
}
