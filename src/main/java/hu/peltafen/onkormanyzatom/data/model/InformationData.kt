package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One item of the information page: a leaf with content, or a node with children.
 */
@Parcelize
data class InformationData(
    val id: Long,
    val title: String,
    val content: String?,
    val children: List<InformationData>?
) : Parcelable
