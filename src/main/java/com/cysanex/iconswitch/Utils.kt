package com.cysanex.iconswitch

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

internal fun Drawable.drawWithBounds(rect: Rect, canvas: Canvas) {
    bounds = rect
    draw(canvas)
}

internal fun Drawable.deepCopy(): Drawable? {
    // Null when the drawable has no constant state.
    return constantState?.newDrawable()
}

internal fun Drawable.deepCopy(res: Resources): Drawable? {
    return constantState?.newDrawable(res)
}

internal fun Drawable.setTint(color: Int?) {
    this.setTintList(color?.let { ColorStateList.valueOf(it) })
}

/**
 *  Makes the rectangle smaller by percent but keeps the center
 *  @param p The percent should be in [0,1].
 *  0 keeps everything 1 makes it a point
 */
internal fun Rect.centerPercent(p: Float) {
    // Each side moves in by half the percent, e.g. p = 0.5 on 100x40 gives insets 25 and 10,
    // leaving 50x20.
    val w = (width() * p * 0.5f).toInt()
    val h = (height() * p * 0.5f).toInt()

    set(left + w, top + h, right - w, bottom - h)
}
