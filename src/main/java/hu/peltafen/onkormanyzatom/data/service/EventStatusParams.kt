/*
 * A parameter object with an event id, a status value and a headcount.
 */
package hu.peltafen.onkormanyzatom.data.service

data class EventStatusParams(val eventId: Long, val status: Int, val headcount: Int)
