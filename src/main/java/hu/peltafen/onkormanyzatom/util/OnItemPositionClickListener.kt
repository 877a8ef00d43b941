/*
 * A tap callback that receives the tapped item with its adapter position.
 */
package hu.peltafen.onkormanyzatom.util

interface OnItemPositionClickListener<T> {
    fun onItemClick(position: Int, item: T)
}
