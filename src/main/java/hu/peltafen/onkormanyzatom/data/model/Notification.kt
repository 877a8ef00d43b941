/*
 * One notification with its message, type, optional target id and date.
 */
package hu.peltafen.onkormanyzatom.data.model

import java.util.Date

data class Notification(
    val id: Long,
    val title: String,
    val message: String?,
    val type: String?,
    val targetId: Long?,
    val date: Date
)
