// Stand-in for com.shawnlin:number-picker (not served): the platform's NumberPicker does the work.
package com.shawnlin.numberpicker

import android.content.Context
import android.util.AttributeSet

class NumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.NumberPicker(context, attrs)
