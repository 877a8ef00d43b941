package hu.peltafen.onkormanyzatom.data.model

/**
 * A question of a questionnaire (the adventure quiz has its own).
 */
data class Question(
    val id: Long,
    val question: String,
    val type: Int,
    val required: Boolean,
    val answers: List<String>?
)
