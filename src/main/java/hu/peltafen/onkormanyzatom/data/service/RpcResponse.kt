package hu.peltafen.onkormanyzatom.data.service

/**
 * JSON-RPC response envelope: a result, or an error with its code.
 */
data class RpcResponse<T>(
    val id: Long?,
    val result: T?,
    val error: Error?
) {
    val isSuccessful: Boolean
        get() = error == null
}
