/*
 * Reads and writes the municipality's settings, kept in one row (id 1) of the municipality table.
 * save replaces that row with CONFLICT_REPLACE. Each getter queries the table again, takes the
 * first row, and yields null while the table is empty. The modules are stored as Gson JSON text
 * and parsed back on every read, so a modules or mapSettings access costs a query each time.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.data.model.MapSettings
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.data.model.MunicipalityData
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList

/**
 * The municipality's settings as getSelfGovernmentData last gave them.
 */
object MunicipalityDBHelper {

    /**
     * Null until save has run. Latitude, longitude and zoom are read by index, so their order must
     * match the columns array.
     */
    val mapSettings: MapSettings?
        get() = Database.getInstance().readableDatabase
            .query("municipality", arrayOf("latitude", "longitude", "zoom_level"))
            .useAsList { c ->
                MapSettings(LatLng(c.getDouble(0), c.getDouble(1)), c.getFloat(2))
            }.firstOrNull()

    /**
     * The modules the server turned on, or null before the first getSelfGovernmentData.
     */
    val modules: Modules?
        get() = Database.getInstance().readableDatabase.query("municipality", arrayOf("modules"))
            .useAsList { c -> c.getStringOrNull("modules")?.let { Executor.gson.fromJson(it, Modules::class.java) } }
            .firstOrNull()

    /**
     * Null both when no row exists and when the stored URL is null.
     */
    fun getMunicipalityTvUrl(): String? = Database.getInstance().readableDatabase
        .query("municipality", arrayOf("tv_url"))
        .useAsList { it.getStringOrNull("tv_url") }.firstOrNull()

    fun save(data: MunicipalityData) {
        Database.getInstance().writableDatabase.insert(
            "municipality", SQLiteDatabase.CONFLICT_REPLACE,
            "id" to 1,
            "name" to data.name,
            "modules" to Executor.gson.toJson(data.modules),
            "latitude" to data.latitude,
            "longitude" to data.longitude,
            "zoom_level" to data.zoomLevel,
            "tv_url" to data.municipalityTvUrl
        )
    }
}
