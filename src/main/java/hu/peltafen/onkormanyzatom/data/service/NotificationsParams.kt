package hu.peltafen.onkormanyzatom.data.service

/**
 * The kinds of push message the user wants.
 */
data class NotificationsParams(
    val news: Boolean,
    val events: Boolean,
    val questionnaires: Boolean,
    val problems: Boolean
)
