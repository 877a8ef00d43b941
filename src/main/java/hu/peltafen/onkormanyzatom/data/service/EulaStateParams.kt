package hu.peltafen.onkormanyzatom.data.service

/**
 * Asks whether the user accepted the statements; with state true it stores the acceptance first,
 * with whether the user contributes to being sent notifications.
 */
data class EulaStateParams(val email: String, val state: Boolean? = null, val contribute: Boolean? = null)
