package hu.peltafen.onkormanyzatom.view.article_category_filter

import hu.peltafen.onkormanyzatom.databinding.FragmentArticleCategoryFilterBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class ArticleCategoryFilterFragment : BaseFragment<FragmentArticleCategoryFilterBinding>() {
    override fun getLayoutResId(): Int = TODO("News: article list, category filter, article detail with its images and videos")
}
