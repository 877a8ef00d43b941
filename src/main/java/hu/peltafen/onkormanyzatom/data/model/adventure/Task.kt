/*
 * Holds one adventure task that can be parcelled, with its type marked as one of the TaskType
 * constants. Equality uses the id alone, so a task stays findable in sets while completed and
 * inProgress change.
 */
package hu.peltafen.onkormanyzatom.data.model.adventure

import android.os.Parcelable
import androidx.annotation.IntDef
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Task(
    val id: Long,
    val task: String,
    @TaskType var type: Int,
    val resource: String,
    var completed: Boolean = false
) : Parcelable {

    // Runtime-only state, not written to the parcel
    @IgnoredOnParcel
    var inProgress = false

    /**
     * Clears inProgress as it sets completed, so a finished task never reads as both.
     */
    fun notifyCompleted() {
        inProgress = false
        completed = true
    }

    /**
     * Equality and the hash use only id, so type, completed and inProgress changes do not affect
     * them.
     */
    override fun equals(other: Any?): Boolean {
        return other is Task && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    companion object {
        const val TYPE_LINK = 0
        const val TYPE_ARTICLE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_YOUTUBE = 3
        const val TYPE_AUDIO = 4
        const val TYPE_AR = 5
        const val TYPE_QR = 6
    }

    /**
     * Lint checks type against these seven values, and runtime retention keeps the annotation
     * visible to reflection.
     */
    @IntDef(
        TYPE_LINK,
        TYPE_ARTICLE,
        TYPE_VIDEO,
        TYPE_YOUTUBE,
        TYPE_AUDIO,
        TYPE_AR,
        TYPE_QR,
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TaskType
}
