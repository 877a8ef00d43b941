// Stand-in for the municipality's web service: the calls of the start and the dashboard.
package hu.peltafen.onkormanyzatom.server

import com.google.gson.JsonObject

internal fun StandInServer.dashboardMethods() {
    method("getSelfGovernmentData") { it.data["municipality"] }
    method("getWeather") { it.data["weather"] }
    method("regPush") { call ->
        call.user().addProperty("pushToken", call.string("token"))
        true
    }
    method("voteModule") { call ->
        call.list("votes").add(JsonObject().apply {
            addProperty("moduleId", call.long("moduleId"))
            addProperty("token", call.token)
        })
        true
    }
    method("stat") { call ->
        call.list("stats").add(call.params)
        true
    }
}
