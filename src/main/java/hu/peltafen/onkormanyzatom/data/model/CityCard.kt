package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CityCard(
    val id: Long,
    val categoryId: Long,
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
) : Parcelable
