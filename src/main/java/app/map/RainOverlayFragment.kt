/*
 * Hosts a rain overlay map view inside a fragment. onCreateView builds a RainViewerProvider over
 * the binding's frame container, and each lifecycle callback after that is forwarded to the
 * resulting ViewOverlay. onViewCreated reads a LocListBean argument and, when it has a
 * geoPosition, moves the overlay there and clears it. The overlay is shared state that exists only
 * between onCreateView and onDestroyView.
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
import app.ui.binding.FragmentRainLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialFadeThrough
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RainOverlayFragment : HiltFragmentHost() {

    /**
     * Null before onCreateView and after onDestroyView; every use is a safe call, so forwarding
     * silently stops outside that window.
     */
    private var overlay: ViewOverlay? = null

    /**
     * Inflated on first access with no parent and kept for the life of the fragment instance,
     * since the lazy delegate never resets; its root is what onCreateView returns.
     */
    private val binding: FragmentRainLayoutBinding by lazy {
        FragmentRainLayoutBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle: the block reruns on each return to RESUMED, for example
        // after a pause, and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                overlay?.clear()
            }
        }

        // The fragment must be created with a LocListBean argument; a missing one throws here.
        val position = Fragments.INSTANCE.getParcelableArg<LocListBean>(this)!!.geoPosition
        // Without a position the overlay stays wherever onLoad left it.
        if (position != null) {
            val coordinates = LongLatitude(position.latitude, position.longitude)
            overlay?.moveTo(coordinates)
            overlay?.clear()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        overlay?.onConfigurationChanged()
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
        val frameLayout = binding.frameLayoutContainer
        overlay = RainViewerProvider(context, frameLayout).apply {
            enabled = true
            // Restores the overlay's own state from the bundle that onSaveState filled in
            // onSaveInstanceState.
            onLoad(savedInstanceState)
        }
        return binding.root
    }

    override fun onDestroyView() {
        overlay?.onDestroyView()
        overlay = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        overlay?.onLowMemory()
    }

    override fun onPause() {
        // Teardown callbacks reach the overlay before super, while setup callbacks reach it after
        // super.
        overlay?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        overlay?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        overlay?.onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        overlay?.onStart()
    }

    override fun onStop() {
        overlay?.onStop()
        super.onStop()
    }
}
