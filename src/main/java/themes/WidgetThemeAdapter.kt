/*
 * Binds a list of WidgetBean items to gallery rows, each showing the item's preview image and
 * style name; a tap passes that row's item to onItemClick. ListAdapter compares each newly
 * submitted list with the previous one through DIFF, so only rows whose items changed are rebound.
 */
package themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemThemeAppwidgetBinding
import app.widget.ui.WidgetBean

/** The widget gallery's list: each widget's preview and name; a tap hands the widget on. */
class WidgetThemeAdapter : ListAdapter<WidgetBean, WidgetThemeAdapter.Holder>(DIFF) {
    /**
     * The click lambda set in onBindViewHolder reads this property when the row is tapped, not
     * when it binds, so replacing it later also affects rows already on screen.
     */
    var onItemClick: (WidgetBean) -> Unit = {}

    class Holder(val binding: ItemThemeAppwidgetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemThemeAppwidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.imgPreview.setImageResource(item.preview)
        holder.binding.tvBgType.setText(item.styleName)
        holder.binding.root.setOnClickListener { onItemClick(item) }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<WidgetBean>() {
            // Two beans are the same row only when both class and id match, so equal ids under
            // different classes stay separate rows; areContentsTheSame uses equals to decide
            // whether a kept row is rebound.
            override fun areItemsTheSame(a: WidgetBean, b: WidgetBean) = a.clazz == b.clazz && a.id == b.id
            override fun areContentsTheSame(a: WidgetBean, b: WidgetBean) = a == b
        }
    }
}
