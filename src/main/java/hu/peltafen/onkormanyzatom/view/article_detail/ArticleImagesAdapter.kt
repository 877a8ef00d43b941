package hu.peltafen.onkormanyzatom.view.article_detail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener

class ArticleImagesAdapter(itemWidth: Int, listener: OnItemPositionClickListener<String>) : ListAdapter<String, RecyclerView.ViewHolder>(TODO("News: article list, category filter, article detail with its images and videos") as DiffUtil.ItemCallback<String>) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO("News: article list, category filter, article detail with its images and videos")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = TODO("News: article list, category filter, article detail with its images and videos")
}
