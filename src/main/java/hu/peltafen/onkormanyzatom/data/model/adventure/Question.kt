package hu.peltafen.onkormanyzatom.data.model.adventure

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Question(
    val id: Long,
    val question: String,
    val answers: List<Answer>,
    var answered: Boolean = false
) : Parcelable {

    /**
     * Equality and the hash use only id, so answered state and answers are ignored when comparing.
     */
    override fun equals(other: Any?): Boolean {
        return other is Question && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
