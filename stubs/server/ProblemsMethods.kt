// Stand-in for the municipality's web service: problem reports, their categories, and the phone number of the reporter.
package hu.peltafen.onkormanyzatom.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Reports this close to the given place count as near it. */
private const val NEAR_METERS = 500.0

internal fun StandInServer.problemsMethods() {
    method("getProblemCategories") { it.list("problemCategories") }
    method("getProblems") { call ->
        val userId = call.userId()
        val problems = call.list("problems").map { it.asJsonObject }.sortedByDescending { it["sendDate"].asString }
        val near = if (call.params.has("latitude")) {
            val lat = call.params["latitude"].asDouble
            val lng = call.params["longitude"].asDouble
            problems.filter { !it.isOf(userId) && distance(lat, lng, it) <= NEAR_METERS }.sortedBy { distance(lat, lng, it) }
        } else null
        JsonObject().apply {
            add("own", JsonArray().apply { problems.filter { it.isOf(userId) }.forEach { add(it.forUser(userId)) } })
            add("near", near?.let { list -> JsonArray().apply { list.forEach { add(it.forUser(userId)) } } })
        }
    }
    method("getProblemById") { call -> call.problem().forUser(call.userId()) }
    method("connectProblem") { call ->
        val userId = call.userId()
        val problem = call.problem()
        if (problem.isOf(userId)) throw StandInServer.RpcError(-32000, "Már csatlakozott a bejelentéshez")
        problem.getAsJsonArray("joined").add(userId)
        true
    }
    method("sendProblem") { call -> addProblem(call, Base64.getMimeDecoder().decode(call.string("image"))) }
    method("sendProblem2") { call -> addProblem(call, call.parts["image"]) }
    // The host's geocoding stand-in (stubs/geocoder) asks here: the nearest known address, none when none is known.
    get("/geocode") { query ->
        val lat = query.getValue("latitude").toDouble()
        val lng = query.getValue("longitude").toDouble()
        listOfNotNull(data.getAsJsonArray("addresses").map { it.asJsonObject }.minByOrNull { distance(lat, lng, it) })
    }
    method("setAllowCallsState") { call ->
        val user = call.user().getAsJsonObject("user")
        if (user["phoneNumber"]?.takeUnless { it.isJsonNull }?.asString != call.string("phoneNumber")) {
            throw StandInServer.RpcError(-32602, "A telefonszám nem egyezik a profiléval")
        }
        user.addProperty("allowCalls", true)
        true
    }
}

private fun StandInServer.Call.userId() = user().getAsJsonObject("user")["id"].asLong

private fun StandInServer.Call.problem(): JsonObject {
    val id = long(if (params.has("problemId")) "problemId" else "id")
    return list("problems").map { it.asJsonObject }.firstOrNull { it["id"].asLong == id }
        ?: throw StandInServer.RpcError(-32602, "Nincs ilyen bejelentés: $id")
}

private fun JsonObject.isOf(userId: Long) = this["userId"].asLong == userId || getAsJsonArray("joined").any { it.asLong == userId }

/** The report as the app sees it: how many joined it, and whether this user sent or joined it. */
private fun JsonObject.forUser(userId: Long) = deepCopy().apply {
    remove("userId")
    addProperty("connectedCount", remove("joined").asJsonArray.size())
    addProperty("connected", this@forUser.isOf(userId))
}

/** Metres between the place and the report (or address), along the earth's surface. */
private fun distance(lat: Double, lng: Double, problem: JsonObject): Double {
    val la1 = Math.toRadians(lat)
    val la2 = Math.toRadians(problem["latitude"].asDouble)
    val dLng = Math.toRadians(problem["longitude"].asDouble - lng)
    val h = sin((la2 - la1) / 2).pow(2) + cos(la1) * cos(la2) * sin(dLng / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(h))
}

/** Stores a new report of the signed-in user, with its photo and a first status. */
private fun StandInServer.addProblem(call: StandInServer.Call, image: ByteArray?): Boolean = with(call) {
    val userId = userId()
    val category = list("problemCategories").map { it.asJsonObject }.firstOrNull { it["id"].asLong == long("categoryId") }
        ?: throw StandInServer.RpcError(-32602, "Nincs ilyen kategória")
    if (string("description").isBlank()) throw StandInServer.RpcError(-32602, "Hiányzó paraméter: description")
    val id = (list("problems").maxOfOrNull { it.asJsonObject["id"].asLong } ?: 0) + 1
    val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    list("problems").add(JsonObject().apply {
        addProperty("id", id)
        addProperty("userId", userId)
        add("title", category["name"])
        addProperty("description", string("description"))
        addProperty("address", string("adminDistrict"))
        addProperty("image", image?.let { "files/uploads/problem-$id.jpg" })
        addProperty("sendDate", now)
        addProperty("latitude", params["latitude"].asDouble)
        addProperty("longitude", params["longitude"].asDouble)
        add("statusLog", JsonArray().apply { add(JsonObject().apply { addProperty("name", "Beküldve"); addProperty("date", now) }) })
        add("joined", JsonArray())
    })
    image?.let { uploads["uploads/problem-$id.jpg"] = it }
    true
}
