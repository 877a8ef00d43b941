/*
 * Holds a list of nullable MenuModule slots and binds each to a ModuleView, a null entry being an
 * empty slot. boundViews tracks the ModuleViews now bound, adding each on bind and dropping it
 * when its holder is recycled, so isInSelectMode and clearSelection reach every tile on screen.
 * refreshModules replaces the list and redraws every row.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.databinding.ListItemPinnedModuleBinding
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.view.custom.ModuleView

/**
 * The pinned tiles below the top two; an empty slot offers to choose a module.
 */
class PinnedModulesAdapter(private val listener: PinnedModuleOnClickListener) :
    RecyclerView.Adapter<PinnedModulesAdapter.ViewHolder>() {

    interface PinnedModuleOnClickListener {
        fun onModuleClick(view: ModuleView, module: MenuModule)
        fun onSelectModuleClick(position: Int, view: ModuleView)
    }

    private var modules: List<MenuModule?> = emptyList()
    /**
     * A set, so a holder bound again does not add its view twice.
     */
    private val boundViews = mutableSetOf<ModuleView>()

    fun refreshModules(modules: List<MenuModule?>) {
        this.modules = modules
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    fun clear() = refreshModules(emptyList())

    fun isInSelectMode(): Boolean = boundViews.any { it.isInSelectMode }

    fun clearSelection() = boundViews.forEach { if (it.isInSelectMode) it.clearSelection() }

    override fun getItemCount() = modules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(parent.inflater, R.layout.list_item_pinned_module, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(modules[position])

    override fun onViewRecycled(holder: ViewHolder) {
        boundViews.remove(holder.binding.moduleView)
    }

    inner class ViewHolder(val binding: ListItemPinnedModuleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(module: MenuModule?) {
            binding.moduleView.module = module
            binding.moduleView.onModuleClickListener = object : ModuleView.ModuleOnClickListener {
                override fun onModuleClick(view: ModuleView, module: MenuModule) = listener.onModuleClick(view, module)
                // adapterPosition is read at click time, so the reported slot is the current one
                // even after rows moved; it is NO_POSITION (-1) if the holder was removed
                // meanwhile.
                override fun onSelectModuleClick(view: ModuleView) = listener.onSelectModuleClick(adapterPosition, view)
            }
            boundViews += binding.moduleView
        }
    }
}
