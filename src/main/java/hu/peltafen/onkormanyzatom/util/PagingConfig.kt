package hu.peltafen.onkormanyzatom.util

/**
 * Galleries are paged by their date, in epoch seconds.
 */
typealias GalleryId = Long

fun getNow(): GalleryId = System.currentTimeMillis() / 1000

/**
 * The cursor of a paged list: the key of the next page, and whether more pages may come.
 * extractor gives an item's key.
 */
abstract class PagingConfig<K, T>(initValue: K, val limit: Int, val extractor: (T) -> K) {
    var key: K = initValue
    var hasMoreItems: Boolean = true

    abstract fun reset()

    abstract fun reset(nextKey: K)

    abstract fun onUpdate(items: Collection<T>)

    abstract fun onUpdate(items: Collection<T>, nextKey: K?)
}
