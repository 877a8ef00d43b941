// Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils): puts a marker on the map for each cluster or lone item.
package com.google.maps.android.clustering.view

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ui.IconGenerator

open class DefaultClusterRenderer<T : ClusterItem>(private val context: Context, private val map: GoogleMap, clusterManager: ClusterManager<T>) {
    private var clusterMarkers = mutableMapOf<Marker, Cluster<T>>()
    private var itemMarkers = mutableMapOf<Marker, T>()

    protected open fun shouldRenderAsCluster(cluster: Cluster<T>) = cluster.size >= 4

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        markerOptions.title(item.getTitle())
    }

    protected open fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        // The icon shows the exact count on no background; the library's renderer draws a colored
        // circle and shows counts above 10 as buckets such as 10+ or 20+.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(IconGenerator(context).makeIcon(cluster.size.toString())))
    }

    /** A marker that shows the same items just as before stays (with its open info window); only those that went away go. */
    internal fun onClustersChanged(clusters: List<Cluster<T>>) {
        val old: MutableMap<Marker, Any> = (clusterMarkers.mapValues { it.value.items.toSet() } + itemMarkers).toMutableMap()
        val newClusters = mutableMapOf<Marker, Cluster<T>>()
        val newItems = mutableMapOf<Marker, T>()
        clusters.forEach { cluster ->
            if (shouldRenderAsCluster(cluster)) newClusters[marker(old, cluster.items.toSet(), cluster.position) { onBeforeClusterRendered(cluster, it) }] = cluster
            else cluster.items.forEach { item -> newItems[marker(old, item, item.getPosition()) { onBeforeClusterItemRendered(item, it) }] = item }
        }
        old.keys.forEach { it.remove() }
        clusterMarkers = newClusters
        itemMarkers = newItems
    }

    private fun marker(old: MutableMap<Marker, Any>, shown: Any, position: LatLng, prepare: (MarkerOptions) -> Unit): Marker {
        val options = MarkerOptions().position(position).also(prepare)
        return old.entries.firstOrNull { (marker, was) ->
            was == shown && marker.position == options.position && marker.title == options.title && marker.icon?.bitmap.looksLike(options.icon?.bitmap)
        }?.key?.also { old.remove(it) } ?: map.addMarker(options)
    }

    private fun Bitmap?.looksLike(other: Bitmap?) = this === other || (this != null && other != null && sameAs(other))

    internal fun clusterOf(marker: Marker) = clusterMarkers[marker]

    internal fun itemOf(marker: Marker) = itemMarkers[marker]
}
