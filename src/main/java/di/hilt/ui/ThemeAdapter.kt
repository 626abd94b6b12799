/*
 * Shows notification styles as rows with a preview image and name, and flags the row whose id
 * equals AppSettings.INSTANCE.themeSelected. setThemes swaps in a whole new list and redraws every
 * row. A tap hands that row's style to themeSelectCallback, which does nothing until a caller sets
 * it.
 */
package di.hilt.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import app.ui.binding.ItemThemeAppwidgetBinding
import com.altetix.weather.forecast.live.widget.ui.theme.NotifiesBean

/** The notification styles of ThemeListFragment, the style in use marked; a tap hands the style on. */
class ThemeAdapter : RecyclerView.Adapter<ThemeAdapter.Holder>() {
    var themeSelectCallback: (NotifiesBean) -> Unit = {}
    private var themes: List<NotifiesBean> = emptyList()

    class Holder(val binding: ItemThemeAppwidgetBinding) : RecyclerView.ViewHolder(binding.root)

    fun setThemes(themes: List<NotifiesBean>) {
        this.themes = themes
        notifyDataSetChanged()
    }

    override fun getItemCount() = themes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemThemeAppwidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val theme = themes[position]
        holder.binding.imgPreview.setImageResource(theme.preview)
        holder.binding.tvBgType.setText(theme.stylename)
        // The setting is read at bind time, so a changed selection shows only after the rows are
        // rebound, for example through setThemes.
        holder.binding.imgSelectedFlag.visibility =
            if (AppSettings.INSTANCE.themeSelected == theme.id) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { themeSelectCallback(theme) }
    }
}
