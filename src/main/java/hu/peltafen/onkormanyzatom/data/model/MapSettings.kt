/*
 * The map's start center and zoom, read from the municipality row.
 */
package hu.peltafen.onkormanyzatom.data.model

import com.google.android.gms.maps.model.LatLng

data class MapSettings(val center: LatLng, val zoomLevel: Float)
