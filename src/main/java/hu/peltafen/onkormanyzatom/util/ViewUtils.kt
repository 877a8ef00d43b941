/*
 * Small Kotlin extensions for views, RecyclerView and data binding. Several have a twin plain
 * function or a JvmName getter, so Java code can call them too.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

fun View.remove() {
    (parent as? ViewGroup)?.removeView(this)
}

@JvmName("removeView")
fun remove(view: View) = view.remove()

val ViewGroup.inflater: LayoutInflater
    @JvmName("inflaterOf") get() = LayoutInflater.from(context)

fun ViewGroup.getInflater(): LayoutInflater = inflater

val RecyclerView.ViewHolder.context: Context
    @JvmName("contextOf") get() = itemView.context

fun RecyclerView.ViewHolder.getContext(): Context = context

/**
 * The whole content was replaced: previousCount items went and itemCount items came.
 */
fun RecyclerView.Adapter<*>.notifyReload(previousCount: Int) {
    // Removing and then inserting over the whole range animates a full swap. previousCount must be
    // the count before the change, because itemCount already gives the new one.
    notifyItemRangeRemoved(0, previousCount)
    notifyItemRangeInserted(0, itemCount)
}

fun RecyclerView.clearItemDecorations() {
    // Always removes index 0, because the indices shift down after each removal.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun RecyclerView.setAsOnlyItemDecoration(decoration: RecyclerView.ItemDecoration) {
    // Clearing first keeps repeated calls from stacking decorations.
    clearItemDecorations()
    addItemDecoration(decoration)
}

/**
 * Only the rectangle comes back; the returned Boolean for whether any part of the view is visible
 * is dropped.
 */
fun View.getGlobalVisibleRect(): Rect = Rect().also { getGlobalVisibleRect(it) }

@JvmName("globalVisibleRectOf")
fun getGlobalVisibleRect(view: View): Rect = view.getGlobalVisibleRect()

fun <T : View> ViewDataBinding.findViewById(@IdRes id: Int): T = root.findViewById(id)

operator fun ViewDataBinding.set(variableId: Int, value: Any?) {
    setVariable(variableId, value)
}

/**
 * Lets field() read the value; it is null when unset.
 */
operator fun <T> ObservableField<T>.invoke(): T? = get()

/**
 * Clamps into the range, e.g. 12.boundTo(0..10) gives 10.
 */
fun Int.boundTo(range: IntRange): Int = coerceIn(range)

/**
 * The view that holds the window's background.
 */
fun Activity.getWindowRootView(): View? = window?.decorView?.rootView

fun TextView.updateCompoundDrawables(
    @DrawableRes start: Int? = null,
    @DrawableRes top: Int? = null,
    @DrawableRes end: Int? = null,
    @DrawableRes bottom: Int? = null
) {
    // A null argument becomes 0, which means no drawable, so any side not named is cleared rather
    // than kept.
    setCompoundDrawablesRelativeWithIntrinsicBounds(start ?: 0, top ?: 0, end ?: 0, bottom ?: 0)
}
