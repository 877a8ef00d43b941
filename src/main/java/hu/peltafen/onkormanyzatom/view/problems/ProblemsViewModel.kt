/*
 * Loads the user's problem reports and the report categories through RPC calls run by onIO.
 * callRpc builds each request from the migz of its params, throws on an HTTP failure or an
 * unsuccessful RPC body, and returns the result. fetchProblems posts into a LiveData and, on
 * failure, posts the current value plus the error. fetchCategories hands its Result to a callback
 * through onUI instead.
 */
package hu.peltafen.onkormanyzatom.view.problems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.CoordParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Problems
import hu.peltafen.onkormanyzatom.data.service.Rpc
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onIO
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.Call
import retrofit2.HttpException

/**
 * Sends params as the RPC method and gives its result; an HTTP or RPC error is thrown.
 */
internal fun <T> callRpc(method: String, params: Any?, send: (String, Rpc<Any>) -> Call<RpcResponse<T?>?>): T {
    // One migz supplies both the hash sent with the call and the timestamp put into the RPC body.
    // A null migz makes the !! throw, and the callers' runCatching turns that into a failure.
    val migz = migz(params)!!
    val response = send(migz.migzHash, params.toRpc(method, migz.timeStamp)).execute()
    if (!response.isSuccessful) throw HttpException(response)
    val body = response.body()
    // A null body, an unsuccessful body and a successful body with a null result all end in
    // RpcException.
    return body?.takeIf { it.isSuccessful }?.result ?: throw RpcException(body)
}

class ProblemsViewModel : ViewModel() {

    private val mutableProblems = MutableLiveData<ResultInfo<Problems>>()

    /**
     * The user's reports, and the reports near the coordinates of the last fetch, if it had any.
     */
    val problems: LiveData<ResultInfo<Problems>>
        get() = mutableProblems

    fun fetchProblems(coordinates: CoordParams? = null) {
        onIO {
            // Without coordinates the params are null, and only the user's own reports are
            // expected back.
            runCatching { callRpc("getProblems", coordinates, Executor.apiService::getProblems) }
                .onSuccess { mutableProblems.postValue(ResultInfo.success(it)) }
                .onFailure { mutableProblems.postValue(mutableProblems.value + it) }
        }
    }

    fun fetchCategories(listener: (Result<List<ProblemCategory>>) -> Unit) {
        onIO {
            // The call runs on the IO side, and the listener is called through onUI, which the
            // fragment relies on when it updates the button.
            val result = runCatching { callRpc("getProblemCategories", null, Executor.apiService::getProblemCategories) }
            onUI { listener(result) }
        }
    }
}
