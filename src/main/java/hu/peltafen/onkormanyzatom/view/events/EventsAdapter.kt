/*
 * Feeds a RecyclerView with event rows through ListAdapter, which diffs each submitted list
 * against the previous one and updates only the rows that changed. Each row binds its event into
 * the data-binding layout, sets the date and the formatted start time, and reports taps to the
 * listener.
 */
package hu.peltafen.onkormanyzatom.view.events

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.databinding.ListItemEventBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.setDateText
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A row per event: its image, title, place, day and starting time.
 */
class EventsAdapter(private val listener: OnItemClickListener<Event>) :
    ListAdapter<Event, EventsAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Event>() {
        /**
         * Rows are matched by id. A row is redrawn only when the Event data class's equality
         * changes.
         */
        override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(parent.inflater, R.layout.list_item_event, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    // An inner class, so it can reach the adapter's listener.
    inner class ViewHolder(private val binding: ListItemEventBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(event: Event) {
            binding.event = event
            binding.date.setDateText(event.startDate)
            // The time pattern comes from a string resource and is formatted with the Hungarian
            // locale. A new SimpleDateFormat is built on each bind.
            binding.startTime.text = SimpleDateFormat(context.getString(R.string.event_time_format), Locale("hu")).format(event.startDate)
            // The listener is set on each bind, so it captures the event now shown in this row.
            binding.root.setOnClickListener { listener.onItemClick(event) }
            // Applies the bindings at once, so a recycled row does not draw a frame with the
            // previous event's data.
            binding.executePendingBindings()
        }
    }
}
