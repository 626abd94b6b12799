/*
 * Shows a radar map layer for one location by creating a RadarMapFragment controller over the
 * binding's container in onCreateView, built from four remote-config values. Each fragment
 * lifecycle callback is forwarded to that controller while it exists. onViewCreated moves the
 * controller to the location passed as a parcelable argument and calls clear on every resume.
 * onDestroyView drops the controller, so later callbacks skip it through safe calls.
 */
package app.map

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.Fragments
import app.repository.RemoteConfigLoader
import app.ui.binding.FragmentRainLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialFadeThrough
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.ui.map.RadarMapFragment
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class TileOverlayFragment : HiltDialogBase() {

    @Inject
    lateinit var firebaseConfigRepository: RemoteConfigLoader

    /**
     * Set in onCreateView and nulled in onDestroyView; null means there is no view.
     */
    private var tileController: ViewOverlay? = null

    /**
     * The lazy delegate inflates once per fragment instance, so every onCreateView returns the
     * same root view.
     */
    private val binding by lazy {
        FragmentRainLayoutBinding.inflate(layoutInflater, null, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        tileController?.onConfigurationChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = MaterialFadeThrough()
        enterTransition = MaterialFadeThrough()

        sharedElementEnterTransition = MaterialContainerTransform()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val context = requireContext()

        // A new controller is created on each view creation and bound to frameLayoutContainer.
        tileController =
                RadarMapFragment(
                        context,
                        binding.frameLayoutContainer,
                        firebaseConfigRepository.rainradarUrl,
                        firebaseConfigRepository.rainradarUrlSs,
                        firebaseConfigRepository.rainradarPathSs,
                        firebaseConfigRepository.rainradarKey
                )
        // enabled is set before onLoad, which receives the bundle that onSaveInstanceState
        // previously filled through onSaveState.
        tileController!!.enabled = true
        tileController!!.onLoad(savedInstanceState)

        return binding.rootView
    }

    override fun onDestroyView() {
        // The controller is told first, then released, before the superclass tears down the view.
        tileController?.onDestroyView()
        tileController = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        tileController?.onLowMemory()
    }

    override fun onPause() {
        // Pause and stop reach the controller before super, while start and resume reach it after
        // super, mirroring the lifecycle order.
        tileController?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        tileController?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        tileController?.onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        tileController?.onStart()
    }

    override fun onStop() {
        tileController?.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh the map every time the fragment reaches the resumed state
        viewLifecycleOwner.lifecycleScope.launch {
            // This block runs again on each return to RESUMED, and the launch is cancelled with
            // the view lifecycle.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                tileController?.clear()
            }
        }

        // The !! throws if the fragment was opened without a LocListBean argument.
        val currentLocation = Fragments.INSTANCE.getParcelableArg<LocListBean>(this)!!
        // With no geoPosition, the controller is neither moved nor cleared here.
        currentLocation.geoPosition?.run {
            val target = LongLatitude(latitude, longitude)
            tileController?.moveTo(target)
            tileController?.clear()
        }
    }

}
