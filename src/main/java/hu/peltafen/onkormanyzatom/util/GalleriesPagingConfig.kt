package hu.peltafen.onkormanyzatom.util

import hu.peltafen.onkormanyzatom.data.model.Image

open class GalleriesPagingConfig(
    initValue: GalleryId = getNow(),
    limit: Int = 20
) : PagingConfig<GalleryId, Image>(initValue, limit, { it.date }) {

    override fun onUpdate(items: Collection<Image>, nextKey: GalleryId?) = onUpdate(items)

    final override fun reset() {
        reset(getNow())
    }

    override fun reset(nextKey: GalleryId) {
        hasMoreItems = true
        key = nextKey
    }

    final override fun onUpdate(items: Collection<Image>) {
        // A page shorter than limit is taken as the last one.
        if (items.size < limit) {
            hasMoreItems = false
        }
        if (items.isNotEmpty()) {
            // Transforms the item in the collection in to their key. The smallest key will be our
            // next key.
            key = items.minOf(extractor) - 1
        }
    }
}
