/*
 * Runnable whose run calls DrawerFragment.requestRefresh, so that static call can be posted as a
 * task.
 */
package app.home;

public final class StartupRunnable implements Runnable {
  @Override
  public final void run() {
    DrawerFragment.requestRefresh();
  }
}
