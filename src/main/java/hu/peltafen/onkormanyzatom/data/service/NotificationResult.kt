/*
 * Four flags, one per kind of push message; DashboardPreferences stores them as JSON.
 */
package hu.peltafen.onkormanyzatom.data.service

data class NotificationResult(
    val news: Boolean,
    val events: Boolean,
    val questionnaires: Boolean,
    val problems: Boolean
)
