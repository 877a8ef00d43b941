/*
 * A diffing RecyclerView adapter for CityCard rows. It binds each card into its layout through
 * data binding and reports row taps to the given listener.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

class CityCardAdapter(val listener: OnItemClickListener<CityCard>) :
    ListAdapter<CityCard, CityCardAdapter.CityCardHolder>(CityCardDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CityCardHolder(
        DataBindingUtil.inflate(parent.inflater, R.layout.list_item_city_card, parent, false)
    )

    override fun onBindViewHolder(holder: CityCardHolder, position: Int) {
        val item = getItem(position)
        // The listener is set on every bind, so a recycled row reports the card it now shows.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.binding.setCityCard(item)
        // The bound values reach the views now, not on the next frame, so a recycled row does not
        // briefly show its earlier card.
        holder.binding.executePendingBindings()
    }

    class CityCardHolder(val binding: ListItemCityCardBinding) : RecyclerView.ViewHolder(binding.root)
}

/**
 * Cards are the same item when their ids match and need redrawing when they are not equal under
 * ==.
 */
private class CityCardDiffUtil : DiffUtil.ItemCallback<CityCard>() {
    override fun areItemsTheSame(oldItem: CityCard, newItem: CityCard) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CityCard, newItem: CityCard) = oldItem == newItem
}
