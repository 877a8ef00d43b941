/*
 * Runs the given lambda with the clicked widget when the spanned text is clicked.
 */
package hu.peltafen.onkormanyzatom.util

import android.view.View

class ClickableSpan(private val action: (View) -> Unit) : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) = action(widget)
}
