/*
 * A Parcelable category a problem report belongs to, with its id and name.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProblemCategory(val id: Long, val name: String) : Parcelable
