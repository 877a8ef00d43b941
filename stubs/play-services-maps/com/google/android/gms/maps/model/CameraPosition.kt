// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): where the camera looks.
package com.google.android.gms.maps.model

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
