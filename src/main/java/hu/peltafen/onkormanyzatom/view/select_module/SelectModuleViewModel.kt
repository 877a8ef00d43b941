/*
 * Sends one kind of request, a vote for a module. Each call posts a Result to its own LiveData.
 */
package hu.peltafen.onkormanyzatom.view.select_module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.VoteParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onIO
import retrofit2.HttpException

class SelectModuleViewModel : ViewModel() {

    /**
     * Tells the server that the user would like a module the municipality has not turned on.
     */
    fun vote(module: MenuModule): LiveData<Result<Boolean>> = MutableLiveData<Result<Boolean>>().also { result ->
        val params = VoteParams(module.id)
        // With no migz, nothing is sent and the returned LiveData never gets a value.
        params.migz()?.let { migz ->
            onIO {
                result.postValue(runCatching {
                    val response = Executor.apiService.voteModule(migz.migzHash, params.toRpc("voteModule", migz.timeStamp)).execute()
                    when {
                        // An HTTP failure and an RPC-level failure become different exceptions.
                        // The value is true only when the body's result is exactly true.
                        !response.isSuccessful -> throw HttpException(response)
                        // A null body throws too, because null?.isSuccessful is not true.
                        response.body()?.isSuccessful != true -> throw RpcException(response.body())
                        else -> response.body()?.result == true
                    }
                })
            }
        }
    }
}
