/*
 * Sets RecyclerView item offsets so that items are evenly spaced, with separate margins before the
 * first and after the last line. getItemOffsets picks a strategy from the layout manager's type.
 * Each gap between neighbours is split as space / 2 on both sides, so adjacent items sum to space.
 * The ends of the list get firstSpace and lastSpace instead. In grids the outer sides of the first
 * and last spans get 0. Other layout managers receive only the default offsets from super.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * All values are pixels. firstSpace and lastSpace default to space when not given.
 */
class SpaceItemDecoration(
    val space: Int = 30, // in px
    val firstSpace: Int = space,
    val lastSpace: Int = space,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val manager = parent.layoutManager
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first or
        // grids would get linear spacing.
        when (manager) {
            is GridLayoutManager -> applyGridSpace(outRect, view, parent, manager, state)
            is LinearLayoutManager -> applyLinearSpace(outRect, view, parent, manager, state)
            is StaggeredGridLayoutManager -> applyStaggeredGridSpace(outRect, view, parent, manager, state)
        }
    }

    private fun applyLinearSpace(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        manager: LinearLayoutManager,
        @Suppress("UNUSED_PARAMETER") state: RecyclerView.State,
    ) {
        // With space 30 and three vertical items, item 0 gets firstSpace above and 15 below. Item
        // 1 gets 15 on both sides, and item 2 gets 15 above and lastSpace below.
        val itemPosition = parent.getChildAdapterPosition(view)

        when (manager.orientation) {
            RecyclerView.VERTICAL -> {
                outRect.set(
                    0,
                    if (itemPosition == 0) firstSpace else space / 2,
                    0,
                    if (itemPosition == manager.itemCount - 1) lastSpace else space / 2
                )
            }
            RecyclerView.HORIZONTAL -> {
                outRect.set(
                    if (itemPosition == 0) firstSpace else space / 2,
                    0,
                    if (itemPosition == manager.itemCount - 1) lastSpace else space / 2,
                    0
                )
            }
        }
    }

    private fun applyGridSpace(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        manager: GridLayoutManager,
        @Suppress("UNUSED_PARAMETER") state: RecyclerView.State,
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val spanCount = manager.spanCount

        // Lines are derived from adapter positions as if every item fills one span. With 10 items
        // and 3 spans, 10 % 3 = 1, so only position 9 is in the last line. With 9 items, positions
        // 6 to 8 are.
        val isFirstLine = itemPosition < spanCount
        val isLastLine =
            if (manager.itemCount % spanCount == 0) {
                itemPosition >= manager.itemCount - spanCount
            } else {
                itemPosition >= manager.itemCount - manager.itemCount % spanCount
            }

        // With 3 spans and space 30, span 0 gets 0 and 15 on its sides, span 1 gets 15 and 15, and
        // span 2 gets 15 and 0, so the outer grid edges stay flush.
        val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex

        when (manager.orientation) {
            RecyclerView.VERTICAL -> {
                outRect.set(
                    if (spanIndex != 0) space / 2 else 0,
                    if (isFirstLine) firstSpace else space / 2,
                    if (spanIndex != spanCount - 1) space / 2 else 0,
                    if (isLastLine) lastSpace else space / 2
                )
            }
            // In horizontal grids, lines run along the x axis and spans along the y axis, so the
            // two roles swap sides in outRect.
            RecyclerView.HORIZONTAL -> {
                outRect.set(
                    if (isFirstLine) firstSpace else space / 2,
                    if (spanIndex != 0) space / 2 else 0,
                    if (isLastLine) lastSpace else space / 2,
                    if (spanIndex != spanCount - 1) space / 2 else 0
                )
            }
        }
    }

    private fun applyStaggeredGridSpace(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        manager: StaggeredGridLayoutManager,
        @Suppress("UNUSED_PARAMETER") state: RecyclerView.State,
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val spanCount = manager.spanCount

        // As in the grid case, the first line is the first spanCount positions.
        val isFirstLine = itemPosition < spanCount
        // With 10 items and 2 spans, positions 8 and 9 get lastSpace.
        val isLastLine = itemPosition >= manager.itemCount - spanCount
        // The span comes from each view's layout params, not from the position, because staggered
        // items are not assigned to spans in position order.
        val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex

        when (manager.orientation) {
            RecyclerView.VERTICAL -> {
                outRect.set(
                    if (spanIndex != 0) space / 2 else 0,
                    if (isFirstLine) firstSpace else space / 2,
                    if (spanIndex != spanCount - 1) space / 2 else 0,
                    if (isLastLine) lastSpace else space / 2
                )
            }
            RecyclerView.HORIZONTAL -> {
                outRect.set(
                    if (isFirstLine) firstSpace else space / 2,
                    if (spanIndex != 0) space / 2 else 0,
                    if (isLastLine) lastSpace else space / 2,
                    if (spanIndex != spanCount - 1) space / 2 else 0
                )
            }
        }
    }
}
