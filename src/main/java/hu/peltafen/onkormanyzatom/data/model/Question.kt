package hu.peltafen.onkormanyzatom.data.model

/**
 * A question of a questionnaire (the adventure quiz has its own). The answers are the choices of
 * a check box, radio button or slider question; a text question has none.
 */
data class Question(
    val id: Long,
    val question: String,
    val type: Int,
    val required: Boolean,
    val answers: List<String>?
) {
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_RADIO_BUTTON = 2
        const val TYPE_CHECK_BOX = 3
        const val TYPE_SLIDER = 4
    }
}
