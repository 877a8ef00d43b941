package hu.peltafen.onkormanyzatom.view.base

import com.google.android.gms.maps.MapView

/**
 * A fragment whose MapView follows the fragment's lifecycle through MapViewFragmentLifecycleCallback.
 */
interface MapViewProvider {
    fun getMapView(): MapView
}
