/*
 * Loads the adventure list and publishes it as a ResultInfo through a LiveData. fetchAdventures
 * calls getAdventures synchronously and turns each kind of failure into a failure result with an
 * empty list, while fetchDummies posts sample adventures after a pause. Both use postValue, so
 * they can finish off the main thread.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventures

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.database.AdventureDBHelper
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.DummyAdventure
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.util.onDefault

import kotlinx.coroutines.delay

import retrofit2.HttpException

class AdventuresViewModel : ViewModel() {

    private val mutableAdventures by lazy { MutableLiveData<ResultInfo<List<Adventure>>>() }
    val adventures: LiveData<ResultInfo<List<Adventure>>>
        get() = mutableAdventures

    fun fetchAdventures() {
        onDefault {
            // When emptyMigz is null nothing is posted, so observers keep their last value.
            emptyMigz?.let { migz ->
                runCatching {
                    Executor.apiService.getAdventures(
                        migz.migz,
                        EmptyRpc("getAdventures")
                    ).execute()
                }.apply {
                    // An exception thrown by the call, such as a network error from execute,
                    // becomes a failure with an empty list.
                    exceptionOrNull()?.let {
                        mutableAdventures.postValue(ResultInfo.failure(emptyList(), it))
                    }
                    if (isSuccess) {
                        val response = getOrThrow()
                        // There are three outcomes. An HTTP error status gives an HttpException,
                        // and a body whose own isSuccessful is false gives an RpcException.
                        // Otherwise the body's result is posted, with a null result read as an
                        // empty list.
                        if (!response.isSuccessful) {
                            mutableAdventures.postValue(ResultInfo.failure(emptyList(), HttpException(response)))
                        } else if (!response.body()!!.isSuccessful) {
                            mutableAdventures.postValue(ResultInfo.failure(emptyList(), RpcException(response.body())))
                        } else {
                            mutableAdventures.postValue(ResultInfo.success(response.body()!!.result ?: emptyList()))
                        }
                    }
                }
            }
        }
    }

    fun fetchDummies(context: Context) {
        // The sample data is built from the context on the calling thread; only the posting waits
        // 1000 ms inside onDefault.
        val dummies = DummyAdventure.sampleAdventure(context)
        onDefault {
            delay(1000)
            mutableAdventures.postValue(ResultInfo.success(dummies))
        }
    }

    /**
     * Returns false if addAdventures returns false; otherwise it stores the sample points under
     * the first adventure's id and returns true.
     */
    private fun writeToDbIfNeeded(context: Context, list: List<Adventure>): Boolean {
        if (!AdventureDBHelper.addAdventures(list))
            return false
        val points = DummyAdventure.samplePoints(context)
        AdventureDBHelper.addPoints(list[0].id, points)
        return true
    }


}
