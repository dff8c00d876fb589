/*
 * Binds each AppBean into an item_app row: its name, its selection flag on the check icon, and the
 * app icon fetched from PackageManager by package name.
 */
package adapter

import android.content.Context
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.click.BaseItemDelegate
import app.ui.holder.BindingViewHolder
import com.app.lock.R
import com.app.lock.databinding.ItemAppBinding
import com.app.lock.db.table.AppBean

/**
 * 应用列表（禁用 / 保留）：图标、名称与勾选状态
 */
class AppAdapter : BaseItemDelegate<AppBean>() {

    /**
     * Passes the list, null included, unchanged to setList of the base delegate.
     */
    fun submitList(list: List<AppBean>?) = setList(list)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
        BindingViewHolder(parent, R.layout.item_app)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: AppBean) {
        val binding = (holder as BindingViewHolder).binding as ItemAppBinding
        binding.tvTitle.text = item.name
        binding.ivSelect.isSelected = item.isSelect
        val pm = holder.itemView.context.packageManager
        try {
            // A package not installed on the device throws NameNotFoundException; the row then
            // shows the placeholder instead of failing the whole bind.
            binding.ivIcon.setImageDrawable(pm.getApplicationIcon(item.packageName))
        } catch (e: PackageManager.NameNotFoundException) {
            binding.ivIcon.setImageResource(R.drawable.ic_placeholder)
        }
    }
}
