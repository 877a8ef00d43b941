/*
 * Immutable holder of a single Int, the module id.
 */
package hu.peltafen.onkormanyzatom.data.service

data class VoteParams(val moduleId: Int)
