package hu.peltafen.onkormanyzatom.data.database

import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.data.model.MapSettings
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList

/**
 * The municipality's settings as getSelfGovernmentData last gave them.
 */
object MunicipalityDBHelper {

    val mapSettings: MapSettings?
        get() = Database.getInstance().readableDatabase
            .query("municipality", arrayOf("latitude", "longitude", "zoom_level"))
            .useAsList { c ->
                MapSettings(LatLng(c.getDouble(0), c.getDouble(1)), c.getFloat(2))
            }.firstOrNull()

    fun getMunicipalityTvUrl(): String? = Database.getInstance().readableDatabase
        .query("municipality", arrayOf("tv_url"))
        .useAsList { it.getStringOrNull("tv_url") }.firstOrNull()
}
