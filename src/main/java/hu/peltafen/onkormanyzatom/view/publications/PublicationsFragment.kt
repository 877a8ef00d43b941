/*
 * Shows the publications from PublicationsViewModel with endless scrolling and pull to refresh,
 * and opens a tapped publication in place of this fragment. Reaching the bottom asks the view
 * model for the next page, and the swipe asks for the first page again. Each posted value replaces
 * the whole list and passes any error to resolveNetworkError. The list's bottom padding follows
 * the system insets so its last row is not hidden.
 */
package hu.peltafen.onkormanyzatom.view.publications

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.publication.PublicationFragment

class PublicationsFragment : BaseFragment<FragmentPublicationsBinding>(), OnItemClickListener<Publication> {

    companion object {
        const val TAG = "PublicationsFragment"

        fun newInstance() = PublicationsFragment()
    }

    private val viewModel: PublicationsViewModel by viewModels()
    private val adapter by lazy { PublicationsAdapter(this) }

    override fun getLayoutResId() = R.layout.fragment_publications

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // The padding is half of dp16 plus the system bar height; with dp16 at 48 px and a 63 px
        // bar it is 24 + 63 = 87 px.
        binding.list.updatePadding(bottom = dp16 / 2 + insets.systemBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // The binding outlives the view, so the listener of an earlier view is taken off first.
        binding.list.clearOnScrollListeners()
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The next page is asked for once the end of the list is in view.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled fires on every scroll step at the end, so this call repeats; the view
                // model drops it while a page is loading or when no page is left.
                if (!recyclerView.canScrollVertically(1)) viewModel.fetchPublications()
            }
        })
        // Passing true replaces the list with the first page, even after the last page was
        // reached.
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchPublications(true) }

        viewModel.publications.observe(viewLifecycleOwner) { info ->
            binding.swipeRefresh.isRefreshing = false
            // A null result clears the list and shows the empty text.
            adapter.submitList(info.result)
            binding.emptyText.isVisible = info.result.isNullOrEmpty()
            info.error?.let(::resolveNetworkError)
        }
    }

    override fun onItemClick(item: Publication) {
        replaceFragment(PublicationFragment.newInstance(item), PublicationFragment.TAG)
    }
}
