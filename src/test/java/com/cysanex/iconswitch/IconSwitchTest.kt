package com.cysanex.iconswitch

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
        view.measure(0, 0)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        assertEquals(view.width / 2, view.thumb.bounds.right)
        view.toggle()
        assertTrue(view.isChecked)
    }
}
