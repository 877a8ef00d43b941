/*
 * Lists adventure points in a RecyclerView, inflating each row through data binding. A point's
 * name is set in bold when the point is completed and in regular weight otherwise. Row taps go to
 * the supplied listener with the point bound at that position. PointDiffCallback lets the
 * ListAdapter work out row changes when a new list is submitted.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.ListPoint
import hu.peltafen.onkormanyzatom.databinding.ListItemPointBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.RobotoBoldSpan
import hu.peltafen.onkormanyzatom.util.RobotoRegularSpan
import hu.peltafen.onkormanyzatom.util.append
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.inflater

class AdventurePointsAdapter(private val listener: OnItemClickListener<ListPoint>) :
    ListAdapter<ListPoint, AdventurePointsAdapter.PointViewHolder>(PointDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        val binding = DataBindingUtil.inflate<ListItemPointBinding>(
            parent.inflater,
            R.layout.list_item_point,
            parent,
            false
        )
        return PointViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        // Make a local copy of the item, to set the click listener on the correct element
        val item = getItem(position)
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.bind(item)
    }

    class PointViewHolder(private val binding: ListItemPointBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(point: ListPoint) {
            binding.point = point
            // A null or empty name gives empty text. Otherwise the whole name is wrapped in one
            // span.
            binding.pointName.text = if (point.name.isNullOrEmpty()) "" else buildSpannedString {
                append(
                    point.name,
                    if (point.completed) RobotoBoldSpan(context) else RobotoRegularSpan(context)
                )
            }
        }
    }

    class PointDiffCallback : DiffUtil.ItemCallback<ListPoint>() {

        /**
         * Identity relies on ListPoint's equals. Contents are compared only when this returns
         * true.
         */
        override fun areItemsTheSame(oldItem: ListPoint, newItem: ListPoint): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: ListPoint, newItem: ListPoint): Boolean {
            // A difference in any of these six fields marks the row as changed, so it is bound
            // again.
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.sequence == newItem.sequence &&
                    oldItem.completed == newItem.completed &&
                    oldItem.latitude == newItem.latitude &&
                    oldItem.longitude == newItem.longitude
        }
    }
}
