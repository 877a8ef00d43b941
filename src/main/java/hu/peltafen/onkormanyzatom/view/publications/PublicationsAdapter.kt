/*
 * Lists publications with data-bound rows whose layout depends on position, and passes a tapped
 * row's publication to the listener. The layout id itself serves as the view type, so
 * onCreateViewHolder inflates whatever type it is given. Every layout binds its publication
 * through the same BR.publication variable. DiffUtil matches rows by id and redraws a row when its
 * publication is no longer equal.
 */
package hu.peltafen.onkormanyzatom.view.publications

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

/**
 * The newest publication is shown large, the rest with their cover on alternating sides.
 */
class PublicationsAdapter(
    val listener: OnItemClickListener<Publication>
) : ListAdapter<Publication, PublicationsAdapter.ViewHolder>(ItemCallback()) {

    override fun getItemViewType(position: Int) = when {
        position == 0 -> R.layout.list_item_publication
        // Positions 1, 3 and 5 take the odd layout and 2, 4 and 6 the even one; position 0 is
        // caught first.
        position % 2 == 1 -> R.layout.list_item_publication_odd
        else -> R.layout.list_item_publication_even
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(parent.inflater, viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The click listener is set on every bind, so a recycled row always reports the item it
        // shows now.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.binding.setVariable(BR.publication, item)
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private class ItemCallback : DiffUtil.ItemCallback<Publication>() {
        override fun areItemsTheSame(oldItem: Publication, newItem: Publication) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Publication, newItem: Publication) = oldItem == newItem
    }
}
