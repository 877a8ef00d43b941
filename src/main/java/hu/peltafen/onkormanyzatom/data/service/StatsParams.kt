/*
 * Stat.sendStat builds it from the Type enum's name and an item id.
 */
package hu.peltafen.onkormanyzatom.data.service

data class StatsParams(val type: String, val id: Long)
