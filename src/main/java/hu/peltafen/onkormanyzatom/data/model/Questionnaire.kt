/*
 * A Parcelable questionnaire summary; filled defaults to false when the constructor omits it.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Questionnaire(
    val id: Long,
    val title: String,
    val description: String?,
    val image: String?,
    val filled: Boolean = false
) : Parcelable
