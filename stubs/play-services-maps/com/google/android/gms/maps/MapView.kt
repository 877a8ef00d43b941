// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): no tiles are drawn; markers and the info window are views placed by the camera.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.maps.model.Marker

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = GoogleMap(this)
    private val markerViews = linkedMapOf<Marker, ImageView>()
    private var infoWindow: Pair<Marker, View>? = null

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    /**
     * These do nothing here, where the library's MapView needs the host's lifecycle calls
     * forwarded to work.
     */
    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onSaveInstanceState(outState: Bundle) {}
    fun onDestroy() {}
    fun onLowMemory() {}

    internal fun show(marker: Marker) {
        // A marker with no icon gets an empty image here, where the library draws its default pin.
        markerViews[marker] = ImageView(context).apply {
            setImageBitmap(marker.icon?.bitmap)
            contentDescription = marker.title
            setOnClickListener { map.click(marker) }
            addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        place()
    }

    internal fun hide(marker: Marker) {
        markerViews.remove(marker)?.let(::removeView)
        if (infoWindow?.first == marker) hideInfoWindow()
    }

    private fun hideInfoWindow() {
        infoWindow?.second?.let(::removeView)
        infoWindow = null
    }

    internal fun showInfoWindow(marker: Marker, window: View, onClick: () -> Unit) {
        hideInfoWindow()
        (window.parent as? ViewGroup)?.removeView(window)
        window.setOnClickListener { onClick() }
        addView(window, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        infoWindow = marker to window
        place()
    }

    /** Each marker's view stands with its bottom centre on its position; the info window sits above its marker. */
    internal fun place() {
        val camera = map.cameraPosition
        val centre = camera.target.toPoint(camera.zoom)
        val density = resources.displayMetrics.density
        markerViews.forEach { (marker, view) ->
            val point = marker.position.toPoint(camera.zoom)
            view.translationX = width / 2f + (point.x - centre.x) * density - view.width / 2f
            view.translationY = height / 2f + (point.y - centre.y) * density - view.height
        }
        infoWindow?.let { (marker, window) ->
            val anchor = markerViews[marker] ?: return
            window.translationX = anchor.translationX + (anchor.width - window.width) / 2f
            window.translationY = anchor.translationY - window.height
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        place()
    }
}

interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap?)
}
