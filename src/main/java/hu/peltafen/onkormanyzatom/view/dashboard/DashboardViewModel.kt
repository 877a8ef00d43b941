/*
 * On one IO coroutine it fetches the municipality settings and stores them through
 * MunicipalityDBHelper, then the weather, then the first article, each call in its own runCatching
 * so a failure drops only that value. The first two share one emptyMigz; if it is null neither is
 * asked for and municipalityLoaded stays false. Results are set with postValue because they are
 * produced off the main thread.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Paging
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onIO

/**
 * The dashboard's data: the municipality's settings (stored), the weather and the newest article.
 * It loads on creation and on every refresh.
 */
class DashboardViewModel : ViewModel() {

    /**
     * Posted only when the call succeeds with a body, so a failed refresh leaves the last weather
     * in place.
     */
    private val mutableWeather = MutableLiveData<Weather>()
    val weather: LiveData<Weather>
        get() = mutableWeather

    private val mutableFirstArticle = MutableLiveData<Article?>()
    val firstArticle: LiveData<Article?>
        get() = mutableFirstArticle

    private val mutableMunicipalityLoaded = MutableLiveData(false)

    /**
     * True once the municipality's settings were asked for, whether or not they came.
     */
    val municipalityLoaded: LiveData<Boolean>
        get() = mutableMunicipalityLoaded

    init {
        fetchDashboardData()
    }

    fun fetchDashboardData() {
        onIO {
            emptyMigz?.let { migz ->
                runCatching {
                    Executor.apiService.getSelfGovernmentData(migz.migz, EmptyRpc("getSelfGovernmentData", migz.timeStamp))
                        .execute().body()?.result
                }.getOrNull()?.let(MunicipalityDBHelper::save)
                // Posted after the save, so when the call succeeded observers see true only once
                // the stored settings are updated.
                mutableMunicipalityLoaded.postValue(true)
                runCatching {
                    Executor.apiService.getWeather(migz.migz, EmptyRpc("getWeather", migz.timeStamp)).execute().body()?.result
                }.getOrNull()?.let(mutableWeather::postValue)
            }
            val paging = Paging(0, 1)
            paging.migz()?.let { migz ->
                // Posted also when the call fails, so the refresh ends either way.
                mutableFirstArticle.postValue(runCatching {
                    Executor.apiService.getAllArticles(migz.migz, paging.toRpc("getAllArticles", migz.timeStamp))
                        .execute().body()?.result?.firstOrNull()
                }.getOrNull())
            }
        }
    }
}
