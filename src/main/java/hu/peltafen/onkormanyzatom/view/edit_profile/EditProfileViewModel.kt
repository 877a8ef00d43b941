/*
 * Runs the profile update and the password change as server calls inside result, which hands the
 * outcome to the fragment as a LiveData of Result. check turns any response other than true into
 * an IllegalStateException, so the caller sees it as a failure.
 */
package hu.peltafen.onkormanyzatom.view.edit_profile

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.ChangePassParams
import hu.peltafen.onkormanyzatom.data.service.UpdateProfileParams
import hu.peltafen.onkormanyzatom.util.execute
import hu.peltafen.onkormanyzatom.util.result

class EditProfileViewModel : ViewModel() {

    /**
     * Stores the user's new data on the server, then in the stored user.
     */
    fun update(name: String, birthDate: String?, phoneNumber: String?) = result {
        // Gender is taken from the stored user and sent back unchanged. The local user is saved
        // only after the server accepted the change, and it keeps the stored token. token!! throws
        // when no token is stored, which ends the block with an exception.
        val user = UserDBHelper.getUserData()
        check(UpdateProfileParams(name, birthDate, user.gender, phoneNumber).execute("setUserMetaData", ApiService::updateProfile) == true)
        UserDBHelper.saveUser(UserDBHelper.token!!, user.copy(name = name, birthDate = birthDate, phoneNumber = phoneNumber))
    }

    fun changePassword(oldPassword: String, newPassword: String) = result {
        // Only a true response counts as success; false or null fails the check.
        check(ChangePassParams(oldPassword, newPassword).execute("changePassword", ApiService::changePassword) == true)
    }
}
