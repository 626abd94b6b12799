/*
 * A tab that lists icon themes from WidgetViewModel.iconThemes, each row with a preview, a name,
 * and a flag on the theme whose id equals viewModel.iconSetting. Tapping another theme opens
 * IconAppCompatDialogFragment. Its confirm callback stores the id through setIconTheme, redraws
 * all rows so the flag moves, and shows a success toast. Tapping the theme already in use does
 * nothing.
 */
package icon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentStylePagerBinding
import app.ui.binding.ItemThemeIconBinding
import app.widget.ui.WidgetViewModel
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ui.theme.icon.IconTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The icon themes tab: the IconTheme list with the one in use (`sp_key_new_icon`) marked; another
 * theme is applied after IconAppCompatDialogFragment's confirmation.
 */
@AndroidEntryPoint
class IconThemeFragment : Hilt_IconThemeFragment() {

    /**
     * Assigned in onViewCreated before the adapter is attached, because the adapter reads it on
     * every bind.
     */
    lateinit var viewModel: WidgetViewModel
    private val adapter = IconThemeAdapter()

    private val binding by lazy {
        FragmentStylePagerBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(WidgetViewModel::class.java)
        adapter.onThemeClick = { theme ->
            if (viewModel.iconSetting != theme.id) {
                // The dialog is added through childFragmentManager, so it belongs to this
                // fragment.
                IconAppCompatDialogFragment.show(childFragmentManager, theme) { applyTheme(it) }
            }
        }
        binding.recyclerView.adapter = adapter
        // With viewLifecycleOwner, updates stop when the view is destroyed, and each new list
        // replaces the previous one.
        viewModel.iconThemes.observe(viewLifecycleOwner) { adapter.setThemes(it) }
    }

    private fun applyTheme(theme: IconTheme) {
        viewModel.setIconTheme(theme.id)
        // A full refresh is needed because two rows change their flag: the old theme's and the new
        // one's.
        adapter.notifyDataSetChanged()
        Toast.makeText(context, R.string.str_success_ful, Toast.LENGTH_SHORT).show()
    }

    /**
     * An inner class, so that rows can compare against the fragment's viewModel while binding.
     */
    private inner class IconThemeAdapter : RecyclerView.Adapter<IconThemeAdapter.Holder>() {
        var onThemeClick: (IconTheme) -> Unit = {}
        private var themes: List<IconTheme> = emptyList()

        inner class Holder(val binding: ItemThemeIconBinding) : RecyclerView.ViewHolder(binding.root)

        fun setThemes(themes: List<IconTheme>) {
            this.themes = themes
            notifyDataSetChanged()
        }

        override fun getItemCount() = themes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemThemeIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val theme = themes[position]
            holder.binding.imgPreview.setImageResource(theme.preview)
            holder.binding.tvBgType.setText(theme.stylename)
            holder.binding.imgSelectedFlag.visibility =
                if (viewModel.iconSetting == theme.id) View.VISIBLE else View.GONE
            holder.binding.root.setOnClickListener { onThemeClick(theme) }
        }
    }
}
