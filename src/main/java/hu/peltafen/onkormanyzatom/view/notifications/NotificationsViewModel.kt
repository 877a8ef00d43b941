/*
 * Holds the notification list as ResultInfo LiveData, loaded when the view model is constructed
 * and again after each successful delete. Both calls run through onIO and use postValue, so they
 * may finish off the main thread. On failure they post the current value combined with the error
 * through plus.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.util.execute
import hu.peltafen.onkormanyzatom.util.onIO

class NotificationsViewModel : ViewModel() {

    private val mutableNotifications = MutableLiveData<ResultInfo<List<Notification>>>()
    val notifications: LiveData<ResultInfo<List<Notification>>>
        get() = mutableNotifications

    init {
        load()
    }

    fun load() = onIO {
        // A null answer from the server becomes an empty list, so the screen shows its empty
        // state.
        runCatching { null.execute("getNotifications", ApiService::getNotifications).orEmpty() }
            .onSuccess { mutableNotifications.postValue(ResultInfo.success(it)) }
            .onFailure { mutableNotifications.postValue(mutableNotifications.value + it) }
    }

    /**
     * Deletes it on the server, then loads the list again.
     */
    fun delete(notification: Notification) = onIO {
        // The list is not edited locally. Only a successful delete triggers load, which fetches
        // the whole list again.
        runCatching { GetByIdParams(notification.id).execute("deleteNotification", ApiService::deleteNotification) }
            .onSuccess { load() }
            .onFailure { mutableNotifications.postValue(mutableNotifications.value + it) }
    }
}
