/*
 * Loads the information groups once in init, and again on each fetchInformation, and posts every
 * outcome to one LiveData from onIO.
 */
package hu.peltafen.onkormanyzatom.view.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.util.onIO
import retrofit2.HttpException

/**
 * The groups of the information page; a failed load keeps the groups already shown.
 */
class InformationViewModel : ViewModel() {

    private val mutableInformation = MutableLiveData<ResultInfo<List<Information>>>()
    val information: LiveData<ResultInfo<List<Information>>>
        get() = mutableInformation

    init {
        fetchInformation()
    }

    /**
     * When emptyMigz is null, no request is made and nothing is posted. This call passes migz.migz
     * as its first argument, where the event calls pass a hash.
     */
    fun fetchInformation() {
        emptyMigz?.let { migz ->
            onIO {
                runCatching {
                    val response = Executor.apiService.getInformation(migz.migz, EmptyRpc("getInformation", migz.timeStamp)).execute()
                    when {
                        !response.isSuccessful -> throw HttpException(response)
                        // The body's own isSuccessful must be true. A false flag or a missing body
                        // raises an RpcException built from the body.
                        response.body()?.isSuccessful != true -> throw RpcException(response.body())
                        else -> response.body()?.result ?: emptyList()
                    }
                }.onSuccess {
                    // A successful reply with a null result posts an empty list.
                    mutableInformation.postValue(ResultInfo(it))
                }.onFailure {
                    // plus combines the previous value with the error.
                    mutableInformation.postValue(mutableInformation.value + it)
                }
            }
        }
    }
}
