// Stand-in for the municipality's web service: the city cards of the smart map and the explorer.
package hu.peltafen.onkormanyzatom.server

import com.google.gson.JsonObject

internal fun StandInServer.smartMapMethods() {
    method("getCityCards") { call -> call.list("cityCards").map { withCategory(call, it.asJsonObject) } }
    method("getCityCard") { call ->
        val id = call.long("id")
        call.list("cityCards").map { it.asJsonObject }.firstOrNull { it["id"].asLong == id }
            ?.let { withCategory(call, it) } ?: throw StandInServer.RpcError(-32004, "Nincs ilyen városkártya: $id")
    }
}

/** The card with its category in place of the category's id. */
private fun withCategory(call: StandInServer.Call, card: JsonObject) = card.deepCopy().apply {
    val id = remove("categoryId").asLong
    add("category", call.list("cityCardCategories").firstOrNull { it.asJsonObject["id"].asLong == id })
}
