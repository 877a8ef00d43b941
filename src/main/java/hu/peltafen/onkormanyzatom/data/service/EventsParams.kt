package hu.peltafen.onkormanyzatom.data.service

data class EventsParams(val from: Long, val limit: Int = 20)
