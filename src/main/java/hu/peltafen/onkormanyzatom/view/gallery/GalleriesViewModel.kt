/*
 * Keeps a paged, date-sorted list of gallery images and loads more pages on request. Reading
 * galleries for the first time creates the backing LiveData and starts the first fetch. Each fetch
 * builds its request from pagingConfig's key and limit, runs inside onDefault, and posts either
 * the merged list or the old list with an error.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.model.Image
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.DatePaging
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.GalleriesPagingConfig
import hu.peltafen.onkormanyzatom.util.onDefault

import retrofit2.HttpException

class GalleriesViewModel: ViewModel() {

    /**
     * Shared paging state: fetchGalleries reads its key and limit for every request, and each
     * successful page is passed back through onUpdate.
     */
    val pagingConfig = GalleriesPagingConfig()

    val hasMoreItems: Boolean
        get() = pagingConfig.hasMoreItems

    val galleries: LiveData<ResultInfo<List<Image>>>
        get() = galleriesDelegate

    /**
     * Lazy, so the first load starts only when something first reads galleries, because the
     * initializer itself launches fetchGalleries(false).
     */
    private val galleriesDelegate: MutableLiveData<ResultInfo<List<Image>>> by lazy {
        MutableLiveData<ResultInfo<List<Image>>>().also {
            fetchGalleries(false)
        }
    }

    fun reset() {
        // The paging state is reset before the fetch, so the request is built from the reset key
        // and limit.
        pagingConfig.reset()
        fetchGalleries(true)
    }

    fun fetchGalleries(reset: Boolean = false) {
        val paging = DatePaging(pagingConfig.key, pagingConfig.limit)
        // If migz returns null for this paging, no request is sent and nothing is posted.
        migz(paging)?.let { migz ->
            onDefault {
                runCatching {
                    Executor.apiService.getGalleries(
                        migz = migz.migz,
                        body = paging.toRpc("getGalleries", migz.timeStamp)
                    ).execute()
                }.onFailure {
                    // A failed call keeps the galleries already loaded and posts them with the
                    // exception.
                    galleriesDelegate.postValue(
                        ResultInfo(
                            galleriesDelegate.value?.result ?: emptyList(),
                            false,
                            it
                        )
                    )
                }.onSuccess {
                    // An HTTP error status and an unsuccessful RPC body each post the current
                    // value combined through plus with the matching exception.
                    if (!it.isSuccessful)
                        galleriesDelegate.postValue(
                            galleriesDelegate.value + HttpException(it)
                        )
                    else if (!it.body()!!.isSuccessful)
                        galleriesDelegate.postValue(
                            galleriesDelegate.value + RpcException(it.body())
                        )
                    else it.body()!!.let { data ->
                        (data.result
                            ?.sortedByDescending { d -> d.date } ?: emptyList<Image>())
                            .also(pagingConfig::onUpdate)
                            .let { upd ->
                                galleriesDelegate.postValue(
                                    if (reset) ResultInfo(result = upd)
                                    else {
                                        // Without reset the page is appended, so 20 loaded images
                                        // plus a page of 10 posts 30; each page is sorted newest
                                        // first on its own.
                                        ResultInfo(
                                            result = (galleriesDelegate.value?.result ?: emptyList())
                                                    + upd
                                        )
                                    }
                                )
                            }
                    }
                }
            }
        }
    }

}
