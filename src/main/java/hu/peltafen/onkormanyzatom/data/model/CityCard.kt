package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import kotlinx.android.parcel.Parcelize

/**
 * A place of the smart map. Its title is the owner's name, or the main title when it has none.
 */
@Parcelize
data class CityCard(
    val id: Long,
    val category: CityCardCategory?,
    val mainTitle: String?,
    val secondaryTitle: String?,
    val cardOwnerName: String?,
    val description: String?,
    val image: String?,
    val address: String?,
    val phoneNumber: String?,
    val email: String?,
    val webPage: String?,
    val openHoursHtml: String?,
    val latitude: Double,
    val longitude: Double
) : Parcelable, ClusterItem {
    override fun getPosition() = LatLng(latitude, longitude)

    override fun getTitle() = cardOwnerName ?: mainTitle

    override fun getSnippet() = secondaryTitle
}
