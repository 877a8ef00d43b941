package hu.peltafen.onkormanyzatom.data.service

import retrofit2.Call
import retrofit2.HttpException

/**
 * Runs the call and gives its result; an HTTP failure or the server's error is thrown.
 */
fun <T> Call<out RpcResponse<T>?>.executeForResult(): T? {
    val response = execute()
    if (!response.isSuccessful) throw HttpException(response)
    val body = response.body()
    if (body?.isSuccessful != true) throw RpcException(body)
    return body.result
}
