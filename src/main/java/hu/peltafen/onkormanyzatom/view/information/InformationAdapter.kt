/*
 * Lists information items and reports taps to the listener. openInformation decides where a tapped
 * item goes: an item with children opens a SubInformationFragment for them, and a leaf opens
 * InformationDetailActivity. InformationFragment and SubInformationFragment both pair this adapter
 * with openInformation, so the nesting goes as deep as the data does.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.InformationData
import hu.peltafen.onkormanyzatom.databinding.ListItemInformationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.information_detail.InformationDetailActivity

class InformationAdapter(
    val listener: OnItemClickListener<InformationData>
) : ListAdapter<InformationData, InformationAdapter.ViewHolder>(ItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(parent.inflater, R.layout.list_item_information, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The click listener captures the item at bind time.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.binding.information = item
    }

    class ViewHolder(val binding: ListItemInformationBinding) : RecyclerView.ViewHolder(binding.root)

    private class ItemCallback : DiffUtil.ItemCallback<InformationData>() {
        /**
         * Rows are matched by id and redrawn when the item's equality changes.
         */
        override fun areItemsTheSame(oldItem: InformationData, newItem: InformationData) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: InformationData, newItem: InformationData) = oldItem == newItem
    }
}

/**
 * An item with children lists them on a page of its own; a leaf opens its detail.
 */
fun BaseFragment<*>.openInformation(item: InformationData) {
    // Null children and an empty list of children both count as a leaf.
    if (item.children.isNullOrEmpty()) {
        startActivity(Intent(requireContext(), InformationDetailActivity::class.java).putExtra(InformationDetailActivity.INFORMATION, item))
    } else {
        // Goes through BaseFragment's replaceFragment, which is why this is an extension on
        // BaseFragment.
        replaceFragment(SubInformationFragment.newInstance(item), SubInformationFragment.TAG)
    }
}
