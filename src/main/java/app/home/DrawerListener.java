/*
 * Single-method callback, onCloseDrawer, with no arguments or return value.
 */
package app.home;

public interface DrawerListener {
        void onCloseDrawer();
    }
