package hu.peltafen.onkormanyzatom.view.articles

import hu.peltafen.onkormanyzatom.databinding.FragmentArticlesBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class ArticlesFragment : BaseFragment<FragmentArticlesBinding>() {
    companion object {
        fun newInstance(): ArticlesFragment = TODO("News: article list, category filter, article detail with its images and videos")
        fun newInstance(id: Long): ArticlesFragment = TODO("News: article list, category filter, article detail with its images and videos")
    }

    override fun getLayoutResId(): Int = TODO("News: article list, category filter, article detail with its images and videos")

    fun getDetailById(id: Long): Unit = TODO("News: article list, category filter, article detail with its images and videos")
}
