package hu.peltafen.onkormanyzatom.view.article_detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ArticleImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO("News: article list, category filter, article detail with its images and videos")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = TODO("News: article list, category filter, article detail with its images and videos")
    override fun getItemCount(): Int = TODO("News: article list, category filter, article detail with its images and videos")
}
