/*
 * Lets the user pick a point on a Google map and sends it back to the caller. onCreate opens the
 * map at stored coordinates. Both a map tap and a place returned by MapSearchActivity go through
 * choose, which moves the marker, names the place and enables the add button. addThisPlace then
 * puts the position, name and passed city into the result intent. Each lifecycle call is forwarded
 * to the MapView, as the Maps SDK requires.
 */
package com.altetix.weather.forecast.live.widget.ui.city

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import app.ui.binding.SearchLocationMapActivityBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean
import com.altetix.weather.forecast.live.widget.model.api.locations.LocationPositionBean
import com.altetix.weather.forecast.live.widget.util.SpUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * A place picked on the map. The result carries its position ("maplatfloat", "maplonfloat"), the
 * name to show ("mapshownamestr") and the city it was opened for ("passcitybean", null when it was
 * opened to add a new place). Opened with "SEARCH" it also offers the place search
 * (MapSearchActivity).
 */
@AndroidEntryPoint
class MapChooseCityActivity : Hilt_MapChooseCityActivity() {
    private val binding by lazy { SearchLocationMapActivityBinding.inflate(layoutInflater, null, false) }
    private lateinit var mapView: MapView
    private var googleMap: GoogleMap? = null
    /**
     * Stays null until the first choice, so addThisPlace does nothing until then.
     */
    private var position: LatLng? = null
    private var showName: String? = null
    /**
     * When set, its localized name stays the shown name and choose never geocodes.
     */
    private var cityBean: CityBean? = null

    companion object {
        /**
         * onActivityResult matches this code to accept the MapSearchActivity result.
         */
        private const val SEARCH_REQUEST = 31

        /**
         * Only a type of "SEARCH" shows the search link; any other value hides it. The caller gets
         * the result in its onActivityResult under its own requestCode.
         */
        fun start(activity: Activity, requestCode: Int, cityBean: CityBean?, type: String) {
            val intent = Intent(activity, MapChooseCityActivity::class.java)
            intent.putExtra("passcitybean", cityBean)
            intent.putExtra("type", type)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        mapView = requireViewById(R.id.map_view)
        mapView.onCreate(savedInstanceState)
        cityBean = intent.getParcelableExtra<CityBean>("passcitybean")
        showName = cityBean?.localizedName
        binding.tvShowName.text = showName
        // The add button stays off until a point is chosen, so an empty position can't be
        // returned.
        binding.btnAddThisPlace.isEnabled = false
        // The map opens on the last device fix.
        val start = LatLng(SpUtils.factory.default.getFloatValue("ForMapLatitude", 0f).toDouble(),
            SpUtils.factory.default.getFloatValue("ForMapLongitude", 0f).toDouble())
        // If nothing was stored, both reads give 0 and the camera opens at 0, 0 with zoom 10. A
        // search result can reach choose before this callback runs; googleMap is then still null,
        // so no marker is drawn.
        mapView.getMapAsync { map ->
            googleMap = map
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 10f))
            map.setOnMapClickListener { choose(it) }
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.tvMapLocationChangeName.setText(R.string.map_search_coustom_location)
        binding.tvMapLocationChangeName.visibility = if (intent.getStringExtra("type") == "SEARCH") View.VISIBLE else View.GONE
        binding.tvMapLocationChangeName.setOnClickListener { MapSearchActivity.start(this, SEARCH_REQUEST) }
        binding.btnAddThisPlace.setOnClickListener { addThisPlace() }
    }

    /** Marks the place; a new place is named after its locality, or its coordinates when none. */
    private fun choose(latLng: LatLng) {
        position = latLng
        googleMap?.run {
            clear()
            addMarker(MarkerOptions().position(latLng))
            // The camera moves to the new point but keeps its current zoom.
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraPosition.zoom))
        }
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 51.50736,
        // -0.12776 becomes "51.5074, -0.1278".
        val coordinates = String.format(Locale.US, "%.4f, %.4f", latLng.latitude, latLng.longitude)
        binding.tvMapLocationName.text = coordinates
        if (cityBean == null) {
            // The lookup runs on the UI thread. An exception, a null or empty list, or a null
            // locality all fall back to the coordinates string.
            showName = try {
                Geocoder(this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1)
                    ?.firstOrNull()?.locality
            } catch (e: Throwable) {
                null
            } ?: coordinates
        }
        // For an existing city showName is unchanged, so this label keeps the city name and only
        // the coordinates label changes.
        binding.tvMapLocationShowName.text = showName
        binding.btnAddThisPlace.isEnabled = true
    }

    private fun addThisPlace() {
        // Returns without a result if no point was chosen.
        val target = position ?: return
        val data = Intent()
        // Both values go in as Double, so the reader must use getDoubleExtra for these keys.
        data.putExtra("maplatfloat", target.latitude)
        data.putExtra("maplonfloat", target.longitude)
        data.putExtra("mapshownamestr", showName)
        // The city comes back unchanged, or null, so the caller can tell which city the screen was
        // opened for.
        data.putExtra("passcitybean", cityBean)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled search, or a result without a position, changes nothing.
        if (requestCode == SEARCH_REQUEST && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<LocationPositionBean>("argumentsKey")?.let {
                choose(LatLng(it.latitude, it.longitude))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        // Pause, stop and destroy reach the MapView before the activity's own teardown, the
        // reverse of the startup order.
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView writes its state into the same bundle that onCreate later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState)
    }
}
