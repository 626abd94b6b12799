/*
 * Shows the add-location header and sets up its two icon buttons according to a boolean fragment
 * argument read in onCreate. When the argument is true, the left icon is a back arrow that posts a
 * Priority event and the right menu is hidden. Otherwise the left icon toggles the MainActivity
 * drawer and the right menu opens SearchActivity.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.common.Fragments
import app.common.ExtsKt
import app.rx.schedulers.EventBus
import app.rx.schedulers.Priority
import app.ui.binding.LayoutAddLocBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity

@AndroidEntryPoint
class AddLocFragment : HiltFragmentAlpha() {
    /**
     * Defaults to true and is overwritten in onCreate, which runs before onViewCreated reads it.
     */
    private var showBackArrow: Boolean = true
    private var initialized = false
    private lateinit var viewModel: WeatherViewModel
    /**
     * The binding is inflated on first access with the fragment's own layoutInflater, so every
     * onCreateView call returns the same root view.
     */
    private val binding by lazy {
        LayoutAddLocBinding.inflate(layoutInflater)
    }

    /**
     * requireParentFragment throws when this fragment has no parent fragment, and runCatching
     * turns that into a printed stack trace so the click does nothing.
     */
    private fun openSearch(view: View) {
        runCatching {
            SearchActivity.startFromFragment(requireParentFragment(), 10)
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackArrow = Fragments.INSTANCE.getBooleanArg(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each instance gets its own WeatherViewModel.
        viewModel = ViewModelProvider(this)[WeatherViewModel::class.java]
        binding.flToSearchFragment.setOnClickListener(::openSearch)
        if (showBackArrow) {
            ExtsKt.setOnClickDelayListener(binding.ivBack, 200) {
                EventBus.INSTANCE.post(Priority(Priority.SEVEN))
            }
            binding.ivBack.setImageResource(R.drawable.ic_arrow_back_white)
            binding.ivRightMenu.isVisible = false
        } else {
            // The safe cast makes this click a no-op when the host activity is not a MainActivity.
            ExtsKt.setOnClickDelayListener(binding.ivBack, 200) {
                (activity as? MainActivity?)?.switchDrawer()
            }
            ExtsKt.setOnClickDelayListener(binding.ivRightMenu, 200) {
                runCatching {
                    SearchActivity.startFromFragment(requireParentFragment(), 10)
                }.onFailure {
                    it.printStackTrace()
                }
            }
            binding.ivBack.setImageResource(R.mipmap.icon_drawer_menu)
            binding.ivRightMenu.isVisible = true
        }
        initialized = true
    }
}
