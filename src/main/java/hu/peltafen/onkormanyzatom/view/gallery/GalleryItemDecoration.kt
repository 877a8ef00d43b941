/*
 * Adds spacing around the two gallery tile layouts in a staggered grid. Tiles get a full divider
 * at the outer top and bottom and half-dividers between neighbours, so inner gaps add up to one
 * divider.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import hu.peltafen.onkormanyzatom.R

class GalleryItemDecoration: RecyclerView.ItemDecoration() {

    private var space = -1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The -1 sentinel means the pixel size is read from resources on the first offset pass and
        // then cached.
        if (space == -1)
            space = parent.resources.getDimensionPixelSize(R.dimen.dp_16)

        (parent.layoutManager as? StaggeredGridLayoutManager)?.let { manager ->
            applyGallerySpace(outRect, view, parent, manager, state)
        }
    }

    private fun applyGallerySpace(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        manager: StaggeredGridLayoutManager,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val col = manager.spanCount
        val lp = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams)
        val isGalleryItem = parent.adapter
            ?.getItemViewType(parent.getChildAdapterPosition(view))
            .let {
                it == R.layout.list_item_gallery_1_1 ||
                        it == R.layout.list_item_gallery_1_175
            }

        // For example, with 2 columns, positions 0 and 1 form the top row.
        val isTop = pos < col
        // For example, with 10 items and 2 columns, positions 8 and 9 count as bottom.
        val isBottom = pos >= manager.itemCount - col
        // spanIndex is the column that the layout manager placed this item in, so 0 marks the
        // start column.
        val isStart = lp.spanIndex == 0

        // Only gallery tiles get spacing; other view types keep their offsets
        if (isGalleryItem) {
            // In a two-column grid the start tile's right half and the end tile's left half
            // together make one full divider between the columns.
            outRect.left = if (isStart) 0 else divider/2
            outRect.top = if (isTop) divider else divider/2
            outRect.right = if (isStart) divider/2 else 0
            outRect.bottom = if (isBottom) divider else divider/2
        }
    }

    private val divider: Int
        get() = space

}
