/*
 * A ListAdapter of MenuModule tiles; each bind sets the module, its enabled flag worked out from
 * the Modules given at construction, turns selection off and routes clicks to the listener.
 * Because enabled is computed at bind time from a fixed Modules, newer stored modules show only
 * with a new adapter.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.databinding.ListItemModuleBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.view.custom.ModuleView

/**
 * The dashboard's menu: a tile per module, the ones the municipality has not turned on greyed.
 */
class MenuAdapter(
    private val modules: Modules,
    private val listener: OnItemClickListener<MenuModule>
) : ListAdapter<MenuModule, MenuAdapter.ViewHolder>(object : DiffUtil.ItemCallback<MenuModule>() {
    /**
     * Identity and content are both plain equality, so a changed module counts as one removed and
     * one inserted rather than an update.
     */
    override fun areItemsTheSame(oldItem: MenuModule, newItem: MenuModule) = oldItem == newItem
    override fun areContentsTheSame(oldItem: MenuModule, newItem: MenuModule) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemModuleBinding.inflate(parent.inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: ListItemModuleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(module: MenuModule) {
            binding.module = module
            binding.enabled = modules.isModuleEnabled(module)
            binding.moduleView.isSelectionEnabled = false
            binding.moduleView.onModuleClickListener = object : ModuleView.ModuleOnClickListener {
                override fun onModuleClick(view: ModuleView, module: MenuModule) = listener.onItemClick(module)
            }
            // Applies the binding at once, so a recycled row does not show its previous module for
            // a frame.
            binding.executePendingBindings()
        }
    }
}
