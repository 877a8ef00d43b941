package hu.peltafen.onkormanyzatom.view.publications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Paging
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onIO
import retrofit2.HttpException

/**
 * The publications, loaded a page at a time; a page shorter than the limit is the last one.
 */
class PublicationsViewModel : ViewModel() {

    private val mutablePublications = MutableLiveData<ResultInfo<List<Publication>>>()
    val publications: LiveData<ResultInfo<List<Publication>>>
        get() = mutablePublications

    private var hasMoreItems = true
    @Volatile
    private var loading = false

    init {
        fetchPublications()
    }

    /**
     * The next page, or with [reset] the first one again, replacing the list.
     */
    fun fetchPublications(reset: Boolean = false) {
        if (loading || !(reset || hasMoreItems)) return
        loading = true
        val loaded = if (reset) emptyList() else mutablePublications.value?.result ?: emptyList()
        val paging = Paging(loaded.size)
        paging.migz()?.let { migz ->
            onIO {
                runCatching {
                    val response = Executor.apiService.getAllPublications(migz.migz, paging.toRpc("getAllPublications", migz.timeStamp)).execute()
                    when {
                        !response.isSuccessful -> throw HttpException(response)
                        response.body()?.isSuccessful != true -> throw RpcException(response.body())
                        else -> response.body()?.result ?: emptyList()
                    }
                }.onSuccess {
                    hasMoreItems = it.size >= paging.limit
                    mutablePublications.postValue(ResultInfo(loaded + it))
                }.onFailure {
                    mutablePublications.postValue(mutablePublications.value + it)
                }
                // Cleared last, so a scroll meanwhile can't ask for a page the list already has.
                loading = false
            }
        }
    }
}
