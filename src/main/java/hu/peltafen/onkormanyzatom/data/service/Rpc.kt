package hu.peltafen.onkormanyzatom.data.service

/**
 * JSON-RPC request envelope; the id is the timestamp the MIGZ header was made with.
 */
open class Rpc<T>(
    val method: String,
    val params: T?,
    val id: Long = System.currentTimeMillis(),
    val jsonrpc: String = "2.0"
)

class EmptyRpc(method: String, id: Long = System.currentTimeMillis()) : Rpc<Any>(method, null, id)

fun <T> T.toRpc(method: String, timeStamp: Long): Rpc<T> = Rpc(method, this, timeStamp)
