/*
 * Wraps the event calls to the server. The event list lives in one LiveData that is created and
 * first loaded on its first read; after that, every fetch posts into it from onIO. Fetching a
 * single event and setting a status each return a fresh LiveData that gets one Result. Every call
 * first asks its params for migz, and when that is null no request is made and nothing is posted.
 */
package hu.peltafen.onkormanyzatom.view.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.EventStatusParams
import hu.peltafen.onkormanyzatom.data.service.EventsParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.data.service.executeForResult
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onIO
import java.util.Date

/**
 * The events' calls: the upcoming events or the user's own, one event by id, and the user's
 * status for an event.
 */
class EventsViewModel : ViewModel() {

    /**
     * Read by the fragment to style the tabs. It is set only through showMine, so each change also
     * starts a fetch.
     */
    var mine = false
        private set

    val events: LiveData<ResultInfo<List<Event>>>
        get() = eventsDelegate

    /**
     * The first read of events starts loading them.
     */
    private val eventsDelegate: MutableLiveData<ResultInfo<List<Event>>> by lazy {
        // fetchEvents starts a load as the LiveData is created, so the first observer gets a list
        // without a separate call.
        MutableLiveData<ResultInfo<List<Event>>>().also { fetchEvents() }
    }

    fun showMine(mine: Boolean) {
        this.mine = mine
        fetchEvents()
    }

    fun fetchEvents() {
        // The params are built from the current time on each fetch and supply the migz for both
        // branches. Only the all-events call sends the params themselves.
        val params = EventsParams(Date())
        params.migz()?.let { migz ->
            onIO {
                // A null result becomes an empty list. A failure posts the last value combined
                // with the error through plus.
                runCatching {
                    if (mine) Executor.apiService.getMyEvents(migz.migzHash, EmptyRpc("getMyEvents", migz.timeStamp)).executeForResult()
                    else Executor.apiService.getAllEvents(migz.migzHash, params.toRpc("getAllEvents", migz.timeStamp)).executeForResult()
                }.onSuccess { eventsDelegate.postValue(ResultInfo(it ?: emptyList())) }
                    .onFailure { eventsDelegate.postValue(eventsDelegate.value + it) }
            }
        }
    }

    /**
     * A new LiveData for each call, so each caller observes only its own answer. The event may be
     * null.
     */
    fun getEvent(id: Long): LiveData<Result<Event?>> = MutableLiveData<Result<Event?>>().also { result ->
        val params = GetByIdParams(id)
        params.migz()?.let { migz ->
            onIO {
                result.postValue(runCatching {
                    Executor.apiService.getEventById(migz.migzHash, params.toRpc("getEventById", migz.timeStamp)).executeForResult()
                })
            }
        }
    }

    /**
     * Gives the user's events as they are after the change.
     */
    fun setStatus(eventId: Long, status: Int, headcount: Int): LiveData<Result<List<Event>>> =
        MutableLiveData<Result<List<Event>>>().also { result ->
            val params = EventStatusParams(eventId, status, headcount)
            // The server answers with the user's events after the change, and a null answer
            // becomes an empty list.
            params.migz()?.let { migz ->
                onIO {
                    result.postValue(runCatching {
                        Executor.apiService.setEventStatus(migz.migzHash, params.toRpc("setEventStatus", migz.timeStamp))
                            .executeForResult() ?: emptyList()
                    })
                }
            }
        }
}
