/*
 * Shows Adventure items in a RecyclerView through ListAdapter. ListAdapter compares each submitted
 * list with the current one using AdventureDiffCallback and updates only the rows that changed.
 * Each row is a data-bound list_item_adventure layout whose adventure variable is set on bind.
 * Tapping a row passes that row's Adventure to the listener given at construction.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventures

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.databinding.ListItemAdventureBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class AdventuresAdapter(
    val listener: OnItemClickListener<Adventure>
) : ListAdapter<Adventure, AdventuresAdapter.AdventureViewHolder>(AdventureDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdventureViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding =
            DataBindingUtil.inflate<ListItemAdventureBinding>(
                parent.getInflater(),
                R.layout.list_item_adventure,
                parent,
                false
            )
        return AdventureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdventureViewHolder, position: Int) {
        val adventure = getItem(position)
        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener { listener.onItemClick(adventure) }
        holder.bind(adventure)
    }

    class AdventureViewHolder(
        val binding: ListItemAdventureBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(adventure: Adventure) {
            binding.adventure = adventure
        }
    }

    class AdventureDiffCallback : DiffUtil.ItemCallback<Adventure>() {

        /**
         * Row identity relies on Adventure's equals.
         */
        override fun areItemsTheSame(oldItem: Adventure, newItem: Adventure): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Adventure, newItem: Adventure): Boolean {
            // Contents count as the same only when equals holds and every listed field matches. A
            // change in any of them, for example modified or started, rebinds the row.
            return oldItem == newItem &&
                    oldItem.name == newItem.name &&
                    oldItem.modified == newItem.modified &&
                    oldItem.lead == newItem.lead &&
                    oldItem.description == newItem.description &&
                    oldItem.thumbnail == newItem.thumbnail &&
                    oldItem.headlineImage == newItem.headlineImage &&
                    oldItem.started == newItem.started &&
                    oldItem.gpx == newItem.gpx
        }
    }
}
