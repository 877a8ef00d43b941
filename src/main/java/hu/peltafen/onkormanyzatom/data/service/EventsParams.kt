package hu.peltafen.onkormanyzatom.data.service

import java.util.Date

/**
 * Asks for the events that start at [from] or later.
 */
data class EventsParams(val from: Date)
