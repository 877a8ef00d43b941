/*
 * Shows the news from the activity-scoped ArticlesViewModel, asking for more when the list can
 * scroll no further down and resetting on pull-to-refresh. Each emission replaces the adapter's
 * list and reports any error. While an id argument is present, an emission also consumes it,
 * loading that article and opening it like a tapped row. The toolbar's extra icon opens the
 * category filter, which shares the same view model.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.databinding.FragmentArticlesBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider

/**
 * The news list; the toolbar's icon opens the category filter. Opened with an id, it opens that
 * article once the list is up.
 */
class ArticlesFragment : BaseFragment<FragmentArticlesBinding>(), ToolbarExtraProvider,
    OnItemClickListener<Article> {

    companion object {
        const val TAG = "ArticlesFragment"
        private const val ID = "id"

        fun newInstance() = ArticlesFragment()

        /**
         * The id stays in the arguments until a list update consumes it.
         */
        fun newInstance(id: Long) = ArticlesFragment().apply { arguments = bundleOf(ID to id) }
    }

    private val adapter by lazy { ArticlesAdapter(this) }

    /**
     * Shared with the category filter, which narrows the list.
     */
    private val viewModel: ArticlesViewModel by activityViewModels()

    /**
     * The next page is asked for when the end of the list comes into view.
     */
    private val pagingListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(1) is false at the bottom. This fires on every scroll event
            // there, so fetchArticles may be called several times in a row.
            if (!recyclerView.canScrollVertically(1)) viewModel.fetchArticles()
        }
    }

    override fun getLayoutResId() = R.layout.fragment_articles

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding, and so the list, outlives the view's recreation: it is set up once.
        if (binding.list.adapter == null) {
            binding.list.adapter = adapter
            binding.list.addOnScrollListener(pagingListener)
            binding.swipeRefresh.setOnRefreshListener { viewModel.reset() }
            // The spinner shows until the first articles emission clears it.
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.articles.observe(viewLifecycleOwner) { info ->
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(info.result)
            info.error?.let { resolveNetworkError(it) }
            // Removing the id after use keeps later emissions, and view recreations, from opening
            // the article again.
            arguments?.takeIf { it.containsKey(ID) }?.let {
                getDetailById(it.getLong(ID))
                it.remove(ID)
            }
        }
    }

    fun getDetailById(id: Long) {
        // Each call adds a new observer on the returned LiveData, tied to the view lifecycle.
        viewModel.article(id).observe(viewLifecycleOwner) { result ->
            result.onSuccess(::onItemClick).onFailure { resolveNetworkError(it) }
        }
    }

    override fun onItemClick(item: Article) {
        // The whole article goes as an extra, so Article must be Parcelable or Serializable for
        // putExtra.
        startActivity(Intent(requireContext(), ArticleDetailActivity::class.java).putExtra(ArticleDetailActivity.ARTICLE, item))
    }

    /**
     * The host toolbar gets this icon through ToolbarExtraProvider.
     */
    override fun getExtraIcon(): Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)

    override fun onExtraClick() {
        replaceFragment(ArticleCategoryFilterFragment.newInstance(), ArticleCategoryFilterFragment.TAG)
    }
}
