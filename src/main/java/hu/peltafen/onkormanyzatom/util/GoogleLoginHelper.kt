/*
 * Runs Google sign-in from a fragment and reports the account or the error to one pending
 * callback. startLogin stores the callback and launches the sign-in intent through a launcher
 * registered on the host activity at construction, which the activity allows only before it is
 * started. The result flows into handleGoogleLogin, and a resolvable error starts a resolution
 * whose outcome the host must forward to onActivityResult. That method retries with the same
 * callback or fails as cancelled. invokeCallback clears the callback before delivery so that a new
 * login can start.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

import hu.peltafen.onkormanyzatom.R

class GoogleLoginHelper(private val fragment: Fragment) {

    private var callback: ((Result<GoogleSignInAccount>) -> Unit)? = null

    private val googleLoginLauncher =
        fragment.requireActivity().registerForActivityResult(GoogleLoginContract()) { intent: Intent? ->
            intent?.let {
                handleGoogleLogin(task = GoogleSignIn.getSignedInAccountFromIntent(it))
            }
        }

    fun startLogin(callback: (Result<GoogleSignInAccount>) -> Unit) {
        // Do not set new callback if already set.
        if (this.callback != callback && this.callback != null) {
            return
        }
        this.callback = callback
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestEmail()
            .requestProfile()
            .requestIdToken(fragment.getString(R.string.oauth_web_client_id))
            .build()
        val googleSignInClient = GoogleSignIn.getClient(fragment.requireContext(), googleSignInOptions)
        googleLoginLauncher.launch(googleSignInClient.signInIntent)
    }

    private fun handleGoogleLogin(task: Task<GoogleSignInAccount>) {
        runCatching {
            task.getResult(ApiException::class.java)
        }.onFailure { throwable ->
            if (throwable is ResolvableApiException) {
                throwable.startResolutionForResult(
                    fragment.requireActivity(),
                    GOOGLE_SIGN_IN_RESOLUTION_CODE)
            } else {
                invokeCallback(Result.failure(throwable))
            }
        }.onSuccess { account ->
            invokeCallback(Result.success(account!!))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            GOOGLE_SIGN_IN_RESOLUTION_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    callback?.let {
                        startLogin(callback = it)
                    }
                } else {
                    invokeCallback(Result.failure(ApiException(Status(CommonStatusCodes.CANCELED))))
                }
            }
        }
    }

    private fun invokeCallback(result: Result<GoogleSignInAccount>) {
        val callback = callback
        this.callback = null
        // Delivery is deferred until the fragment's view lifecycle is resumed.
        fragment.viewLifecycleScope.launchWhenResumed { callback?.invoke(result) }
    }

    private companion object {
        @Deprecated("")
        private const val GOOGLE_SIGN_IN_RESOLUTION_CODE = 642104

        @Deprecated("")
        const val REGISTRY_KEY = "google_login_registry_key"
    }
}
