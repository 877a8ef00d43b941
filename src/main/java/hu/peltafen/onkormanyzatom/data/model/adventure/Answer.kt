/*
 * Holds one answer option of a question and carries it through Android Parcels field by field,
 * while equals compares ids alone.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import android.os.Parcel
import android.os.Parcelable

data class Answer(
    val id: Long,
    val questionId: Long,
    val answer: String,
    val isCorrect: Boolean
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not written to the parcel and reads back as
     * false.
     */
    var checked = false

    override fun equals(other: Any?): Boolean {
        if (other is Answer) {
            return id == other.id
        }
        return false
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the same order createFromParcel reads them; the Boolean is sent as 1
     * or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeLong(questionId)
            writeString(answer)
            writeInt(if (isCorrect) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer =
            Answer(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<Answer?> =
            arrayOfNulls(size)
    }
}
