// Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils): an item the ClusterManager places on the map.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

interface ClusterItem {
    fun getPosition(): LatLng
    fun getTitle(): String?
    fun getSnippet(): String?
}
