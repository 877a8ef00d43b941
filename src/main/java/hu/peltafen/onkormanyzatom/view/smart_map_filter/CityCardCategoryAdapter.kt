/*
 * Renders the filter categories as a single-choice list, marking the category whose id equals
 * selectedId. A click stores the new id, asks the RecyclerView to rebind the old and new rows, and
 * then passes the category to the listener. The rebinding is what moves the highlight:
 * onBindViewHolder compares each row's id with selectedId and records the position of the match in
 * selected. Rows are diffed by equality, and two special categories get fixed labels from string
 * resources.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_filter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.databinding.ListItemCityCardCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

class CityCardCategoryAdapter(
    var selectedId: Long,
    val listener: OnItemClickListener<CityCardCategory>
) : ListAdapter<CityCardCategory, CityCardCategoryAdapter.CategoryHolder>(CityCardCategoryDiffUtil()) {

    /**
     * Position of the last row bound as selected; it changes only inside onBindViewHolder, not in
     * the click handler.
     */
    var selected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryHolder(
        DataBindingUtil.inflate(
            parent.inflater,
            R.layout.list_item_city_card_category,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.setOnClickListener {
            selectedId = item.id
            // Example: row 2 is selected and row 5 is tapped; selectedId takes row 5's id, rows 2
            // and 5 are rebound, row 2 loses the mark and selected becomes 5.
            notifyItemChanged(selected)
            notifyItemChanged(position)
            listener.onItemClick(item)
        }

        // Recording the position here lets the next click know which row to clear.
        if (item.id == selectedId)
            selected = position

        holder.bind(item, item.id == selectedId)
    }

    class CategoryHolder(val binding: ListItemCityCardCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: CityCardCategory, selected: Boolean) {
            binding.selected = selected
            binding.category = category
            // The "all" entry shows no image, only its label.
            binding.image.isGone = category == CityCardCategory.TYPE_ALL
            when (category) {
                CityCardCategory.TYPE_ALL -> binding.name.setText(R.string.smart_map_city_card_show_all)
                CityCardCategory.TYPE_FAVORITE -> binding.name.setText(R.string.smart_map_city_card_favorite)
                else -> binding.name.text = category.name
            }

        }
    }
}

private class CityCardCategoryDiffUtil : DiffUtil.ItemCallback<CityCardCategory>() {
    override fun areItemsTheSame(oldItem: CityCardCategory, newItem: CityCardCategory): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(
        oldItem: CityCardCategory,
        newItem: CityCardCategory
    ): Boolean = oldItem == newItem
            && oldItem.id == newItem.id
            && oldItem.name == newItem.name
            && oldItem.image == newItem.image
            && oldItem.imagePin == newItem.imagePin
}
