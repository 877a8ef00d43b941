/*
 * Parameters for completePoint: the id of the point, as a Long.
 */
package hu.peltafen.onkormanyzatom.data.service

data class CompletedPointParams(val pointId: Long)
