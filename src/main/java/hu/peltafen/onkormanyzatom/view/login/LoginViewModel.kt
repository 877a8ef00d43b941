package hu.peltafen.onkormanyzatom.view.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.data.service.ApiService
import hu.peltafen.onkormanyzatom.data.service.EulaStateParams
import hu.peltafen.onkormanyzatom.data.service.FacebookLoginParams
import hu.peltafen.onkormanyzatom.data.service.LoginParams
import hu.peltafen.onkormanyzatom.data.service.LoginResult
import hu.peltafen.onkormanyzatom.data.service.OauthRegistration
import hu.peltafen.onkormanyzatom.data.service.RegistrationParams
import hu.peltafen.onkormanyzatom.util.execute
import hu.peltafen.onkormanyzatom.util.result

/**
 * The sign-in screens' calls. A user who has not accepted the statements waits in [pending] until
 * they do.
 */
class LoginViewModel : ViewModel() {

    var pending: LoginResult? = null
        private set

    /**
     * The first registration page's answers.
     */
    var registration: RegistrationParams? = null

    fun login(email: String, password: String) = signIn { LoginParams(email, password).execute("login", ApiService::login) }

    fun oauthLogin(registration: OauthRegistration) = signIn {
        registration.run { FacebookLoginParams(provider, email, token) }.execute("facebookLogin", ApiService::facebookLogin)
    }

    fun register(params: RegistrationParams) = result { params.execute("registration", ApiService::registration)!! }

    fun forgottenPassword(email: String) =
        result { mapOf("email" to email).execute("forgottenPassword", ApiService::forgottenPassword) == true }

    /**
     * True: the user is signed in; false: the statements must be accepted first.
     */
    private fun signIn(login: () -> LoginResult?): LiveData<Result<Boolean>> = result {
        val result = login()!!
        (EulaStateParams(result.user.email).execute("isEulaAccepted", ApiService::isEulaAccepted) == true)
            .also { accepted -> if (accepted) result.store() else pending = result }
    }
}

/**
 * Keeps the user and the token, and registers the device for push messages.
 */
fun LoginResult.store() {
    UserDBHelper.saveUser(token, user)
    MessagingManager.registerToken()
}
