package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * An event of the municipality, with the signed-in user's status (none, going or not going) and
 * the number of people the user comes with.
 */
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
) : Parcelable {
    companion object {
        const val STATUS_GOING = 1
        const val STATUS_NOT_GOING = 2
    }
}
