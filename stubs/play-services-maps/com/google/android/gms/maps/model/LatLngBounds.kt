// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): the smallest box holding some points, across the antimeridian if that is shorter.
package com.google.android.gms.maps.model

import kotlin.math.max
import kotlin.math.min

/**
 * Takes any two corners; the library's constructor throws when southwest's latitude exceeds
 * northeast's.
 */
class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {

    val center: LatLng
        get() {
            val west = southwest.longitude
            val east = northeast.longitude
            val longitude = if (west <= east) (west + east) / 2 else (west + east + 360) / 2
            // A center longitude of exactly 180 stays 180 here; the library's LatLng makes it
            // -180.
            return LatLng((southwest.latitude + northeast.latitude) / 2, if (longitude > 180) longitude - 360 else longitude)
        }

    class Builder {
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.NaN
        private var east = Double.NaN

        /** Widens the box eastward or westward, whichever takes less. */
        fun include(point: LatLng) = apply {
            south = min(south, point.latitude)
            north = max(north, point.latitude)
            val longitude = point.longitude
            when {
                west.isNaN() -> { west = longitude; east = longitude }
                contains(longitude) -> {}
                eastward(longitude, west) < eastward(east, longitude) -> west = longitude
                else -> east = longitude
            }
        }

        private fun contains(longitude: Double) =
            if (west <= east) longitude in west..east else longitude >= west || longitude <= east

        private fun eastward(from: Double, to: Double) = (to - from + 360) % 360

        fun build(): LatLngBounds {
            check(!west.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
