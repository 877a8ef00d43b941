// Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils): groups the items within 100 dp of each other at the camera's zoom.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.toPoint
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.collections.MarkerManager
import kotlin.math.abs

class Cluster<T : ClusterItem> internal constructor(val position: LatLng, val items: Collection<T>) {
    val size: Int get() = items.size
}

class ClusterManager<T : ClusterItem>(context: Context, private val map: GoogleMap) : GoogleMap.OnCameraIdleListener {
    private val items = mutableListOf<T>()
    val markerCollection = MarkerManager.Collection()
    var renderer = DefaultClusterRenderer(context, map, this)
    private var clusterClickListener: OnClusterClickListener<T>? = null
    private var itemInfoWindowClickListener: OnClusterItemInfoWindowClickListener<T>? = null

    init {
        map.setOnMarkerClickListener { marker ->
            renderer.clusterOf(marker)?.let { clusterClickListener?.onClusterClick(it) } ?: false
        }
        map.setOnInfoWindowClickListener { marker ->
            renderer.itemOf(marker)?.let { itemInfoWindowClickListener?.onClusterItemInfoWindowClick(it) }
        }
        map.setInfoWindowAdapter(markerCollection)
    }

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) {
        clusterClickListener = listener
    }

    fun setOnClusterItemInfoWindowClickListener(listener: OnClusterItemInfoWindowClickListener<T>?) {
        itemInfoWindowClickListener = listener
    }

    fun clearItems() = items.clear()

    fun addItems(items: Collection<T>) = this.items.addAll(items)

    /**
     * Clusters and renders synchronously here; the library's manager clusters on a background
     * thread.
     */
    fun cluster() = renderer.onClustersChanged(clusters())

    override fun onCameraIdle() = cluster()

    /** In item order, each item not yet taken gathers the others in the 100 dp square around it. */
    private fun clusters(): List<Cluster<T>> {
        val zoom = map.cameraPosition.zoom
        val left = items.associateWithTo(LinkedHashMap()) { it.getPosition().toPoint(zoom) }
        val clusters = mutableListOf<Cluster<T>>()
        while (left.isNotEmpty()) {
            val (item, point) = left.entries.first()
            // An item, once taken, stays in its first cluster here; the library's distance-based
            // algorithm moves it to a later cluster whose centre is nearer.
            val near = left.filterValues { abs(it.x - point.x) <= 50 && abs(it.y - point.y) <= 50 }.keys
            clusters += Cluster(item.getPosition(), near.toList())
            left.keys.removeAll(near)
        }
        return clusters
    }

    fun interface OnClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    fun interface OnClusterItemInfoWindowClickListener<T : ClusterItem> {
        fun onClusterItemInfoWindowClick(item: T)
    }
}
