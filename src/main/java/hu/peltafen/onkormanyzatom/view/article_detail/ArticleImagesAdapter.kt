/*
 * Binds image URLs to data-bound rows of a fixed width, diffing by the URL string itself. A tap
 * reports the holder's current position along with the URL.
 */
package hu.peltafen.onkormanyzatom.view.article_detail

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ListItemArticleImageBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.inflater

/**
 * A row of images, each itemWidth wide; a tap tells the listener which one.
 */
class ArticleImagesAdapter(
    private val itemWidth: Int,
    private val listener: OnItemPositionClickListener<String>
) : ListAdapter<String, ArticleImagesAdapter.ImageViewHolder>(UrlDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(DataBindingUtil.inflate<ListItemArticleImageBinding>(parent.inflater, R.layout.list_item_article_image, parent, false)
            .apply { root.updateLayoutParams { width = itemWidth } })

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val url = getItem(position)
        // bindingAdapterPosition is read at tap time, so it stays right after moves without a
        // rebind. It is NO_POSITION (-1) while the item is being removed.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition, url) }
        holder.binding.setUrl(url)
        holder.binding.executePendingBindings()
    }

    class ImageViewHolder(val binding: ListItemArticleImageBinding) : RecyclerView.ViewHolder(binding.root)

    class UrlDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * The URL is both identity and content, so two equal URLs count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
