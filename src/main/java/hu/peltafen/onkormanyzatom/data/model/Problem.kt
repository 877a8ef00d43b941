package hu.peltafen.onkormanyzatom.data.model

import java.util.Date

/**
 * A problem report: connected tells that the user sent it or joined it, connectedCount how many
 * residents joined it.
 */
data class Problem(
    val id: Long,
    val title: String?,
    val description: String?,
    val address: String?,
    val image: String?,
    val sendDate: Date?,
    val latitude: Double,
    val longitude: Double,
    val statusLog: List<Status>?,
    val connectedCount: Int = 0,
    val connected: Boolean = false
) {
    /**
     * One step of the report's handling, with the photo taken at it, if any.
     */
    data class Status(val name: String?, val date: Date?, val image: String?)
}
