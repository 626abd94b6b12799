/*
 * Hosts a tab strip over a four-page pager and keeps the two in step both ways: picking a tab
 * moves the pager, and swiping selects the matching tab. Each listener acts only when the other
 * side disagrees, so a change made by one does not bounce back through the other. The nested
 * adapter builds each page from its position when the pager asks for it.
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
import app.ui.binding.FragmentWidgetTabLayoutBinding
import app.common.Fragments
import background.BGThemeFragment
import di.hilt.ui.ThemeListFragment
import icon.IconThemeFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

@AndroidEntryPoint
class TabbedPagerFragment : HiltListFragmentBase() {
    private val binding: FragmentWidgetTabLayoutBinding by lazy {
        FragmentWidgetTabLayoutBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter = TabPagerAdapter(this)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Example: tapping tab 2 sets currentItem to 2; onPageSelected(2) then finds tab 2
                // already selected and stops.
                if (binding.viewPager.currentItem != tab.position) {
                    binding.viewPager.currentItem = tab.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })


        // Keeps the selected tab in step with the swiped page
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (binding.tabLayout.selectedTabPosition != position) {
                    // getTabAt returns null when the tab layout has fewer tabs than the pager has
                    // pages, and the selection is then left unchanged.
                    binding.tabLayout.getTabAt(position)?.select()
                }
            }
        })
    }

    class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Fixed at four; must agree with the tabs shown and with createFragment.
         */
        override fun getItemCount() = 4

        /**
         * Positions 0 to 2 map to their own fragment; the else branch serves position 3, the last
         * position getItemCount allows.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> Fragments.INSTANCE.newInstance(WidgetThemeFragment::class.java)
                1 -> Fragments.INSTANCE.newInstance(ThemeListFragment::class.java)
                2 -> Fragments.INSTANCE.newInstance(IconThemeFragment::class.java)
                else -> Fragments.INSTANCE.newInstance(BGThemeFragment::class.java)
            }
        }
    }
}
