/*
 * Shows Problem items through ListAdapter, which diffs each submitted list in the background and
 * updates only the rows that changed. Rows are filled through data binding, and tapping a row
 * passes its problem to the listener.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.databinding.ListItemProblemBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.getInflater

class ProblemsAdapter(
    val listener: OnItemClickListener<Problem>
) : ListAdapter<Problem, ProblemsAdapter.ProblemViewHolder>(ProblemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemViewHolder {
        val binding = DataBindingUtil.inflate<ListItemProblemBinding>(parent.getInflater(), R.layout.list_item_problem, parent, false)
        return ProblemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProblemViewHolder, position: Int) {
        val problem = getItem(position)
        // Set again on every bind, so a recycled row always reports the problem now at its
        // position.
        holder.itemView.setOnClickListener { listener.onItemClick(problem) }
        holder.binding.problem = problem
    }

    class ProblemViewHolder(val binding: ListItemProblemBinding) : RecyclerView.ViewHolder(binding.root)

    class ProblemDiffCallback : DiffUtil.ItemCallback<Problem>() {
        /**
         * Rows are matched by id, and their contents are compared with Problem's equals; an equal
         * item is not rebound.
         */
        override fun areItemsTheSame(oldItem: Problem, newItem: Problem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Problem, newItem: Problem) = oldItem == newItem
    }
}
