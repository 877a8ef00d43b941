package hu.peltafen.onkormanyzatom.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page when the list shows one of its last threshold items. It asks again only
 * after its owner clears loading, and never after noMoreItems until reset.
 */
class PagingScrollListener(
    private val threshold: Int,
    private val onNextPage: () -> Unit
) : RecyclerView.OnScrollListener() {

    var loading = false

    private var hasMoreItems = true

    fun reset() {
        hasMoreItems = true
        loading = false
    }

    fun noMoreItems() {
        hasMoreItems = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (loading || !hasMoreItems) return
        val manager = recyclerView.layoutManager ?: return
        val last = when (manager) {
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            else -> return
        }
        if (last >= 0 && last + threshold >= manager.itemCount) onNextPage()
    }
}
