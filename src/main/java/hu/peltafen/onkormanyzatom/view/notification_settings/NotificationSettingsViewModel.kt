/*
 * Sends the notification settings through the setNotifications call inside result, which the
 * fragment observes as a Result. The non-null assertion makes a null answer throw inside that
 * block.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.NotificationsParams
import hu.peltafen.onkormanyzatom.util.execute
import hu.peltafen.onkormanyzatom.util.result

class NotificationSettingsViewModel : ViewModel() {

    /**
     * Gives the settings the server stored.
     */
    fun save(params: NotificationsParams) = result { params.execute("setNotifications", ApiService::setNotifications)!! }
}
