/*
 * A callback that receives the item the user tapped in a list.
 */
package hu.peltafen.onkormanyzatom.util

interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
