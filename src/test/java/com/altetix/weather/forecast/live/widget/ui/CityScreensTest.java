/*
 * Drives the city search, map pick, locate and city-list screens, along with their view models,
 * under ScreenTestApp, using app, repositories and helpers inherited from ScreenTestBase. Before
 * each test a test WorkManager is initialized and the application gets one supplier per view model
 * class, each built on this test's repositories. ConstantData's city list and saved location are
 * also reset before each test. Saved cities are read back from the city dao, and the search view's
 * suggestion rows and query field are found by walking its view tree. The tests check what the
 * screens show, the results they return and what ends up persisted in the dao and AppSettings.
 */
package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.base.ConstantData;
import app.city.CityManagerViewModel;
import app.city.LocationInfoAdapter;
import app.city.MapSearchViewModel;
import app.city.SearchViewModel;
import app.prefs.AppSettings;
import app.ui.binding.LocManagerItemBinding;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.model.HotCity;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocationPositionBean;
import com.altetix.weather.forecast.live.widget.ui.city.CityManagerActivity;
import com.altetix.weather.forecast.live.widget.ui.city.MapChooseCityActivity;
import com.altetix.weather.forecast.live.widget.ui.city.MapSearchActivity;
import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import com.google.android.gms.maps.MapView;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** J6 search, J7 choose on a map, J8 locate, J9 manage the list, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class CityScreensTest extends ScreenTestBase {
    /**
     * City keys for the other two cities the tests save, reorder and locate.
     */
    private static final String LONDON = "328328";
    private static final String TOKYO = "226396";

    @Before
    public void cityViewModels() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // Each supplier builds a new view model wired to this test's weather and cities
        // repositories.
        app.viewModels.put(SearchViewModel.class, () -> new SearchViewModel(app, weather, cities));
        app.viewModels.put(MapSearchViewModel.class, () -> new MapSearchViewModel(app, weather, cities));
        app.viewModels.put(CityManagerViewModel.class, () -> new CityManagerViewModel(app, cities, weather));
        // Both are shared static state, so clearing them stops an earlier test's cities or saved
        // location from reaching this one.
        ConstantData.INSTANCE.setCityList(null);
        ConstantData.INSTANCE.setSavedLocation(null);
    }

    private List<String> savedKeys() {
        List<String> keys = new ArrayList<>();
        // Keys keep the order the dao query returns, which lets the reorder test check the saved
        // order.
        for (CityBean city : cities.cityDao.queryAllCities().subscribeOn(Schedulers.io()).blockingFirst()) {
            keys.add(city.getKey());
        }
        return keys;
    }

    private CityBean city(String key) {
        // The location is fetched from the server and wrapped as the CityBean the view model
        // saves.
        return new CityBean(first(weather.fetchLocationByKey(key)));
    }

    /** The text rows under a view (the search view's suggestions), without its query field. */
    private static List<TextView> rows(View view) {
        // The walk is depth first; EditText is left out because it is itself a TextView, so two
        // suggestions under a query field give exactly two rows.
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView && !(view instanceof EditText)) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static EditText queryField(View view) {
        // Returns the first EditText found depth first, or null when the tree has none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = queryField(((ViewGroup) view).getChildAt(i));
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    @Test
    public void typingCompletesTwoCitiesAndThePickedOneIsSavedAndReturned() throws Exception {
        SearchActivity screen = open(SearchActivity.class, new Intent(app, SearchActivity.class));
        View search = screen.findViewById(R.id.fsv_search_view);
        RecyclerView hot = screen.findViewById(R.id.view_recycler);
        // The hot-city list loads asynchronously, so the test waits for it before checking that it
        // has more than two entries.
        waitUntil(() -> hot.getAdapter().getItemCount() > 0);
        assertTrue(hot.getAdapter().getItemCount() > 2);

        queryField(search).setText("New");
        waitUntil(() -> rows(search).size() == 2);
        List<TextView> found = rows(search);
        assertEquals(2, found.size());
        // The two suggestions may come in either order, so the test picks whichever one starts
        // with "New York".
        TextView newYork = found.get(0).getText().toString().startsWith("New York") ? found.get(0) : found.get(1);
        assertTrue(newYork.getText().toString().startsWith("New York"));
        newYork.performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked city's key comes back under argumentsKey, and the screen finishes.
        assertEquals(NEW_YORK, shadow.getResultIntent().getStringExtra("argumentsKey"));
        assertTrue(screen.isFinishing());
        // Saving happens asynchronously, so the test waits before checking that only New York is
        // stored.
        waitUntil(() -> savedKeys().contains(NEW_YORK));
        assertEquals(Arrays.asList(NEW_YORK), savedKeys());
    }

    @Test
    public void blankQueriesAskNothingAndASearchAnswersThroughTheViewModel() throws Exception {
        SearchViewModel model = new SearchViewModel(app, weather, cities);
        TestObserver<List<HotCity>> completed = model.loadCityCompleteCitys().test();
        TestObserver<List<HotCity>> searched = model.loadCitySearchCitys().test();
        // Whitespace, null and empty queries must all be ignored; the 700 ms sleep and idle give
        // any delayed query time to emit before the test asserts that nothing did.
        model.onCompleteQueryChanged(" \t ");
        model.onSearchQueryChanged(null);
        model.onSearchQueryChanged("");
        Thread.sleep(700);
        idle();
        completed.assertNoValues();
        searched.assertNoValues();

        model.onSearchQueryChanged("Tokyo");
        // One search for "Tokyo" yields a single list holding one city with Tokyo's key.
        waitUntil(() -> searched.valueCount() == 1);
        assertEquals(1, searched.values().get(0).size());
        assertEquals(TOKYO, searched.values().get(0).get(0).getCityModel().getKey());
        completed.dispose();
        searched.dispose();
    }

    @Test
    public void aPlaceChosenOnTheMapOrFoundByItsSearchReturnsThatPositionsCity() throws Exception {
        // The stored map coordinates are where the map's camera starts.
        SpUtils.factory.getDefault().putFloatValue("ForMapLatitude", 40.713f, true);
        SpUtils.factory.getDefault().putFloatValue("ForMapLongitude", -74.006f, true);
        MapChooseCityActivity screen = open(MapChooseCityActivity.class,
                new Intent(app, MapChooseCityActivity.class).putExtra("type", "SEARCH"));
        idle();
        View add = screen.findViewById(R.id.btn_add_this_place);
        // The add button stays disabled until a place has been picked.
        assertTrue(!add.isEnabled());

        // A tap in the middle of the map picks the camera's position, the last device fix.
        MapView map = screen.findViewById(R.id.map_view);
        long now = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart at the centre make a tap, which picks the camera's
        // position.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        add.performClick();

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        double latitude = result.getDoubleExtra("maplatfloat", 0);
        double longitude = result.getDoubleExtra("maplonfloat", 0);
        assertEquals(40.713, latitude, 1e-3);
        assertEquals(-74.006, longitude, 1e-3);
        // A map pick returns coordinates and a display name, but no city bean.
        assertNull(result.getParcelableExtra("passcitybean"));
        String name = result.getStringExtra("mapshownamestr");
        LocListBean place = first(weather.fetchGeoByCoords(String.valueOf(latitude), String.valueOf(longitude), name, false, false));
        // A lookup of those coordinates yields a key made of the city key, "##" and the display
        // name.
        assertEquals(NEW_YORK + "##" + name, place.getKey());

        // The place search returns a listed city's position, which the map then marks.
        MapChooseCityActivity again = open(MapChooseCityActivity.class,
                new Intent(app, MapChooseCityActivity.class).putExtra("type", "SEARCH"));
        idle();
        again.findViewById(R.id.tv_map_location_change_name).performClick();
        // The rename control starts MapSearchActivity for a result; that same intent opens it, so
        // the result can be sent back with receiveResult.
        Intent searchIntent = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(MapSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        MapSearchActivity placeSearch = open(MapSearchActivity.class, searchIntent);
        RecyclerView listed = placeSearch.findViewById(R.id.view_recycler);
        waitUntil(() -> listed.getChildCount() > 0);
        listed.getChildAt(0).performClick();
        Intent found = shadowOf(placeSearch).getResultIntent();
        LocationPositionBean position = found.getParcelableExtra("argumentsKey");
        shadowOf(again).receiveResult(searchIntent, Activity.RESULT_OK, found);
        again.findViewById(R.id.btn_add_this_place).performClick();
        // After the result is received, adding the place returns exactly the latitude of the
        // position the place search gave.
        assertEquals(position.getLatitude(), shadowOf(again).getResultIntent().getDoubleExtra("maplatfloat", 0), 1e-9);
    }

    @Test
    public void deletingAndReorderingPersistAndTheCurrentCityFollows() throws Exception {
        CityManagerViewModel model = new CityManagerViewModel(app, cities, weather);
        CityBean newYork = city(NEW_YORK);
        CityBean london = city(LONDON);
        CityBean tokyo = city(TOKYO);
        // The second save, with a new order, is the one that must persist; the wait covers the
        // asynchronous write.
        model.saveCityList(Arrays.asList(newYork, london, tokyo));
        model.saveCityList(Arrays.asList(tokyo, newYork, london));
        waitUntil(() -> savedKeys().equals(Arrays.asList(TOKYO, NEW_YORK, LONDON)));
        assertEquals(Arrays.asList(TOKYO, NEW_YORK, LONDON), savedKeys());

        // Setting the current city updates the default at once; removing that city clears the
        // default to null.
        model.setCurrentCity(LONDON);
        assertEquals(LONDON, AppSettings.INSTANCE.getDefaultLocation());
        model.removeCity(london);
        assertNull(AppSettings.INSTANCE.getDefaultLocation());
        waitUntil(() -> savedKeys().equals(Arrays.asList(TOKYO, NEW_YORK)));
        assertEquals(Arrays.asList(TOKYO, NEW_YORK), savedKeys());

        // Without a current city and without location access, the list screen takes its first city.
        CityManagerActivity screen = open(CityManagerActivity.class, new Intent(app, CityManagerActivity.class));
        // With no default city and no location permission, setting the city list makes the screen
        // take its first entry, Tokyo, as the default.
        ConstantData.INSTANCE.setCityList(Arrays.asList(tokyo, newYork));
        waitUntil(() -> TOKYO.equals(AppSettings.INSTANCE.getDefaultLocation()));
        assertEquals(TOKYO, AppSettings.INSTANCE.getDefaultLocation());
        RecyclerView list = screen.findViewById(R.id.view_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // The location row or "locate me" shows and can be tapped; the row's views go with it.
        View row = screen.findViewById(R.id.cl_loc_one);
        // Exactly one of the location row and the "locate me" row is expected to show, and the
        // shown one must have a laid-out height above zero.
        assertTrue((row.isShown() ? row : screen.findViewById(R.id.cl_loc_none)).getHeight() > 0);
        assertEquals(row.isShown(), screen.findViewById(R.id.tv_location_name_one).isShown());
    }

    @Test
    public void editModeShowsTheRowsControlsAndTheMarkerFollowsTheDefaultCity() throws Exception {
        AppSettings.INSTANCE.setDefaultLocation(LONDON);
        CityManagerActivity screen = open(CityManagerActivity.class, new Intent(app, CityManagerActivity.class));
        // New York is listed first, so adapter position 0 is its row.
        ConstantData.INSTANCE.setCityList(Arrays.asList(city(NEW_YORK), city(LONDON)));
        RecyclerView list = screen.findViewById(R.id.view_recycler);
        waitUntil(() -> list.getChildCount() > 0);
        Supplier<LocManagerItemBinding> newYork = () ->
                ((LocationInfoAdapter.LocationInfoViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals(View.GONE, newYork.get().defaultIcon.getVisibility());

        // The city dialog's OK makes New York the default city.
        AppSettings.INSTANCE.setDefaultLocation(NEW_YORK);
        idle();
        assertEquals(View.VISIBLE, newYork.get().defaultIcon.getVisibility());

        // Edit mode shows the delete and drag controls on the row.
        screen.findViewById(R.id.btn_edit).performClick();
        idle();
        assertEquals(View.VISIBLE, newYork.get().deleteIcon.getVisibility());
        assertEquals(View.VISIBLE, newYork.get().viewDragIcon.getVisibility());
    }

    @Test
    public void locatingUsesTheLocationManagersFix() throws Exception {
        // The permission, an enabled network provider and a simulated fix at 51.5, -0.12 are all
        // in place before locateCurrent runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        new CityManagerViewModel(app, cities, weather).locateCurrent(app);
        // The located city is posted asynchronously to savedLocationLive; it must resolve to
        // London, and the fix's latitude is stored for the map.
        waitUntil(() -> ConstantData.savedLocationLive.getValue() != null);
        assertEquals(LONDON, ConstantData.savedLocationLive.getValue().getKey());
        assertEquals(LONDON, AppSettings.INSTANCE.getLastLocal());
        assertEquals(51.5f, SpUtils.factory.getDefault().getFloatValue("ForMapLatitude", 0f), 1e-4f);
    }
}
