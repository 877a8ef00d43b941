// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): the account is the setting onkormanyzatom.google_account ("email|idToken"); unset, sign-in is cancelled.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

class GoogleSignInAccount internal constructor(val email: String?, val idToken: String?)

class GoogleSignInOptions private constructor(internal val serverClientId: String?) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId

        /**
         * These change nothing here; the e-mail returns even when not requested.
         */
        fun requestId() = this

        fun requestEmail() = this

        fun requestProfile() = this

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun build() = GoogleSignInOptions(serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
    }
}

class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("serverClientId", options.serverClientId)
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)

    /** An empty e-mail or token part gives none. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        // The intent is ignored here; the account comes from the setting, not from the sign-in
        // result.
        val account = System.getProperty("onkormanyzatom.google_account")?.split('|', limit = 2)
            ?: return Task(null, ApiException(Status(CommonStatusCodes.CANCELED)))
        return Task(GoogleSignInAccount(account[0].ifEmpty { null }, account.getOrNull(1)?.ifEmpty { null }), null)
    }
}
