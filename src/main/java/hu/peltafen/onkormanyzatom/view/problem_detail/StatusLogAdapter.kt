/*
 * Flattens a report's status log into one mixed list in which each Problem.Status is followed by
 * its image URL, when it has one. String items use the image row layout and are bound as url;
 * every other item uses the status layout and is bound as status. The layout id is also the view
 * type, so onCreateViewHolder inflates it directly.
 */
package hu.peltafen.onkormanyzatom.view.problem_detail

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.notifyReload

/**
 * The report's status history: each status, followed by the photo taken at it, if any.
 */
class StatusLogAdapter : RecyclerView.Adapter<StatusLogAdapter.ViewHolder>() {

    private var items: List<Any> = emptyList()

    fun submitLog(log: List<Problem.Status>) {
        val previousCount = items.size
        // Example: statuses A, with image x, and B, with none, give [A, x, B].
        items = log.flatMap { listOfNotNull(it, it.image) }
        notifyReload(previousCount)
    }

    override fun getItemViewType(position: Int) =
        if (items[position] is String) R.layout.list_item_status_log_image else R.layout.list_item_status_log

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(parent.getInflater(), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The binding variable is picked by the same String test as the view type, so each row
        // layout receives the variable it declares. executePendingBindings fills the row at once
        // rather than on the next frame.
        holder.binding.setVariable(if (items[position] is String) BR.url else BR.status, items[position])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
