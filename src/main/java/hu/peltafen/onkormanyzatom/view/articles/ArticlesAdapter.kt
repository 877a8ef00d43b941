/*
 * Shows articles with two alternating data-bound layouts and passes a tapped row's article to the
 * listener. Diffing matches rows by id and rebinds only when one of the shown fields changes.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater

class ArticlesAdapter(
    val listener: OnItemClickListener<Article>
) : ListAdapter<Article, ArticlesAdapter.ArticleViewHolder>(ArticleDiffCallback()) {

    /**
     * Rows alternate: the first, third... has its image on the left, as the dashboard's card, the
     * others on the right.
     */
    override fun getItemViewType(position: Int) =
        if (position % 2 == 0) R.layout.list_item_article_odd else R.layout.list_item_article_even

    /**
     * The view type is a layout id and is inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ArticleViewHolder(DataBindingUtil.inflate(parent.inflater, viewType, parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = getItem(position)
        // The listener captures the article bound now; a later rebind sets a new one.
        holder.itemView.setOnClickListener { listener.onItemClick(article) }
        holder.binding.setVariable(BR.article, article)
        holder.binding.executePendingBindings()
    }

    /**
     * An untyped binding serves both layouts, so variables are set by their BR ids.
     */
    class ArticleViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    class ArticleDiffCallback : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.id == newItem.id

        /**
         * Only the title, lead, thumbnail and headline image are compared. A change anywhere else
         * in an article with the same id does not rebind its row.
         */
        override fun areContentsTheSame(oldItem: Article, newItem: Article) =
            oldItem.title == newItem.title && oldItem.lead == newItem.lead &&
                    oldItem.thumbnail == newItem.thumbnail && oldItem.headlineImage == newItem.headlineImage
    }
}
