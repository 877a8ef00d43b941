// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): markers and their icons.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

class MarkerOptions {
    var position = LatLng(0.0, 0.0)
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String?) = apply { this.title = title }

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    val position = options.position
    val title = options.title
    internal val icon = options.icon

    fun showInfoWindow() = map.showInfoWindow(this)

    fun remove() = map.remove(this)
}

class BitmapDescriptor internal constructor(internal val bitmap: Bitmap)

object BitmapDescriptorFactory {
    /**
     * Works at any time here, while the library's factory fails until Maps has been initialized.
     */
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}
