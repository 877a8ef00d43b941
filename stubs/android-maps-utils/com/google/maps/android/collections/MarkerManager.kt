// Stand-in for android-maps-utils (com.google.maps.android:android-maps-utils): the info window adapter of the cluster manager's markers.
package com.google.maps.android.collections

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerManager private constructor() {
    /**
     * Keeps only the info window adapter; the library's collection also holds markers.
     */
    class Collection internal constructor() : GoogleMap.InfoWindowAdapter {
        private var adapter: GoogleMap.InfoWindowAdapter? = null

        fun setInfoWindowAdapter(adapter: GoogleMap.InfoWindowAdapter?) {
            this.adapter = adapter
        }

        override fun getInfoWindow(marker: Marker?) = adapter?.getInfoWindow(marker)

        override fun getInfoContents(marker: Marker?) = adapter?.getInfoContents(marker)
    }
}
