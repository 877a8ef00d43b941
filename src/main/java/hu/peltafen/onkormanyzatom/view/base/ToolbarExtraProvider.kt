package hu.peltafen.onkormanyzatom.view.base

import android.graphics.drawable.Drawable

/**
 * A screen that puts an icon into the host's toolbar and handles its click.
 */
interface ToolbarExtraProvider {
    fun getExtraIcon(): Drawable?
    fun onExtraClick()
}
