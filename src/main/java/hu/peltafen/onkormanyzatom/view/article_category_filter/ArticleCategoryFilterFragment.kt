/*
 * Lists the news categories from the activity-scoped ArticlesViewModel, with ALL put first, and
 * marks the one currently chosen. A tapped row is stored as the chosen category in that shared
 * view model, and the screen pops back to the list that uses it.
 */
package hu.peltafen.onkormanyzatom.view.article_category_filter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.databinding.FragmentArticleCategoryFilterBinding
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.view.articles.ArticlesViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

/**
 * The categories of the news, "all" first; the one chosen narrows the list, which it goes back to.
 */
class ArticleCategoryFilterFragment : BaseFragment<FragmentArticleCategoryFilterBinding>() {

    companion object {
        const val TAG = "ArticleCategoryFilterFragment"

        fun newInstance() = ArticleCategoryFilterFragment()
    }

    private val viewModel: ArticlesViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_article_category_filter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each successful result builds a fresh adapter. A failure leaves the list as it was and
        // goes to the network error handler.
        viewModel.categories().observe(viewLifecycleOwner) { result ->
            result.onSuccess { binding.list.adapter = Adapter(listOf(Article.Category.ALL) + it) }
                .onFailure { resolveNetworkError(it) }
        }
    }

    /**
     * Selecting before popping means the list screen already finds the new category when it comes
     * back.
     */
    private fun onCategoryClick(category: Article.Category) {
        viewModel.selectCategory(category)
        onBackPressed()
    }

    private inner class Adapter(private val items: List<Article.Category>) : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = items.size

        /**
         * The layout id doubles as the view type, so onCreateViewHolder inflates it directly; ALL
         * gets its own layout.
         */
        override fun getItemViewType(position: Int) =
            if (items[position].isAll) R.layout.list_item_article_category_all else R.layout.list_item_article_category

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(parent.inflater, viewType, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val category = items[position]
            // The generic setVariable serves both layouts' bindings, which both take category and
            // selected.
            holder.binding.setVariable(BR.category, category)
            // Compared with equals against the view model's current category.
            holder.binding.setVariable(BR.selected, category == viewModel.category)
            // Binds now rather than on the next frame, so a recycled row does not briefly show old
            // values.
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener { onCategoryClick(category) }
        }
    }

    /**
     * Keeps an untyped binding, because rows come from two layouts.
     */
    private class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
