/*
 * Fetches one city card by id and returns a LiveData that receives a single Result. An
 * unsuccessful HTTP response becomes HttpException, and a successful reply without a result
 * becomes an RpcException built from the body; both reach the observer as a failure.
 */
package hu.peltafen.onkormanyzatom.view.explorer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onIO
import retrofit2.HttpException

class ExplorerViewModel : ViewModel() {

    /**
     * The city card whose id a QR code held.
     */
    fun fetchCityCard(id: Long): LiveData<Result<CityCard>> = MutableLiveData<Result<CityCard>>().also { result ->
        val params = GetByIdParams(id)
        // When migz is null, no request is made and the LiveData stays empty.
        params.migz()?.let { migz ->
            onIO {
                result.postValue(runCatching {
                    // execute is Retrofit's blocking call, which is why it runs inside onIO.
                    val response = Executor.apiService.getCityCard(migz.migzHash, params.toRpc("getCityCard", migz.timeStamp)).execute()
                    when {
                        !response.isSuccessful -> throw HttpException(response)
                        // A missing body also lands here, and null is passed to RpcException.
                        response.body()?.result == null -> throw RpcException(response.body())
                        else -> response.body()!!.result!!
                    }
                })
            }
        }
    }
}
