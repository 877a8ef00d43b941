// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): log-in asks the stand-in account, through an activity result.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.facebookAccount

class LoginResult internal constructor(val accessToken: AccessToken)

class LoginManager private constructor() {
    /** The log-in screen's result: cancelled when it was, or when no account is set. */
    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) =
        callbackManager.register(LOGIN_REQUEST_CODE) { resultCode, _ ->
            val account = facebookAccount()
            if (resultCode != Activity.RESULT_OK || account == null) callback.onCancel()
            else callback.onSuccess(LoginResult(AccessToken(account.getOrElse(1) { "" })))
        }

    @Suppress("DEPRECATION")
    fun logIn(fragment: Fragment, permissions: Collection<String>) = fragment.startActivityForResult(
        Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", ArrayList(permissions)), LOGIN_REQUEST_CODE
    )

    /** The stand-in keeps no session to end. */
    fun logOut() {}

    companion object {
        private const val LOGIN_REQUEST_CODE = 0xface
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
