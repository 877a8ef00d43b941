// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): a JSON map style.
package com.google.android.gms.maps.model

import android.content.Context
import androidx.annotation.RawRes

class MapStyleOptions(internal val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, @RawRes resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}
