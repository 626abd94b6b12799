/*
 * Asks ObservableRxLoc.INSTANCE for a location under Robolectric in two setups: with no location
 * permission, and with fine permission plus a simulated network location. await pumps the main
 * looper until the observable answers and returns what it emitted. Each test expects exactly one
 * Location and tells which method answered by its provider string.
 */
package com.altetix.weather.forecast.live.widget.loc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** ObservableRxLoc: which location method answers, in its order of preference. */
@RunWith(RobolectricTestRunner.class)
public class LocationChoiceTest {

    private Application app;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh Application, so the permission granted in one test
        // does not carry into the next.
        app = ApplicationProvider.getApplicationContext();
    }

    /**
     * Stops at the first value, the first error, termination or after 10 seconds; each round runs
     * queued main-looper work, then waits 20 ms. An error fails in assertNoErrors, and a timeout
     * returns an empty list, which fails the callers' size checks.
     */
    private static List<Location> await(TestObserver<Location> observer) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && !observer.isTerminated()
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            observer.await(20, TimeUnit.MILLISECONDS);
        }
        observer.assertNoErrors();
        return observer.values();
    }

    @Test
    public void withoutPermissionAPlaceholderLocationIsGiven() throws Exception {
        List<Location> values = await(ObservableRxLoc.INSTANCE.location(app).test());
        assertEquals(1, values.size());
        // Without permission, the answer is a placeholder whose provider is the string "null".
        assertEquals("null", values.get(0).getProvider());
    }

    @Test
    public void theDevicesLastKnownFixIsUsedWhenPlayServicesHaveNone() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(45.76);
        fix.setLongitude(4.84);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The location is given to an enabled network provider, so that provider now has it as its
        // last known location.
        shadowOf(manager).simulateLocation(fix);

        List<Location> values = await(ObservableRxLoc.INSTANCE.location(app).test());
        assertEquals(1, values.size());
        assertEquals(45.76, values.get(0).getLatitude(), 1e-6);
        // The emitted location carries the simulated latitude, so it comes from the location set
        // above. Its provider is no longer the network provider's name but starts with SDK_LOC.
        assertTrue(values.get(0).getProvider().startsWith("SDK_LOC"));
    }
}
