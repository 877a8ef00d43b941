// Stand-in for the municipality's web service (JSON-RPC at mobile-ws/v2.3 and its files), on 127.0.0.1 only.
package hu.peltafen.onkormanyzatom.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/**
 * Answers each JSON-RPC method the app calls with real work on the data of seed.json and seed/, kept
 * in memory, and serves the files of files/ by GET. An error goes out as {"error":{"code":-320xx,"message":..}}.
 */
class StandInServer(private val dir: File = File("stubs/server")) {

    class RpcError(val code: Int, message: String) : Exception(message)

    /**
     * One call: its params, the caller's AUTH-TOKEN, and the server's data to work on.
     */
    class Call(val params: JsonObject, val token: String?, val data: JsonObject, val parts: Map<String, ByteArray>) {
        /** The signed-in caller's entry of data.users, or -32002 when the token names nobody. */
        fun user(): JsonObject = data.getAsJsonArray("users").map { it.asJsonObject }
            .firstOrNull { token != null && it["token"]?.takeUnless { it.isJsonNull }?.asString == token } ?: throw RpcError(-32002, "Nincs bejelentkezve")

        fun long(name: String): Long = params[name]?.asLong ?: throw RpcError(-32602, "Hiányzó paraméter: $name")
        fun string(name: String): String = params[name]?.takeUnless { it.isJsonNull }?.asString ?: throw RpcError(-32602, "Hiányzó paraméter: $name")
        fun list(name: String): JsonArray = data.getAsJsonArray(name) ?: JsonArray().also { data.add(name, it) }
    }

    val gson: Gson = GsonBuilder().serializeNulls().create()
    private val methods = mutableMapOf<String, (Call) -> Any?>()
    private val gets = mutableMapOf<String, (Map<String, String>) -> Any?>()
    private lateinit var http: HttpServer

    /** Files the app sent (a report's photo), served under files/ like those of the folder until reset. */
    val uploads = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    @Volatile
    var data: JsonObject = load()
        private set

    val baseUrl: String
        get() = "http://127.0.0.1:${http.address.port}/$PATH_PREFIX/"

    /** The root of this server, where the calls of other web services (Google's APIs) go. */
    val rootUrl: String
        get() = "http://127.0.0.1:${http.address.port}/"

    init {
        dashboardMethods()
        eventsMethods()
        questionnairesMethods()
        mediaMethods()
        smartMapMethods()
        publicationsMethods()
        informationMethods()
        newsMethods()
        problemsMethods()
        accountMethods()
        profileMethods()
    }

    fun method(name: String, handler: (Call) -> Any?) {
        methods[name] = handler
    }

    /** A GET call of another web service at path: the handler gets the query, its answer goes out as JSON. */
    fun get(path: String, handler: (Map<String, String>) -> Any?) {
        gets[path] = handler
    }

    fun start(): StandInServer {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    /** Back to the data of seed.json. */
    fun reset() {
        data = load()
        uploads.clear()
    }

    /** seed.json, with the keys of every file in seed/ added to it. */
    private fun load(): JsonObject = JsonParser().parse(File(dir, "seed.json").readText()).asJsonObject.also { seed ->
        File(dir, "seed").listFiles { file -> file.name.endsWith(".json") }?.sorted()?.forEach { file ->
            JsonParser().parse(file.readText()).asJsonObject.entrySet().forEach { (key, value) -> seed.add(key, value) }
        }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            exchange.requestMethod == "POST" && path.endsWith("/mobile-ws/v2.3") -> rpc(exchange)
            exchange.requestMethod == "GET" && uploads.containsKey(path.substringAfterLast("/files/")) ->
                send(exchange, 200, uploads.getValue(path.substringAfterLast("/files/")), contentType(path))
            exchange.requestMethod == "GET" && path.contains("/files/") -> {
                val file = File(File(dir, "files"), path.substringAfterLast("/files/"))
                if (file.isFile && file.canonicalPath.startsWith(File(dir, "files").canonicalPath)) {
                    send(exchange, 200, file.readBytes(), contentType(file.name))
                } else {
                    send(exchange, 404, "Nem található".toByteArray(), "text/plain")
                }
            }
            exchange.requestMethod == "GET" && path in gets -> {
                val query = exchange.requestURI.query.orEmpty().split("&").filter { "=" in it }
                    .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                try {
                    val result = synchronized(this) { gets.getValue(path)(query) }
                    send(exchange, 200, gson.toJson(withFileUrls(gson.toJsonTree(result))).toByteArray(), "application/json; charset=utf-8")
                } catch (e: RpcError) {
                    // For the YouTube path this body holds only code and message, while YouTube's
                    // errors also carry an errors list and a status.
                    val error = mapOf("error" to mapOf("code" to e.code, "message" to e.message))
                    send(exchange, e.code, gson.toJson(error).toByteArray(), "application/json; charset=utf-8")
                }
            }
            else -> send(exchange, 404, "Nem található".toByteArray(), "text/plain")
        }
    }

