/*
 * Single-method callback, onEndSplash, taking no arguments and returning nothing.
 */
package app.home;

public interface SplashListener {
    void onEndSplash();
}
