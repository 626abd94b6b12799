/*
 * Hosts a radar map screen whose child container shows either a RainOverlayFragment or a
 * TileOverlayFragment, built from the LocListBean argument and switched by two type buttons and a
 * six-entry menu. onViewCreated reads the bean, restores the last type choice from the SpUtils key
 * RadarTabsVipTypLocal and the last menu entry from RadarTabsFragment2_TYPELocal, then wires all
 * click handlers. The second type button, and its restored state, need
 * IapManager.instance.loadPremium() to be true; otherwise a VipFeatureDialog is shown instead.
 * TileOverlayFragment is only placed when the remote config loader returns a non-empty rain radar
 * URL and key. Every content swap goes through showTabFragment, which replaces whatever fragment
 * the container holds.
 */
package app.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import app.base.BaseFragment
import app.common.Fragments
import app.common.ExtsKt
import app.repository.RemoteConfigLoader
import app.ui.binding.RadarTabsLayoutBinding
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import javax.inject.Inject

@AndroidEntryPoint
class MapTabsFragment : HiltLayoutFragment() {
    /**
     * Inflated without a parent on first access; onCreateView returns its root, so onViewCreated
     * wires up this same view tree.
     */
    private val binding: RadarTabsLayoutBinding by lazy { RadarTabsLayoutBinding.inflate(layoutInflater, null, false) }

    /**
     * Supplies the rain radar URL and key; Hilt injects it when the fragment is attached, before
     * any code below reads it.
     */
    @Inject
    lateinit var firebaseInstance: RemoteConfigLoader

    /**
     * Location argument passed to every overlay fragment created here; it is assigned in
     * onViewCreated before any listener that reads it is registered.
     */
    private lateinit var bean: LocListBean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 关联 Toolbar
        appCompatActivity()?.apply {
            // The whole block is skipped when appCompatActivity() returns null; the empty title
            // leaves the toolbar without text while the up arrow still shows.
            setSupportActionBar(binding.appbarToolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = ""
        }
        // The !! throws if the argument is absent, so this fragment must be created with a
        // LocListBean parcelable argument.
        bean = Fragments.INSTANCE.getParcelableArg<LocListBean>(this)!!
        // 0 selects the free radar tab, anything else the VIP one
        val vipType = SpUtils.factory.default.getIntValue("RadarTabsVipTypLocal", 0)
        // Restores the stored choice: 0 repeats the first button's click, and any other value
        // repeats the second button's premium path. A non-premium user with a non-zero stored
        // value gets the VIP dialog, and no overlay is placed in the container.
        if (vipType == 0) {
            binding.ivFilterBtn.visibility = View.GONE
            binding.llMenuLayout.visibility = View.GONE
            // Resets the filter icon to the menu glyph to match the closed menu; the filter toggle
            // below swaps it to ic_close_white when the menu opens.
            binding.ivFilterBtn.setImageResource(R.mipmap.icon_menu_type_select)
            showTabFragment(Fragments.INSTANCE.newInstanceWithParcelable(RainOverlayFragment::class.java, bean))
            binding.tvTypeRadarTabsTypeOne.background = getDrawable(requireContext(), R.drawable.drawable_button_style_radar_bg_pressed)
            binding.tvTypeRadarTabsTypeTwo.background = getDrawable(requireContext(), R.drawable.drawable_button_style_radar_bg)
        } else if (IapManager.instance.loadPremium()) {
            binding.ivFilterBtn.visibility = View.VISIBLE
            // Without both remote values the container is left unchanged, though the buttons still
            // switch to the VIP highlight.
            if (!firebaseInstance.getRainradarUrl().isNullOrEmpty() && !firebaseInstance.getRainradarKey().isNullOrEmpty()) {
                showTabFragment(Fragments.INSTANCE.newInstanceWithParcelable(TileOverlayFragment::class.java, bean))
            }
            binding.tvTypeRadarTabsTypeOne.background = getDrawable(requireContext(), R.drawable.drawable_button_style_radar_bg)
            binding.tvTypeRadarTabsTypeTwo.background = getDrawable(requireContext(), R.drawable.drawable_button_style_radar_bg_pressed)
        } else {
            // RadarTabsVipTypLocal is not written here, so the stored non-zero value stays and the
            // dialog appears again the next time the view is created.
            Fragments.INSTANCE.showDialog(VipFeatureDialog::class.java, childFragmentManager, null, null, null)
        }
        // Both labels come from the same string; the second only adds the -VIP suffix.
        binding.tvTypeRadarTabsTypeOne.text = "${resources.getString(R.string.str_radar)}"
        binding.tvTypeRadarTabsTypeTwo.text = resources.getString(R.string.str_radar) + "-VIP"
        // Repeats the vipType == 0 branch above and then stores 0, so the next view creation opens
        // on the free radar tab.
        ExtsKt.setOnClickDelayListener(binding.tvTypeRadarTabsTypeOne, 200) {
            binding.ivFilterBtn.visibility = View.GONE
            binding.llMenuLayout.visibility = View.GONE
            binding.ivFilterBtn.setImageResource(R.mipmap.icon_menu_type_select)
            showTabFragment(Fragments.INSTANCE.newInstanceWithParcelable(RainOverlayFragment::class.java, bean))
            binding.tvTypeRadarTabsTypeOne.background = getDrawable(requireContext(), R.drawable.drawable_button_style_radar_bg_pressed)
            binding.tvTypeRadarTabsTypeTwo.background = getDrawable(requireContext(), R.drawable.drawable_button_style_radar_bg)
            SpUtils.factory.default.putIntValue("RadarTabsVipTypLocal", 0, false)
        }

        // Stores 1 only when premium, so a non-premium tap leaves the saved choice untouched and
        // only shows the VIP dialog.
        ExtsKt.setOnClickDelayListener(binding.tvTypeRadarTabsTypeTwo, 200) {
            if (IapManager.instance.loadPremium()) {
                binding.ivFilterBtn.visibility = View.VISIBLE
                if (!firebaseInstance.getRainradarUrl().isNullOrEmpty() && !firebaseInstance.getRainradarKey().isNullOrEmpty()) {
                    showTabFragment(Fragments.INSTANCE.newInstanceWithParcelable(TileOverlayFragment::class.java, bean))
                }
                binding.tvTypeRadarTabsTypeOne.background = getDrawable(requireContext(), R.drawable.drawable_button_style_radar_bg)
                binding.tvTypeRadarTabsTypeTwo.background = getDrawable(requireContext(), R.drawable.drawable_button_style_radar_bg_pressed)
                SpUtils.factory.default.putIntValue("RadarTabsVipTypLocal", 1, false)
            } else {
                Fragments.INSTANCE.showDialog(VipFeatureDialog::class.java, childFragmentManager, null, null, null)
            }
        }


        // Menu entries map to fixed indices 0 to 5, the same values applyTabBackground switches on
        // and persists; for example, tapping llGust passes 3 and highlights llGust.
        binding.llRadar.setOnClickListener {
            selectTab(0)
        }

        binding.llTemperature.setOnClickListener {
            selectTab(1)
        }

        binding.llWindSpeed.setOnClickListener {
            selectTab(2)
        }

        binding.llGust.setOnClickListener {
            selectTab(3)
        }

        binding.llDewPoint.setOnClickListener {
            selectTab(4)
        }

        binding.llUvIndex.setOnClickListener {
            selectTab(5)
        }
        // The icon always follows the menu state: ic_close_white while the menu is visible, the
        // menu glyph while it is hidden.
        binding.ivFilterBtn.setOnClickListener {
            if (binding.llMenuLayout.visibility == View.VISIBLE) {
                binding.llMenuLayout.visibility = View.GONE
                binding.ivFilterBtn.setImageResource(R.mipmap.icon_menu_type_select)
            } else {
                binding.llMenuLayout.visibility = View.VISIBLE
                binding.ivFilterBtn.setImageResource(R.drawable.ic_close_white)
            }

        }
        // Restores the highlight of the last menu entry after the type-button branch above has
        // run, and saves again the same value it just read.
        applyTabBackground(
            SpUtils.factory.default.getIntValue(
                "RadarTabsFragment2_TYPELocal",
                0
            )
        )
    }


