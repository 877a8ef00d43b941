package hu.peltafen.onkormanyzatom.data.service

/**
 * JSON-RPC request envelope; the id is the timestamp the MIGZ header was made with. The type
 * argument names the params only: Retrofit refuses a @Body whose Java type holds a wildcard, which
 * ApiService's `Rpc<*>` would become, so the envelope class itself takes no type parameter.
 */
typealias Rpc<T> = RpcRequest

open class RpcRequest(
    val method: String,
    val params: Any?,
    val id: Long = System.currentTimeMillis(),
    val jsonrpc: String = "2.0"
)

class EmptyRpc(method: String, id: Long = System.currentTimeMillis()) : RpcRequest(method, null, id)

fun <T> T.toRpc(method: String, timeStamp: Long): Rpc<T> = RpcRequest(method, this, timeStamp)
