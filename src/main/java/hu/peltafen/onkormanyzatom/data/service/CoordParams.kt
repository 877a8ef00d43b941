/*
 * A parameter object holding one latitude and longitude pair.
 */
package hu.peltafen.onkormanyzatom.data.service

data class CoordParams(val latitude: Double, val longitude: Double)
