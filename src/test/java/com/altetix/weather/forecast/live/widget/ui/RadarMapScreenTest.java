/*
 * Robolectric tests of the map screen's radar tabs: the free RainViewer overlay, the premium
 * temperature and radar layers, and the VIP dialog shown in their place without premium. Before
 * each test a fetched RemoteConfigLoader is registered in app.members, so the tab fragments
 * receive it when they are injected. Each test chooses the starting tabs through saved SpUtils
 * keys, opens MapActivity with the New York location, reads the shown tab's controller by
 * reflection and requests tiles on a single background thread. Clicks on the tabs are checked
 * through the values they save.
 */
package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.di.AppModule;
import app.map.MapTabsFragment;
import app.map.MapTabsFragmentMembersInjector;
import app.map.RainOverlayFragment;
import app.map.RainViewerProvider;
import app.map.TileOverlayFragment;
import app.map.TileOverlayFragmentMembersInjector;
import app.map.VipFeatureDialog;
import app.repository.RemoteConfigLoader;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.ui.map.MapActivity;
import com.altetix.weather.forecast.live.widget.ui.map.RadarMapFragment;
import com.altetix.weather.forecast.live.widget.util.IapManager;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J18 radar map: the free RainViewer radar and the premium layers, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class RadarMapScreenTest extends ScreenTestBase {
    /**
     * Saved index of the top tab: per the tests, 0 is the free radar and 1 the premium layers.
     */
    private static final String VIP_TAB = "RadarTabsVipTypLocal";
    /**
     * Saved index of the layer inside the premium tab: per the tests, 1 opens the temperature
     * layer and 0 the radar layer.
     */
    private static final String LAYER = "RadarTabsFragment2_TYPELocal";
    /**
     * A single thread serves tile requests, because getTile is called off the main thread; it is
     * shut down after every test.
     */
    private final ExecutorService tiles = Executors.newSingleThreadExecutor();

    @Before
    public void injectRemoteConfig() {
        RemoteConfigLoader config = new RemoteConfigLoader();
        config.fetchConfig();
        // The fetch is followed by idle() so that any result it posts to the main looper is
        // applied before a fragment receives the config.
        idle();
        // Keys are exact classes: ScreenTestApp looks up the injected object's getClass(), so a
        // subclass of these fragments would get no config.
        app.members.put(MapTabsFragment.class, tabs -> MapTabsFragmentMembersInjector.injectFirebaseInstance((MapTabsFragment) tabs, config));
        app.members.put(TileOverlayFragment.class, tab -> TileOverlayFragmentMembersInjector.injectFirebaseConfigRepository((TileOverlayFragment) tab, config));
    }

    @After
    public void stopTiles() {
        // shutdownNow also interrupts a tile request still running, so no worker outlives the
        // test.
        tiles.shutdownNow();
    }

    private MapActivity openMap() {
        LocListBean place = first(weather.fetchLocationByKey(NEW_YORK));
        return open(MapActivity.class, new Intent(app, MapActivity.class).putExtra(MapActivity.EXTRA_LOCATION, place));
    }

    private static MapTabsFragment tabs(MapActivity screen) {
        return (MapTabsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_base_activity);
    }

    private static Fragment shown(MapActivity screen) {
        // Idling first commits pending fragment transactions; the result is null when the
        // container holds no tab fragment, as in the no-premium test.
        idle();
        return tabs(screen).getChildFragmentManager().findFragmentById(R.id.frame_layout_radar_tabs_container);
    }

    /** The map controller that a radar tab drives. */
    @SuppressWarnings("unchecked")
    private static <T> T controller(Fragment tab, String field) throws Exception {
        // getDeclaredField looks only at the tab's own runtime class, not its superclasses, so the
        // field name must be declared there; the unchecked cast fails only where the caller uses
        // the value.
        Field controller = tab.getClass().getDeclaredField(field);
        controller.setAccessible(true);
        return (T) controller.get(tab);
    }

    /** A tile of New York at zoom 6, asked for off the main thread as the map does. */
    private Tile tileOf(TileProvider provider) throws Exception {
        // The request runs on the tiles thread while waitUntil polls isDone, so the main looper
        // keeps running meanwhile; get() then returns the tile or rethrows the request's failure.
        Future<Tile> tile = tiles.submit(() -> provider.getTile(18, 24, 6));
        waitUntil(tile::isDone);
        return tile.get();
    }

    private static void setTab(String key, int value) {
        // Written before the map opens, so the screen reads it as the saved tab on start.
        SpUtils.factory.getDefault().putIntValue(key, value, false);
    }

    private static int savedTab(String key) {
        // Returns -1 when nothing was saved, which keeps "never saved" apart from tab 0.
        return SpUtils.factory.getDefault().getIntValue(key, -1);
    }

    @Test
    public void freeRadarPlaysTheStandInFramesAndItsTilesLoad() throws Exception {
        MapActivity screen = openMap();
        RainViewerProvider radar = controller(shown(screen), "overlay");
        // The play button is enabled once the frames are loaded, so the frame checks below only
        // run after that.
        waitUntil(() -> screen.findViewById(R.id.play_button).isEnabled());
        // 13 past frames then 3 nowcast ones; the latest past frame shows, the next is preloaded.
        assertEquals(16, radar.frames.size());
        // With 16 frames, index 12 is the 13th and last past frame, the one shown.
        assertEquals(12, radar.currentIndex);
        // Transparency 0 makes the current frame fully visible, while 1 keeps the next frame
        // loaded but hidden.
        assertEquals(0f, radar.overlays.get(radar.frames.get(12).time).getTransparency(), 0f);
        assertEquals(1f, radar.overlays.get(radar.frames.get(13).time).getTransparency(), 0f);
        // The frame's host plus a slash equals the configured server URL, so the frame list came
        // from that server.
        assertEquals(System.getProperty(AppModule.SERVER_URL_SETTING), radar.frames.get(12).host + "/");

        Tile tile = tileOf(new RainViewerProvider.TileUrlProvider(screen, radar.frames.get(12)));
        assertNotSame(TileProvider.NO_TILE, tile);
        // 128 is the width of the tile returned for this frame.
        assertEquals(128, tile.width);
        assertTrue(tile.data.length > 0);
    }

    @Test
    public void premiumLayersFetchTheirSeriesAndTilesAndTheTabsAreSaved() throws Exception {
        // Premium and both saved tabs are set before opening, so the screen starts on the premium
        // temperature layer.
        IapManager.premiumState.setValue(true);
        setTab(VIP_TAB, 1);
        setTab(LAYER, 1);
        MapActivity screen = openMap();
        RadarMapFragment temperature = controller(shown(screen), "tileController");
        waitUntil(() -> screen.findViewById(R.id.play_button).isEnabled());
        // The temperature layer: hourly frames for 24 hours.
        assertEquals(24, temperature.frameOffsets.size());
        assertTrue(temperature.timestamp > 0);
        // RadarTileProvider is an inner class, so it is created through the temperature
        // controller, here for its first frame offset.
        Tile tile = tileOf(temperature.new RadarTileProvider(screen, temperature.frameOffsets.get(0)));
        assertNotSame(TileProvider.NO_TILE, tile);
        assertTrue(tile.data.length > 0);

        // The radar layer (every 10 minutes for 2 hours) is saved and fetched.
        screen.findViewById(R.id.ll_radar).performClick();
        // The click saves layer 0 at once, before the radar layer's frames load.
        assertEquals(0, savedTab(LAYER));
        RadarMapFragment radar = controller(shown(screen), "tileController");
        // 13 frames are one every 10 minutes over 2 hours, counting both ends: 120 / 10 + 1.
        waitUntil(() -> radar.frameOffsets.size() == 13);
        assertEquals(13, radar.frameOffsets.size());

        // The free tab is saved and shows the free radar.
        screen.findViewById(R.id.tv_type_radar_tabs_type_one).performClick();
        // Choosing the free tab saves 0 and replaces the premium layer with the free RainViewer
        // overlay.
        assertEquals(0, savedTab(VIP_TAB));
        assertTrue(shown(screen) instanceof RainOverlayFragment);
    }

    @Test
    public void withoutPremiumTheVipTabShowsTheVipDialogAndIsNotSaved() throws Exception {
        // Only the top tab is saved as VIP; premium stays off.
        setTab(VIP_TAB, 1);
        MapActivity screen = openMap();
        // The saved VIP tab opens nothing but the VIP dialog.
        assertNull(shown(screen));
        // The dialog is a child of the tabs fragment, not of the activity, so it is looked for
        // there.
        assertTrue(tabs(screen).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VipFeatureDialog));

        screen.findViewById(R.id.tv_type_radar_tabs_type_one).performClick();
        // Clicking the free tab saves 0.
        assertEquals(0, savedTab(VIP_TAB));
        screen.findViewById(R.id.tv_type_radar_tabs_type_two).performClick();
        // Clicking the VIP tab without premium keeps 0 saved and the free overlay shown.
        assertEquals(0, savedTab(VIP_TAB));
        assertTrue(shown(screen) instanceof RainOverlayFragment);
        // Two dialogs: one from opening on the saved VIP tab and one from the later click.
        assertEquals(2, tabs(screen).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof VipFeatureDialog).count());
    }
}
