package hu.peltafen.onkormanyzatom.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Rpc
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.executeForResult
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import retrofit2.Call

/**
 * Sends these params (none for null) as the RPC method and gives its result; an HTTP failure throws
 * HttpException, the server's error RpcException.
 */
fun <R> Any?.execute(method: String, call: ApiService.(String, Rpc<*>) -> Call<out RpcResponse<R>?>): R? {
    val migz = migz(this)!!
    return Executor.apiService.call(migz.migz, toRpc(method, migz.timeStamp)).executeForResult()
}

/**
 * Runs block on the IO dispatcher; its result or failure comes in the LiveData.
 */
fun <T> ViewModel.result(block: () -> T): LiveData<Result<T>> =
    MutableLiveData<Result<T>>().also { live -> onIO { live.postValue(runCatching(block)) } }
