/*
 * A horizontal LinearLayout with a tick image and a label that takes the remaining width. The
 * private checked flag picks the tick drawable; a click flips it and then calls each listener in
 * the order added. setChecked changes state silently, so listeners hear only clicks; subclasses
 * style tick and label through the protected fields.
 */
package hu.peltafen.onkormanyzatom.view.custom.check_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import hu.peltafen.onkormanyzatom.R

/**
 * A tick with an optional label: a click toggles it and tells every listener the new state.
 */
open class CheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val listeners = mutableListOf<(CheckView, Boolean) -> Unit>()

    protected val tick = ImageView(context)

    protected val label = TextView(context)

    private var checked = false

    val isChecked: Boolean
        get() = checked

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(tick)
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F))
        // Sets the off drawable so the tick has an image before any state is given.
        setChecked(false)
        setOnClickListener {
            setChecked(!checked)
            listeners.forEach { it(this, checked) }
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        tick.setImageResource(if (checked) R.drawable.ic_check_on else R.drawable.ic_check_off)
    }

    fun setText(text: CharSequence?) {
        label.text = text
    }

    fun addListener(listener: (view: CheckView, isSelected: Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun removeListeners() = listeners.clear()
}
