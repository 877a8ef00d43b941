/*
 * Helpers for building styled text: space and newline shortcuts, span factories, and an append
 * that styles only the newly added text.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import hu.peltafen.onkormanyzatom.R

fun clickableSpan(onClick: (View) -> Unit) = ClickableSpan(onClick)

fun SpannableStringBuilder.space(): SpannableStringBuilder = append(" ")

fun SpannableStringBuilder.nl(): SpannableStringBuilder = append("\n")

fun RobotoLightSpan(context: Context) = TypeFaceSpanCompat(context, R.font.roboto_light)
fun RobotoRegularSpan(context: Context) = TypeFaceSpanCompat(context, R.font.roboto_regular)
fun RobotoMediumSpan(context: Context) = TypeFaceSpanCompat(context, R.font.roboto_medium)
fun RobotoBoldSpan(context: Context) = TypeFaceSpanCompat(context, R.font.roboto_bold)

/**
 * Bounds are taken before appending, so appending "cd" to "ab" gives span indices 2 to 4, end
 * exclusive.
 */
fun SpannableStringBuilder.append(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val range = length..length + text.length
    append(text)
    spans.forEach {
        this.setSpan(it, range.first, range.last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}
