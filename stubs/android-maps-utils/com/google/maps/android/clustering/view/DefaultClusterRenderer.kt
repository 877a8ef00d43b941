// Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils): puts a marker on the map for each cluster or lone item.
package com.google.maps.android.clustering.view

import android.content.Context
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
    private val clusterMarkers = mutableMapOf<Marker, Cluster<T>>()
    private val itemMarkers = mutableMapOf<Marker, T>()

    protected open fun shouldRenderAsCluster(cluster: Cluster<T>) = cluster.size >= 4

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        markerOptions.title(item.getTitle())
    }

    protected open fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(IconGenerator(context).makeIcon(cluster.size.toString())))
    }

    internal fun onClustersChanged(clusters: List<Cluster<T>>) {
        (clusterMarkers.keys + itemMarkers.keys).forEach { it.remove() }
        clusterMarkers.clear()
        itemMarkers.clear()
        clusters.forEach { cluster ->
            if (shouldRenderAsCluster(cluster)) clusterMarkers[add(cluster.position) { onBeforeClusterRendered(cluster, it) }] = cluster
            else cluster.items.forEach { item -> itemMarkers[add(item.getPosition()) { onBeforeClusterItemRendered(item, it) }] = item }
        }
    }

    private fun add(position: LatLng, prepare: (MarkerOptions) -> Unit) = map.addMarker(MarkerOptions().position(position).also(prepare))

    internal fun clusterOf(marker: Marker) = clusterMarkers[marker]

    internal fun itemOf(marker: Marker) = itemMarkers[marker]
}
