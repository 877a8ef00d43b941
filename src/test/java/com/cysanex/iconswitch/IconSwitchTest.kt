/*
 * Robolectric tests of IconSwitch. They cover the checked state read from XML attributes, listener
 * calls for changes made from code, and measuring with no size constraint. They also follow the
 * thumb's drawn bounds through a drag, a cancel and a programmatic check.
 */
package com.cysanex.iconswitch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IconSwitchTest {
    @Test
    fun togglesAndTellsItsListener() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.is_checked, "true").build()
        val view = IconSwitch(RuntimeEnvironment.getApplication(), attrs)
        assertTrue(view.isChecked)
        val calls = mutableListOf<Boolean>()
        // Both listener overloads must be implemented; only the IconSwitch one records, so the
        // list holds just what that callback received.
        view.setOnCheckedChangeListener(object : IconSwitch.OnCheckedChangedListener {
            override fun onCheckedChanged(view: IconSwitch, isChecked: Boolean, fromUser: Boolean) {
                calls += isChecked
            }
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {}
        })
        view.toggle()
        assertFalse(view.isChecked)
        view.isChecked = true
        assertEquals(listOf(false, true), calls)
    }

    @Test
    fun aSwitchMadeFromCodeLaysOutAndToggles() {
        val view = IconSwitch(RuntimeEnvironment.getApplication())
        // measure(0, 0) passes UNSPECIFIED specs, so the switch picks its own size; the thumb is
        // then expected to cover the left half.
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        assertEquals(view.width / 2, view.thumb.bounds.right)
        view.toggle()
        assertTrue(view.isChecked)
    }

    @Test
    fun theThumbStaysInsideAndACancelledDragGoesBack() {
        val view = IconSwitch(RuntimeEnvironment.getApplication())
        val drawn = mutableListOf<Rect>()
        // A thumb that records its bounds at each draw lets the test read where the switch placed
        // it.
        view.thumb = object : ColorDrawable() {
            override fun draw(canvas: Canvas) {
                drawn += Rect(bounds)
            }
        }
        view.layout(0, 0, 200, 40)
        fun thumb(): Rect {
            view.draw(Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)))
            return drawn.last()
        }
        fun touch(action: Int, x: Float) = view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0))

        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 100f)
        // A move to x 100 on a 200-wide switch is expected to put the 100-wide thumb's left at 50,
        // centring it on the finger.
        assertEquals(50, thumb().left)
        // After the cancel a further move is expected to change nothing: the thumb is back on the
        // unchecked left half.
        touch(MotionEvent.ACTION_CANCEL, 100f)
        touch(MotionEvent.ACTION_MOVE, 150f)
        assertEquals(Rect(0, 0, 100, 40), thumb())
        assertFalse(view.isChecked)

        view.isChecked = true
        assertEquals(Rect(100, 0, 200, 40), thumb())
    }
}
