/*
 * Supplies the pages of a full-screen image pager without a layout file: each page is a
 * PlaceholderImageView that fills its parent, and binding loads the URL string at that position.
 * Diffing uses ArticleImagesAdapter's UrlDiffCallback.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView
import hu.peltafen.onkormanyzatom.view.custom.load

/**
 * The pages of the full-screen pager, one image each, fitted to the screen.
 */
class MultiImageAdapter : ListAdapter<String, MultiImageAdapter.PageViewHolder>(ArticleImagesAdapter.UrlDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(PlaceholderImageView(parent.context).apply {
        // The page fills its parent in both directions.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // FIT_CENTER keeps the whole image visible and keeps its aspect ratio.
        scaleType = ImageView.ScaleType.FIT_CENTER
        contentDescription = context.getString(R.string.gallery_image)
    })

    /**
     * Loads the URL at this position into the page's image view.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) = holder.image.load(getItem(position))

    class PageViewHolder(val image: PlaceholderImageView) : RecyclerView.ViewHolder(image)
}