    private fun rpc(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val parts = if (contentType.startsWith("multipart/")) multipart(body, contentType) else mapOf("data" to body)
        val request = JsonParser().parse(String(parts["data"] ?: ByteArray(0))).asJsonObject
        val id = request["id"]
        val response = JsonObject().apply {
            addProperty("jsonrpc", "2.0")
            add("id", id)
        }
        try {
            val method = request["method"].asString
            val handler = methods[method] ?: throw RpcError(-32601, "Ismeretlen metódus: $method")
            val params = request["params"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val result = synchronized(this) {
                handler(Call(params, exchange.requestHeaders.getFirst("AUTH-TOKEN"), data, parts))
            }
            response.add("result", withFileUrls(result as? JsonElement ?: gson.toJsonTree(result)))
        } catch (e: RpcError) {
            response.add("error", JsonObject().apply {
                addProperty("code", e.code)
                addProperty("message", e.message)
            })
        }
        send(exchange, 200, gson.toJson(response).toByteArray(), "application/json; charset=utf-8")
    }

    /** A string that starts with "files/" names a file of this server: it goes out as its full URL. */
    private fun withFileUrls(element: JsonElement): JsonElement = when {
        element.isJsonObject -> JsonObject().also { copy -> element.asJsonObject.entrySet().forEach { (k, v) -> copy.add(k, withFileUrls(v)) } }
        element.isJsonArray -> JsonArray().also { copy -> element.asJsonArray.forEach { copy.add(withFileUrls(it)) } }
        element.isJsonPrimitive && element.asJsonPrimitive.isString && element.asString.startsWith("files/") ->
            gson.toJsonTree(baseUrl + element.asString)
        else -> element
    }

    private fun multipart(body: ByteArray, contentType: String): Map<String, ByteArray> {
        val boundary = ("--" + contentType.substringAfter("boundary=").trim('"')).toByteArray()
        val parts = mutableMapOf<String, ByteArray>()
        var start = indexOf(body, boundary, 0)
        while (start >= 0) {
            val next = indexOf(body, boundary, start + boundary.size)
            if (next < 0) break
            val part = body.copyOfRange(start + boundary.size + 2, next - 2)
            val headerEnd = indexOf(part, "\r\n\r\n".toByteArray(), 0)
            val headers = String(part, 0, headerEnd)
            val name = Regex("name=\"([^\"]+)\"").find(headers)?.groupValues?.get(1)
            if (name != null) parts[name] = part.copyOfRange(headerEnd + 4, part.size)
            start = next
        }
        return parts
    }

    private fun indexOf(array: ByteArray, what: ByteArray, from: Int): Int =
        (from..array.size - what.size).firstOrNull { i -> what.indices.all { array[i + it] == what[it] } } ?: -1

    private fun send(exchange: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun contentType(name: String) = when (name.substringAfterLast('.')) {
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        "m3u8" -> "application/vnd.apple.mpegurl"
        "ts" -> "video/mp2t"
        else -> "application/octet-stream"
    }

    companion object {
        /** The loopback address carries this path, so TokenInterceptor sends the token to it. */
        const val PATH_PREFIX = "onkormanyzatom"
    }
}
