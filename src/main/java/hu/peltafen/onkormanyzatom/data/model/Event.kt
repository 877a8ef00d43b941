package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Event(
    val id: Long,
    val title: String,
    val place: String?,
    val address: String?,
    val description: String?,
    val image: String?,
    val poster: String?,
    val startDate: Date,
    val status: Int = 0,
    val headcount: Int = 0
) : Parcelable
