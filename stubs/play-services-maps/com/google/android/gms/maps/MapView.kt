// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): placeholder view until its issue.
package com.google.android.gms.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
