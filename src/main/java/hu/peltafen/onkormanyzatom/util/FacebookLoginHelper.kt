/*
 * Runs a Facebook login from a fragment and turns it into a Result of OauthRegistration for a
 * single caller. startLogin stores the callback, registers this object with the login manager and
 * starts the login. The hosting screen must forward activity results through onActivityResult so
 * the callback manager can deliver onSuccess, onCancel or onError. On success a Graph "me" request
 * fetches the email, and the callback gets either a Facebook registration or a
 * FacebookLoginException carrying a code. The first result clears the stored callback, so another
 * login can then start.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Intent
import androidx.annotation.IntDef
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import hu.peltafen.onkormanyzatom.data.service.OauthRegistration
import org.json.JSONObject

class FacebookLoginHelper(val fragment: Fragment) :
    FacebookCallback<LoginResult> {

    private var callback: ((Result<OauthRegistration>) -> Unit)? = null
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private val loginManager: LoginManager by lazy { LoginManager.getInstance() }

    @Throws(IllegalStateException::class)
    fun startLogin(callback: (Result<OauthRegistration>) -> Unit) {
        // While a login is pending, further calls return at once and their callbacks are never
        // invoked.
        if (this.callback != null) return
        this.callback = callback
        loginManager.registerCallback(callbackManager, this)

        loginManager.logIn(fragment, mutableListOf("public_profile", "email"))
    }

    // FacebookCallback methods
    override fun onSuccess(result: LoginResult) = executeFacebookRequest(result)
    /**
     * A cancelled login fails with code CANCELED.
     */
    override fun onCancel() = invokeCallback(
        Result.failure(FacebookLoginException(FacebookLoginException.CANCELED, "login request canceled"))
    )

    /**
     * Also reached when the profile request returns no JSON, giving code LOGIN_ERROR.
     */
    override fun onError(error: FacebookException) = invokeCallback(
        Result.failure(FacebookLoginException(FacebookLoginException.LOGIN_ERROR, error.message))
    )

    // private methods
    private fun executeFacebookRequest(loginResult: LoginResult) {
        // A failed request gives no JSON, and the login fails as a login error.
        GraphRequest.newMeRequest(loginResult.accessToken) { json, _ ->
            json?.let { facebookCallBackSuccess(it, loginResult) }
                ?: onError(FacebookException("profile request failed"))
        }.apply {
            // Only id and email are requested; whether email is present in the reply picks the
            // MISSING_EMAIL branch or the success path below.
            parameters = bundleOf("fields" to "id, email")
        }.executeAsync()
    }

    private fun facebookCallBackSuccess(json: JSONObject, loginResult: LoginResult) =
        if (!json.has("email")) {
            // Logs the Facebook session out before reporting, so the failed login leaves no
            // session behind.
            LoginManager.getInstance().logOut()
            invokeCallback(
                Result.failure(
                    FacebookLoginException(FacebookLoginException.MISSING_EMAIL, "missing email")
                )
            )
        } else {
            // Success needs a non-null, non-empty access token; a null or empty one falls through
            // to the INVALID_TOKEN branch.
            loginResult.accessToken?.token?.takeIf { it.isNotEmpty() }?.let {
                invokeCallback(
                    Result.success(
                        OauthRegistration.facebook(json.getString("email"), loginResult.accessToken.token)
                    )
                )
            } ?: run {
                LoginManager.getInstance().logOut()
                invokeCallback(
                    Result.failure(
                        FacebookLoginException(FacebookLoginException.INVALID_TOKEN, "invalid token")
                    )
                )
            }

        }

    /**
     * code is one of the ErrorCodes constants; a null message becomes an empty string.
     */
    class FacebookLoginException(@FacebookLoginErrorCode val code: Int, message: String? = null) : FacebookException(message.orEmpty()) {

        @IntDef(CANCELED, LOGIN_ERROR, MISSING_EMAIL, INVALID_TOKEN)
        @Retention(AnnotationRetention.RUNTIME)
        annotation class FacebookLoginErrorCode

        companion object ErrorCodes {
            const val CANCELED = 0
            const val LOGIN_ERROR = 1
            const val MISSING_EMAIL = 2
            const val INVALID_TOKEN = 3
        }
    }

    /**
     * Returns whether the callback manager handled the result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun invokeCallback(result: Result<OauthRegistration>) {
        // Clears the field before invoking, so each callback runs at most once, and startLogin may
        // be called again from inside it.
        val callbackTmp = callback
        callback = null
        callbackTmp?.invoke(result)
    }
}
