/*
 * Lists notification themes in a RecyclerView and applies one after the user confirms it.
 * onViewCreated creates the WidgetViewModel and the adapter, and onActivityCreated then observes
 * notifyThemes and pushes each new list into the adapter. Tapping a theme whose id differs from
 * notifyStyleSetting opens NotifyDialogFragment with ThemeSelectCallback as its confirm action.
 * That callback applies the layout, refreshes the list, shows a toast and tries an interstitial.
 * viewModel and adapter are lateinit, so they must be assigned in onViewCreated before the
 * observer or the callback touches them.
 */
package di.hilt.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.common.DisplayUnits
import app.ui.binding.FragmentStylePagerBinding
import app.widget.ui.WidgetViewModel
import com.altetix.weather.forecast.live.widget.ads.InterstInstance
import com.altetix.weather.forecast.live.widget.ui.theme.NotifiesBean

@AndroidEntryPoint
class ThemeListFragment : HiltFragment() {

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WidgetViewModel
    private lateinit var adapter: ThemeAdapter

    private val binding by lazy {
        FragmentStylePagerBinding.inflate(layoutInflater, null, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view subscribes afresh.
        viewModel.notifyThemes.observe(viewLifecycleOwner, { updateThemes(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through ViewModelProvider(this), not shared with the activity.
        viewModel = ViewModelProvider(this).get(WidgetViewModel::class.java)
        adapter = ThemeAdapter().apply {
            themeSelectCallback = { theme ->
                if (viewModel.notifyStyleSetting != theme.id) {
                    NotifyDialogFragment.show(
                        childFragmentManager, theme,
                        ThemeSelectCallback(this@ThemeListFragment)
                    )
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingDecoration())
    }

    private fun updateThemes(themes: List<NotifiesBean>) {
        adapter.setThemes(themes)
    }

    private class SpacingDecoration : RecyclerView.ItemDecoration() {

        var spacing = DisplayUnits.dp(4)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Even positions get a double left gap and odd ones a double right gap. With spacing =
            // 4dp, item 0 gets 8/8/4/0 (left/top/right/bottom) and item 1 gets 4/8/8/0.
            // NO_POSITION (-1) gives -1 % 2 == -1 and falls to the odd branch.
            val position = parent.getChildAdapterPosition(view)
            if (position % 2 == 0) {
                outRect.set(spacing * 2, spacing * 2, spacing, 0)
            } else {
                outRect.set(spacing, spacing * 2, spacing * 2, 0)
            }
        }

    }

    /**
     * Keeps the fragment itself and reads its lateinit viewModel and adapter only when invoked.
     */
    private class ThemeSelectCallback(
        private val fragment: ThemeListFragment
    ) : (NotifiesBean) -> Unit {

        override fun invoke(theme: NotifiesBean) {
            fragment.viewModel.applyWidgetLayout(theme.id)
            // Rebinds every item after the setting changes.
            fragment.adapter.notifyDataSetChanged()
            Toast.makeText(
                fragment.context,
                fragment.getText(com.altetix.weather.forecast.live.widget.R.string.str_success_ful),
                Toast.LENGTH_SHORT
            ).show()
            // Errors from the interstitial are printed and swallowed, so the applied theme and the
            // toast are unaffected. The lambda passed to it is empty.
            try {
                InterstInstance.showInterstcustom(fragment.requireActivity()) {

                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

    }

}
