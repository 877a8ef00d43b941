/*
 * A parameter object carrying a single id.
 */
package hu.peltafen.onkormanyzatom.data.service

data class GetByIdParams(val id: Long)
