/*
 * Holds the two acceptance checkboxes and sends them from the IO dispatcher, storing the sign-in
 * only after the server confirms.
 */
package hu.peltafen.onkormanyzatom.view.accept_statements

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.EulaStateParams
import hu.peltafen.onkormanyzatom.data.service.LoginResult
import hu.peltafen.onkormanyzatom.util.execute
import hu.peltafen.onkormanyzatom.util.result
import hu.peltafen.onkormanyzatom.view.login.store

class AcceptStatementsViewModel : ViewModel() {
    val termsAccepted = ObservableBoolean()
    val contributeAccepted = ObservableBoolean()

    /**
     * Stores the acceptance on the server, then the sign-in waiting for it.
     */
    fun accept(login: LoginResult) = result {
        // check throws unless the call returns true, so a false or null answer fails the Result
        // and store() is skipped.
        check(EulaStateParams(login.user.email, true, contributeAccepted.get()).execute("isEulaAccepted", ApiService::isEulaAccepted) == true)
        login.store()
    }
}
