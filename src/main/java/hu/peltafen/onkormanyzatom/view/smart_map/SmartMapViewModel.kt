package hu.peltafen.onkormanyzatom.view.smart_map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.util.onIO
import retrofit2.HttpException

/**
 * The city cards of the smart map, the category that narrows them, and how many screens (the
 * filter, a cluster's list) lie over the map.
 */
class SmartMapViewModel : ViewModel() {

    private val mutableCityCards = MutableLiveData<ResultInfo<List<CityCard>>>()
    val cityCards: LiveData<ResultInfo<List<CityCard>>>
        get() = mutableCityCards

    private val mutableCategory = MutableLiveData(CityCardCategory.TYPE_ALL)
    val category: LiveData<CityCardCategory>
        get() = mutableCategory

    /**
     * Setting it, even to the same category, shows the cards anew.
     */
    var selectedCategory: CityCardCategory
        get() = mutableCategory.value!!
        set(value) {
            mutableCategory.value = value
        }

    /**
     * "All" and the favourites, then the categories of the cards.
     */
    val cityCardCategories: List<CityCardCategory>
        get() = listOf(CityCardCategory.TYPE_ALL, CityCardCategory.TYPE_FAVORITE) +
                mutableCityCards.value?.result.orEmpty().mapNotNull { it.category }.distinctBy { it.id }

    private val mutableCovered = MutableLiveData(0)
    val covered: LiveData<Int>
        get() = mutableCovered

    /**
     * A failure keeps the cards loaded before.
     */
    fun fetchCityCards() {
        emptyMigz?.let { migz ->
            onIO {
                mutableCityCards.postValue(runCatching {
                    val response = Executor.apiService.getCityCards(migz.migzHash, EmptyRpc("getCityCards", migz.timeStamp)).execute()
                    when {
                        !response.isSuccessful -> throw HttpException(response)
                        response.body()?.isSuccessful != true -> throw RpcException(response.body())
                        else -> ResultInfo.success(response.body()?.result.orEmpty())
                    }
                }.getOrElse { mutableCityCards.value + it })
            }
        }
    }

    /**
     * The cards of the selected category; the favourites are the ids given.
     */
    fun visibleCityCards(favorites: Set<Long>) = mutableCityCards.value?.result.orEmpty().filter {
        when (selectedCategory) {
            CityCardCategory.TYPE_ALL -> true
            CityCardCategory.TYPE_FAVORITE -> it.id in favorites
            else -> it.category?.id == selectedCategory.id
        }
    }

    fun onClusterOpened() = cover(1)

    fun onClusterClosed() = cover(-1)

    fun onFilterOpened() = cover(1)

    fun onFilterClosed() = cover(-1)

    private fun cover(change: Int) {
        mutableCovered.value = mutableCovered.value!! + change
    }
}
