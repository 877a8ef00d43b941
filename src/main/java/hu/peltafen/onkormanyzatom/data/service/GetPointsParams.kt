package hu.peltafen.onkormanyzatom.data.service

/**
 * Parameter object that carries only adventureId.
 */
data class GetPointsParams(val adventureId: Long)
