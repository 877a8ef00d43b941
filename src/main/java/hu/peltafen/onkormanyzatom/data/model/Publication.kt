/*
 * A Parcelable publication with its PDF and thumbnail strings; every field except id may be null.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Publication(
    val id: Long,
    val title: String?,
    val pdf: String?,
    val thumbnail: String?,
    val created: Date?
) : Parcelable
