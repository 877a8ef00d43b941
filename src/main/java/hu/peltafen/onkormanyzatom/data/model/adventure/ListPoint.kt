/*
 * A map point that the Maps clustering library can group; its position is built from latitude and
 * longitude, and equality and hash use id alone, so subclasses with the same id match.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

open class ListPoint(
    open val id: Long,
    open val name: String,
    open val sequence: Int,
    open var completed: Boolean = false,
    open val latitude: Double,
    open val longitude: Double
) : ClusterItem {

    val latLng: LatLng
        get() = LatLng(latitude, longitude)
    override fun getPosition(): LatLng = latLng
    override fun getTitle(): String = name
    override fun getSnippet(): String? = null

    override fun equals(other: Any?): Boolean {
        return (other is ListPoint && other.id == this.id)
    }

    override fun hashCode(): Int = id.hashCode()
}
