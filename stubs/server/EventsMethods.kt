// Stand-in for the municipality's web service: the events' calls.
package hu.peltafen.onkormanyzatom.server

import com.google.gson.JsonObject

/**
 * Each user's answer to an event is an entry of eventStatuses (email, eventId, status, headcount);
 * an event goes out with the caller's status and head count, and status 1 (going) makes it one of
 * the caller's events.
 */
internal fun StandInServer.eventsMethods() {
    fun StandInServer.Call.withStatus(event: JsonObject): JsonObject {
        val email = runCatching { user()["email"].asString }.getOrNull()
        val entry = list("eventStatuses").map { it.asJsonObject }
            .firstOrNull { it["email"].asString == email && it["eventId"].asLong == event["id"].asLong }
        return event.deepCopy().apply {
            addProperty("status", entry?.get("status")?.asInt ?: 0)
            addProperty("headcount", entry?.get("headcount")?.asInt ?: 0)
        }
    }

    fun StandInServer.Call.events() = list("events").map { withStatus(it.asJsonObject) }.sortedBy { it["startDate"].asString }

    fun StandInServer.Call.myEvents() = user().let { events().filter { it["status"].asInt == 1 } }

    method("getAllEvents") { call -> call.events().filter { it["startDate"].asString >= call.string("from") } }
    method("getMyEvents") { call -> call.myEvents() }
    method("getEventById") { call ->
        call.events().firstOrNull { it["id"].asLong == call.long("id") } ?: throw StandInServer.RpcError(-32602, "Nincs ilyen esemény")
    }
    method("setEventStatus") { call ->
        val email = call.user()["email"].asString
        val eventId = call.long("eventId")
        if (call.list("events").none { it.asJsonObject["id"].asLong == eventId }) throw StandInServer.RpcError(-32602, "Nincs ilyen esemény")
        val statuses = call.list("eventStatuses")
        statuses.removeAll { it.asJsonObject["email"].asString == email && it.asJsonObject["eventId"].asLong == eventId }
        statuses.add(JsonObject().apply {
            addProperty("email", email)
            addProperty("eventId", eventId)
            addProperty("status", call.long("status"))
            addProperty("headcount", call.long("headcount"))
        })
        call.myEvents()
    }
}
