/*
 * A parameter object naming a problem report by its id.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ConnectProblemParams(val problemId: Long)
