/*
 * Deletes the profile on the server. check turns any answer other than true into an
 * IllegalStateException inside result.
 */
package hu.peltafen.onkormanyzatom.view.profile

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.util.execute
import hu.peltafen.onkormanyzatom.util.result

class ProfileViewModel : ViewModel() {

    fun deleteProfile() = result { check(null.execute("deleteProfile", ApiService::deleteProfile) == true) }
}
