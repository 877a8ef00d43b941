// Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils): a text on a background, drawn into a marker icon.
package com.google.maps.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.core.widget.TextViewCompat

class IconGenerator(context: Context) {
    /**
     * Has no background or padding until one is set; the library's generator starts with its white
     * bubble.
     */
    private val view = TextView(context).apply { gravity = Gravity.CENTER }

    fun setBackground(background: Drawable?) {
        view.background = background
    }

    fun setTextAppearance(resid: Int) = TextViewCompat.setTextAppearance(view, resid)

    fun makeIcon(text: CharSequence?): Bitmap {
        view.text = text
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }
}
