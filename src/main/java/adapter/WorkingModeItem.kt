/*
 * Binds each ModeBean into an item_working_mode row that shows the mode name, with the title's
 * selected state marking the mode that is set.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.click.BaseItemDelegate
import app.ui.holder.BindingViewHolder
import com.app.lock.R
import com.app.lock.databinding.ItemWorkingModeBinding
import com.app.lock.db.table.ModeBean

/**
 * 工作模式列表：模式名称，当前模式标记为选中
 */
class WorkingModeItem : BaseItemDelegate<ModeBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder =
        BindingViewHolder(parent, R.layout.item_working_mode)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: ModeBean) {
        val binding = (holder as BindingViewHolder).binding as ItemWorkingModeBinding
        binding.tvTitle.text = item.name
        // Selection is assigned from isSet on every bind, so a reused row bound to another mode
        // loses the previous mark instead of keeping it.
        binding.tvTitle.isSelected = item.isSet
    }
}
