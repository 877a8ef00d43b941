/*
 * A NestedScrollView whose scrolling can be switched off from code or from the scrollingEnabled
 * XML attribute. While it is off, both touch hooks return false, so the view neither scrolls nor
 * takes gestures from its children.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import hu.peltafen.onkormanyzatom.R

/**
 * Scroll view lockolható változat
 */
class LockableScrollView : NestedScrollView {
    /**
     * Beállítja a scroll view lockolását
     * @param value false: lockolja a scroll viewt, true: feloldja
     */
    var scrollingEnabled: Boolean = true
        set(value) {
            // Nested scrolling is switched together with the flag, so a locked view also stops
            // taking part in nested scrolls with its parent or children.
            field = value
            isNestedScrollingEnabled = value
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs, defStyleAttr)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int? = null) {
        // Without attributes nothing is read and scrollingEnabled keeps its default of true.
        attrs ?: return

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.LockableScrollView,
            defStyleAttr ?: 0,
            0
        )

        // The attribute defaults to true when absent.
        scrollingEnabled = attributes.getBoolean(R.styleable.LockableScrollView_scrollingEnabled, true)

        // The TypedArray is given back once the value is read; reading it after this is not
        // allowed.
        attributes.recycle()
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false without calling super means the view does not consume the gesture and no
        // scroll is started.
        return if (!scrollingEnabled) false else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Not intercepting while locked lets child views keep every touch event.
        return if (!scrollingEnabled) false else super.onInterceptTouchEvent(ev)
    }
}
