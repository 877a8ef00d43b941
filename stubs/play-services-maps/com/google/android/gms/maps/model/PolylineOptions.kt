// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): lines on the map, kept but not drawn.
package com.google.android.gms.maps.model

import android.graphics.Color

class PolylineOptions {
    internal val points = mutableListOf<LatLng>()
    internal var color = Color.BLACK
    internal var width = 10f
    internal var pattern: List<PatternItem>? = null

    fun add(point: LatLng) = apply { points += point }

    fun color(color: Int) = apply { this.color = color }

    fun width(width: Float) = apply { this.width = width }

    fun pattern(pattern: List<PatternItem>?) = apply { this.pattern = pattern }
}

/**
 * Once made it can't be changed or removed, unlike the library's Polyline.
 */
class Polyline internal constructor(internal val options: PolylineOptions)

open class PatternItem internal constructor()

class Dash(@JvmField val length: Float) : PatternItem()

class Gap(@JvmField val length: Float) : PatternItem()
