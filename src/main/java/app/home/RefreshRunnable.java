/*
 * Runnable whose run calls HomeFragment.clearLocation, so that static call can be posted as a
 * task.
 */
package app.home;

public final class RefreshRunnable implements Runnable {
  @Override
  public final void run() {
    HomeFragment.clearLocation();
  }
}
