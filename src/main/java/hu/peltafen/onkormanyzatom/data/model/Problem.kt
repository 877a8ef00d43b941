package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Problem(
    val id: Long,
    val title: String,
    val description: String,
    val address: String,
    val image: String?,
    val sendDate: Date,
    val latitude: Double,
    val longitude: Double,
    val status: String?,
    val connectedCount: Int = 0
) : Parcelable
