// Stand-in for the municipality's web service: the signed-in user's profile, password, notification settings and notifications.
package hu.peltafen.onkormanyzatom.server

import hu.peltafen.onkormanyzatom.server.StandInServer.Call
import hu.peltafen.onkormanyzatom.server.StandInServer.RpcError

/**
 * Registers RPC handlers that read and change the signed-in user's stored entry: profile fields,
 * password, notification settings, and that user's notifications.
 */
internal fun StandInServer.profileMethods() {
    fun Call.notifications() = list("notifications").filter { it.asJsonObject["userId"] == user()["user"].asJsonObject["id"] }

    method("deleteProfile") { call -> call.list("users").remove(call.user()) }
    method("setUserMetaData") { call ->
        val user = call.user()["user"].asJsonObject
        listOf("name", "birthDate", "gender", "phoneNumber").forEach { user.add(it, call.params[it]) }
        true
    }
    method("changePassword") { call ->
        val entry = call.user()
        if (entry["password"]?.takeUnless { it.isJsonNull }?.asString != call.string("oldPassword")) {
            throw RpcError(-32012, "oldPassword:Hibás a jelenlegi jelszó.:changePassword")
        }
        entry.addProperty("password", call.string("newPassword"))
        true
    }
    method("setNotifications") { call -> call.params.also { call.user().add("notifications", it) } }
    method("getNotifications") { call -> call.notifications() }
    method("deleteNotification") { call ->
        call.list("notifications").remove(call.notifications().firstOrNull { it.asJsonObject["id"].asLong == call.long("id") }
            ?: throw RpcError(-32004, "Nincs ilyen értesítés"))
    }
}
