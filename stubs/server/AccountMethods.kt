// Stand-in for the municipality's web service: log-in, social sign-in, registration, forgotten password and the statements' acceptance.
package hu.peltafen.onkormanyzatom.server

import com.google.gson.JsonObject
import hu.peltafen.onkormanyzatom.server.StandInServer.Call
import hu.peltafen.onkormanyzatom.server.StandInServer.RpcError
import java.util.UUID

/** The entry of users with this e-mail. */
internal fun Call.entry(email: String) =
    list("users").map { it.asJsonObject }.firstOrNull { it["email"].asString.equals(email, true) }

internal fun StandInServer.accountMethods() {
    /** A new session of the entry: its token and its user. */
    fun signIn(entry: JsonObject) = JsonObject().apply {
        entry.addProperty("token", UUID.randomUUID().toString())
        add("token", entry["token"])
        add("user", entry["user"])
    }

    fun Call.newEntry(name: String, password: String?) = JsonObject().also { entry ->
        val id = list("users").maxOfOrNull { it.asJsonObject["user"].asJsonObject["id"].asLong }?.plus(1) ?: 1
        entry.addProperty("email", string("email"))
        entry.addProperty("password", password)
        entry.add("user", JsonObject().apply {
            addProperty("id", id)
            addProperty("email", string("email"))
            addProperty("name", name)
            add("birthDate", params["birthDate"])
            add("phoneNumber", params["phoneNumber"])
        })
        list("users").add(entry)
    }

    method("login") { call ->
        signIn(call.entry(call.string("email"))?.takeIf { it["password"]?.takeUnless { p -> p.isJsonNull }?.asString == call.string("password") }
            ?: throw RpcError(-32001, "Hibás e-mail-cím vagy jelszó"))
    }
    // Facebook's and Google's sign-in: the provider's account must have this e-mail and token; a new e-mail registers.
    method("facebookLogin") { call ->
        call.list("oauthAccounts").map { it.asJsonObject }.firstOrNull { account ->
            listOf("provider", "email", "token").all { account[it].asString == call.string(it) }
        } ?: throw RpcError(-32001, "Érvénytelen token")
        signIn(call.entry(call.string("email")) ?: call.newEntry(call.string("email"), null))
    }
    method("registration") { call ->
        if (call.entry(call.string("email")) != null) throw RpcError(-32012, "email:Ezzel az e-mail-címmel már regisztráltak.:registration")
        call.newEntry(call.string("name"), call.string("password"))["user"]
    }
    method("forgottenPassword") { call ->
        call.entry(call.string("email")) ?: throw RpcError(-32012, "email:Nincs felhasználó ezzel az e-mail-címmel.:forgottenPassword")
        call.list("passwordResets").add(call.string("email"))
        true
    }
    // Answers whether the e-mail's user accepted the statements; with state true it stores the acceptance and the contribution.
    method("isEulaAccepted") { call ->
        val email = call.string("email").lowercase()
        val eula = call.data.getAsJsonObject("eula")
        if (call.params["state"]?.asBoolean == true) eula.addProperty(email, call.params["contribute"]?.asBoolean ?: false)
        eula.has(email)
    }
}
