// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): a map without tiles that keeps its camera, style, markers and polylines.
package com.google.android.gms.maps

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import org.json.JSONArray
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

class GoogleMap internal constructor(private val view: MapView) {
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    private var style: MapStyleOptions? = null
    private val markers = mutableListOf<Marker>()
    private val polylines = mutableListOf<Polyline>()
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var markerClickListener: OnMarkerClickListener? = null
    private var infoWindowClickListener: OnInfoWindowClickListener? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null

    /** A style that is not a JSON array is refused. */
    fun setMapStyle(style: MapStyleOptions?): Boolean =
        (style == null || runCatching { JSONArray(style.json) }.isSuccess).also { if (it) this.style = style }

    /** The camera moves at once; the idle listener hears of it on the main thread. */
    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom)
        view.place()
        Handler(Looper.getMainLooper()).post { cameraIdleListener?.onCameraIdle() }
    }

    fun addMarker(options: MarkerOptions) = Marker(this, options).also {
        markers += it
        view.show(it)
    }

    internal fun remove(marker: Marker) {
        if (markers.remove(marker)) view.hide(marker)
    }

    fun addPolyline(options: PolylineOptions) = Polyline(options).also { polylines += it }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    /** A tap on a marker: unless its listener takes it, the camera centres on it and its info window opens. */
    internal fun click(marker: Marker) {
        if (markerClickListener?.onMarkerClick(marker) == true) return
        moveCamera(CameraUpdate(marker.position, cameraPosition.zoom))
        marker.showInfoWindow()
    }

    internal fun showInfoWindow(marker: Marker) {
        if (marker.title == null) return
        val window = infoWindowAdapter?.run { getInfoWindow(marker) ?: getInfoContents(marker) }
        view.showInfoWindow(marker, window ?: TextView(view.context).apply { text = marker.title }) {
            infoWindowClickListener?.onInfoWindowClick(marker)
        }
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker?): View?
        fun getInfoContents(marker: Marker?): View?
    }
}

/** Where the point lies on the Web Mercator world map at this zoom, in dp. */
internal fun LatLng.toPoint(zoom: Float): PointF {
    val size = 256 * 2.0.pow(zoom.toDouble())
    val sin = sin(Math.toRadians(latitude)).coerceIn(-0.9999, 0.9999)
    return PointF(((longitude + 180) / 360 * size).toFloat(), ((0.5 - ln((1 + sin) / (1 - sin)) / (4 * PI)) * size).toFloat())
}
