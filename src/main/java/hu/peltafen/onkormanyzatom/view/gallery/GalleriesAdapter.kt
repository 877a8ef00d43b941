/*
 * Shows Image items in a RecyclerView as a ListAdapter, binding each tile through data binding and
 * loading its thumbnail with Picasso at the tile's own size. onCreateViewHolder inflates whichever
 * layout getItemViewType returns. onBindViewHolder hands the item to the holder and sends clicks
 * to the listener. onViewRecycled resets the holder before reuse. ImageItemCallback decides which
 * rows change when a new list is submitted.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.findViewById
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView

class GalleriesAdapter(
    val listener: OnItemClickListener<Image>
) : ListAdapter<Image, GalleriesAdapter.ImageViewHolder>(ImageItemCallback()) {

    /**
     * viewType is a layout resource id, so it goes straight to DataBindingUtil.inflate with no
     * mapping.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ImageViewHolder(
        DataBindingUtil.inflate(parent.getInflater(), viewType, parent, false)
    )

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int
    ) {
        val item = getItem(position)

        // The listener is set again on every bind, so a reused holder reports the item at its
        // current position and not an earlier one.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.bind(item)
    }

    override fun onViewRecycled(holder: ImageViewHolder) {
        // The image view's reset runs before the holder goes back to the pool, ahead of any later
        // bind.
        holder.reset()
        super.onViewRecycled(holder)
    }

    // The view type is the layout itself: square tiles at the first and last of every four items
    override fun getItemViewType(position: Int): Int {
        // For example, positions 4 and 7 give 0 and 3 and get square tiles, while 5 and 6 give 1
        // and 2 and get the taller layout.
        return when (position % 4) {
            0, 3 -> R.layout.list_item_gallery_1_1
            else -> R.layout.list_item_gallery_1_175
        }
    }

    class ImageViewHolder(
        val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Looked up once per holder. bind also casts it to a Picasso Target.
         */
        private val image = binding.findViewById<PlaceholderImageView>(R.id.image)

        fun bind(image: Image) {
            binding.setVariable(BR.image, image)

            // Picasso's resize needs the real pixel size. Width and height are only valid once the
            // view is laid out with no layout pending; otherwise the load waits for the next
            // layout pass.
            if (ViewCompat.isLaidOut(this.image) && !this.image.isLayoutRequested) {
                Picasso
                    .get()
                    .load(image.thumbnail)
                    .resize(this.image.width, this.image.height)
                    .centerCrop()
                    .into(this.image as Target)
            } else {
                this.image.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so each bind loads only once and not
                        // on every later layout change.
                        view.removeOnLayoutChangeListener(this)
                        Picasso
                            .get()
                            .load(image.thumbnail)
                            .resize(view.width, view.height)
                            .centerCrop()
                            .into(view as Target)
                    }
                })
            }
        }

        fun reset() {
            image.reset()
        }
    }

    private class ImageItemCallback : DiffUtil.ItemCallback<Image>() {

        override fun areItemsTheSame(
            oldItem: Image,
            newItem: Image
        ) = oldItem == newItem

        /**
         * A difference in any of these five fields makes DiffUtil rebind that row.
         */
        override fun areContentsTheSame(
            oldItem: Image,
            newItem: Image
        ) = oldItem.width == newItem.width
                && oldItem.height == newItem.height
                && oldItem.url == newItem.url
                && oldItem.thumbnail == newItem.thumbnail
                && oldItem.date == newItem.date
    }
}
