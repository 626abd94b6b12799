/*
 * Links a tab strip and a four-page pager both ways: selecting a tab moves the pager and a swipe
 * selects the matching tab. Each side acts only when the other disagrees, so changes do not loop.
 * It keeps the two listeners it registers and removes them in onDestroyView.
 */
package app.widget.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.tabs.TabLayout
import com.altetix.weather.forecast.live.widget.ui.theme.widget.WidgetThemeFragment
import app.ui.binding.MainWidgetFragmentBinding
import app.common.Fragments
import background.BGThemeFragment
import di.hilt.ui.ThemeListFragment
import icon.IconThemeFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@AndroidEntryPoint
class TabbedThemePagerFragment : HiltFragmentBase() {
    /**
     * Inflated once and kept for the fragment's life, so a recreated view gets back the same tab
     * layout and pager.
     */
    private val binding: MainWidgetFragmentBinding by lazy {
        MainWidgetFragmentBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Held only so onDestroyView can remove the exact objects that were added; both are null
     * before onViewCreated and after onDestroyView.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter = ThemeTabPagerAdapter(this)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Example: tapping tab 3 sets currentItem to 3; onPageSelected(3) then sees tab 3
                // already selected and does nothing.
                if (binding.viewPager.currentItem != tab.position) {
                    binding.viewPager.currentItem = tab.position
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        }.also { tabSelectedListener = it })


        // Keeps the selected tab in step with the swiped page
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (binding.tabLayout.selectedTabPosition != position) {
                    binding.tabLayout.getTabAt(position)?.select()
                }
            }
        }.also { pageChangeCallback = it })
    }

    override fun onDestroyView() {
        // Without these removals, each onViewCreated on the reused binding would add another
        // listener pair, and the old listeners would keep running against the same views.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        tabSelectedListener = null
        pageChangeCallback = null
        super.onDestroyView()
    }

    class ThemeTabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must match the number of tabs and the branches in createFragment.
         */
        override fun getItemCount() = 4

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> Fragments.INSTANCE.newInstance(WidgetThemeFragment::class.java)
                // Positions 0 to 2 have their own branch; else covers position 3, the last
                // position getItemCount allows.
                1 -> Fragments.INSTANCE.newInstance(ThemeListFragment::class.java)
                2 -> Fragments.INSTANCE.newInstance(IconThemeFragment::class.java)
                else -> Fragments.INSTANCE.newInstance(BGThemeFragment::class.java)
            }
        }
    }
}
