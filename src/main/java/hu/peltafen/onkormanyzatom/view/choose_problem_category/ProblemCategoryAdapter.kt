/*
 * Shows ProblemCategory items as data-bound rows and reports the clicked one to the listener. New
 * lists arrive through submitList, and the diff callback matches rows by id and rebinds a row only
 * when its item is no longer equal, so a changed category keeps its row but shows the new data.
 */
package hu.peltafen.onkormanyzatom.view.choose_problem_category

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class ProblemCategoryAdapter(
    val listener: OnItemClickListener<ProblemCategory>
) : ListAdapter<ProblemCategory, ProblemCategoryAdapter.CategoryViewHolder>(CategoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DataBindingUtil.inflate<ListItemProblemCategoryBinding>(parent.getInflater(), R.layout.list_item_problem_category, parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        // The listener is set again on every bind, so a recycled holder reports the category now
        // at its position, not the one it showed before.
        holder.itemView.setOnClickListener { listener.onItemClick(category) }
        holder.binding.problemCategory = category
    }

    class CategoryViewHolder(val binding: ListItemProblemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    class CategoryDiffCallback : DiffUtil.ItemCallback<ProblemCategory>() {
        override fun areItemsTheSame(oldItem: ProblemCategory, newItem: ProblemCategory) = oldItem.id == newItem.id

        /**
         * Only asked for items that share an id; false here makes the row rebind with the new
         * item.
         */
        override fun areContentsTheSame(oldItem: ProblemCategory, newItem: ProblemCategory) = oldItem == newItem
    }
}
