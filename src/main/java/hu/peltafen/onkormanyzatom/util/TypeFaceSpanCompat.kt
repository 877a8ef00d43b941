/*
 * A text span that puts a font resource's typeface on the paint both when text is measured and
 * when it is drawn, so the measured widths match the drawn glyphs.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Draws its text with a font resource.
 */
class TypeFaceSpanCompat(context: Context, @FontRes fontRes: Int) : MetricAffectingSpan() {
    private val typeface: Typeface? = ResourcesCompat.getFont(context, fontRes)

    override fun updateDrawState(textPaint: TextPaint) = applyTypeface(textPaint)

    override fun updateMeasureState(textPaint: TextPaint) = applyTypeface(textPaint)

    private fun applyTypeface(paint: Paint) {
        // The typeface may be null, and then the paint keeps its own.
        typeface?.let { paint.typeface = it }
    }
}