    /**
     * Creates a new overlay instance on each tap, replacing the previous one even when it is the
     * same class. The class depends only on the remote config values, not on type: type 1 and type
     * 4 place the same class and differ only in which entry is highlighted and stored.
     */
    private fun selectTab(type: Int) {
        // Hide the tab menu after any selection.
        binding.llMenuLayout.visibility = View.GONE
        binding.ivFilterBtn.setImageResource(R.mipmap.icon_menu_type_select)
        // If either value is null or empty it falls back to RainOverlayFragment; with both present
        // it places TileOverlayFragment, and premium state is not checked here.
        if (firebaseInstance.getRainradarUrl().isNullOrEmpty() || firebaseInstance.getRainradarKey().isNullOrEmpty()) {
            showTabFragment(Fragments.INSTANCE.newInstanceWithParcelable(RainOverlayFragment::class.java, bean))
        } else {
            showTabFragment(Fragments.INSTANCE.newInstanceWithParcelable(TileOverlayFragment::class.java, bean))
        }
        applyTabBackground(type)
    }


    // Persists the selected map type and highlights its tab.
    fun applyTabBackground(type: Int) {
        // The write comes before the when, so the stored index is updated even for a type outside
        // 0 to 5, which matches no branch and leaves all six backgrounds as they were.
        SpUtils.factory.default.putIntValue(
            "RadarTabsFragment2_TYPELocal",
            type,
            false
        )
        // Each branch gives the chosen entry the pressed drawable and the other five the normal
        // one, so exactly one entry looks pressed after any call with 0 to 5.
        when(type){
            0->{
                binding.llRadar.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_pressed_new)

                binding.llTemperature.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llUvIndex.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llWindSpeed.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llGust.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llDewPoint.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)

            }
            1 ->{
                binding.llTemperature.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_pressed_new)

                binding.llRadar.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llUvIndex.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llWindSpeed.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llGust.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llDewPoint.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)

            }
            2 ->{
                binding.llWindSpeed.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_pressed_new)

                binding.llTemperature.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llUvIndex.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llRadar.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llGust.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llDewPoint.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)

            }
            3 ->{
                binding.llGust.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_pressed_new)

                binding.llTemperature.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llUvIndex.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llWindSpeed.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llRadar.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llDewPoint.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
            }
            4 ->{
                binding.llDewPoint.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_pressed_new)

                binding.llTemperature.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llUvIndex.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llWindSpeed.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llGust.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llRadar.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
            }
            5 ->{
                binding.llUvIndex.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_pressed_new)

                binding.llTemperature.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llRadar.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llWindSpeed.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llGust.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)
                binding.llDewPoint.background = getDrawable(requireContext(), R.drawable.drawable_button_map_bg_normal_new)

            }
        }
    }

    fun showTabFragment(fragment: BaseFragment?) {
        // A null argument leaves the current overlay in place.
        if (fragment == null) return
        // replace removes any fragment in the container before adding the new one; the commit runs
        // asynchronously and is not added to the back stack, so back navigation does not step
        // through earlier overlays.
        childFragmentManager.commit {
            replace(R.id.frame_layout_radar_tabs_container, fragment, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning the lazily built root means the layout is inflated here on first access, and
        // onViewCreated receives this same view.
        return binding.rootView
    }
}
