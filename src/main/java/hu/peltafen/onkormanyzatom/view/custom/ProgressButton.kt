/*
 * A FrameLayout stacking a centred white label and a hidden spinner; isLoading swaps which one
 * shows and turns clicks off. The label text is read once from android:text at construction,
 * setText replaces it later, and bind:loading drives isLoading from data binding.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import hu.peltafen.onkormanyzatom.R

/**
 * Button whose label (android:text) gives way to a spinner while [isLoading]; it takes no clicks
 * meanwhile.
 */
class ProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.white))
        // The attribute array has one entry, so index 0 is android:text; recycle is called right
        // after reading to hand the TypedArray back.
        text = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            getText(0).also { recycle() }
        }
    }

    private val progress = ProgressBar(context).apply { isVisible = false }

    var isLoading = false
        set(value) {
            field = value
            // isInvisible keeps the label laid out, so the button keeps its size while the spinner
            // shows.
            label.isInvisible = value
            progress.isVisible = value
            isEnabled = !value
        }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val size = resources.getDimensionPixelSize(R.dimen.progress_button_spinner)
        addView(progress, LayoutParams(size, size, Gravity.CENTER))
        isClickable = true
    }

    fun setText(text: CharSequence?) {
        label.text = text
    }
}

@BindingAdapter("bind:loading")
fun ProgressButton.setLoadingBinding(loading: Boolean?) {
    // A null value counts as not loading.
    isLoading = loading == true
}
