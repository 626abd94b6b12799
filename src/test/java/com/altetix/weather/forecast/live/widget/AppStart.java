package com.altetix.weather.forecast.live.widget;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.di.AppModule;
import app.repository.StubServer;

/**
 * The start command (see the README): the host's part only. It starts the stand-in server, lets
 * Robolectric create the app's Application, opens MainActivity the way the launcher does (or the
 * screen and action given by -Dstart.activity / -Dstart.action), gives the device a network,
 * grants location and gives it a fix as a phone would, taps the splash's OK as a user would, runs the main looper until
 * weather is shown, and writes the window to a PNG whose path it prints (-Dstart.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty(AppModule.SERVER_URL_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        // Both providers get the same location, so whichever one the app asks will answer.
        // start.lat and start.lon override the defaults 40.71 and -74.01.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(Double.parseDouble(System.getProperty("start.lat", "40.71")));
            fix.setLongitude(Double.parseDouble(System.getProperty("start.lon", "-74.01")));
            fix.setTime(System.currentTimeMillis());
            // The location is stamped on the elapsed-realtime clock as well as on wall time.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).setProviderEnabled(provider, true);
            shadowOf(locations).simulateLocation(fix);
        }

        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Adds the internet capability to the active network's capabilities, so connectivity
        // checks see a connection.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);

        String screen = System.getProperty("start.activity",
                "com.altetix.weather.forecast.live.widget.ui.home.MainActivity");
        Intent intent = new Intent(System.getProperty("start.action", Intent.ACTION_MAIN)).setClassName(app, screen);
        // Only the launcher action gets the launcher category; any other action from start.action
        // is sent as given.
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(screen);
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // decor view exists and is attached before the wait loop.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View window = activity.getWindow().getDecorView();

        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
        while (!showsWeather(window) && System.currentTimeMillis() < end) {
            View ok = window.findViewById(R.id.mbt_ok);
            if (ok != null && ok.isShown()) {
                ok.performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // A further 2 seconds of looper time lets work posted after the wait run before the window
        // is drawn, including after a timeout.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        // With the configured qualifiers, a decor view filling the screen is 411 by 891 dp. At
        // xxhdpi's factor of 3 that gives a 1233 by 2673 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start/screen.png")).getAbsoluteFile();
        // Creates the default target/start folder, or whatever folders the -Dstart.png path needs.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The note after the path marks a screenshot taken after the 60-second limit with no
        // temperature on screen.
        System.out.println("Screenshot: " + png + (showsWeather(window) ? "" : " (no weather shown yet)"));
    }

    /** A shown text with a temperature in it. */
    private static boolean showsWeather(View view) {
        // isShown() also checks ancestors, so a hidden container hides every text inside it from
        // this search.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView) {
            // Any degree sign counts, e.g. "21°" or "70°F". Views that are neither text views nor
            // groups count as false.
            return ((TextView) view).getText().toString().contains("°");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWeather(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
