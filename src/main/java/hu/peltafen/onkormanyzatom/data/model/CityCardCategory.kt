/*
 * A Parcelable category of city cards. TYPE_ALL (id -1) and TYPE_FAVORITE (id -2) are fixed
 * entries with no name or images.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CityCardCategory(
    val id: Long,
    val name: String?,
    val image: String?,
    val imagePin: String?
) : Parcelable {
    companion object {
        val TYPE_ALL = CityCardCategory(-1, null, null, null)
        val TYPE_FAVORITE = CityCardCategory(-2, null, null, null)
    }
}
