/*
 * Supplies a view's outline from a swappable drawable; invalidateOutline stores the new drawable
 * first, then asks the view to recompute, so getOutline reads it.
 */
package com.cysanex.iconswitch

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider

class DrawableOutlineProvider(private var drawable: Drawable? = null) : ViewOutlineProvider() {
    fun invalidateOutline(view: View, drawable: Drawable?) {
        this.drawable = drawable
        view.invalidateOutline()
    }

    override fun getOutline(view: View?, outline: Outline?) {
        if (view != null && outline != null) {
            // A null drawable gives an empty outline.
            drawable?.getOutline(outline) ?: outline.setEmpty()
        }
    }
}
