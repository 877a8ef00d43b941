/*
 * Drives the sign-in screen. The e-mail, Facebook and Google buttons each get a LiveData from the
 * shared LoginViewModel, and signIn observes it to clear the loading state. On success it either
 * opens the dashboard or, when the statements are not yet accepted, replaces this screen with
 * AcceptStatementsFragment. The Google helper is built in onCreate and the Facebook helper lazily,
 * and onActivityResult forwards activity results to both. showOauthError turns provider failures
 * into message dialogs, while network failures go to resolveNetworkError. The top-level
 * openDashboard starts MainActivity with the splash flag and finishes the host activity.
 */
package hu.peltafen.onkormanyzatom.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.service.OauthRegistration
import hu.peltafen.onkormanyzatom.databinding.FragmentLoginBinding
import hu.peltafen.onkormanyzatom.util.FacebookLoginHelper
import hu.peltafen.onkormanyzatom.util.FacebookLoginHelper.FacebookLoginException
import hu.peltafen.onkormanyzatom.util.GoogleLoginHelper
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment

/**
 * Log-in with e-mail and password, Facebook or Google; from here to registration, the forgotten
 * password, or on without signing in.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    companion object {
        const val TAG = "LoginFragment"

        fun newInstance() = LoginFragment()
    }

    /**
     * Activity-scoped, so this same LoginViewModel instance survives replaceFragment swaps and is
     * the one any other fragment of the host activity gets through activityViewModels.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Built on first use, which happens after the fragment is attached.
     */
    private val facebookLogin by lazy { FacebookLoginHelper(this) }
    private lateinit var googleLogin: GoogleLoginHelper

    override fun getLayoutResId() = R.layout.fragment_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Google's launcher is registered on the activity, which must not be started yet.
        googleLogin = GoogleLoginHelper(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.login.setOnClickListener {
            // Only the e-mail is trimmed; the password is sent exactly as typed, surrounding
            // spaces included.
            val email = binding.email.text.toString().trim()
            val password = binding.password.text.toString()
            // Empty fields are rejected with a dialog and no request is made. An e-mail of only
            // spaces counts as empty after trimming.
            if (email.isEmpty() || password.isEmpty()) {
                requireContext().showMessageDialog(R.string.login_empty_fields)
            } else {
                signIn(viewModel.login(email, password))
            }
        }
        binding.facebook.setOnClickListener {
            // The Facebook result already carries an OauthRegistration, which goes straight to
            // oauthLogin.
            facebookLogin.startLogin { result ->
                result.onSuccess { signIn(viewModel.oauthLogin(it)) }.onFailure(::showOauthError)
            }
        }
        binding.google.setOnClickListener {
            // A Google account without an e-mail shows the missing e-mail dialog and does not sign
            // in; a missing ID token is sent as an empty string.
            googleLogin.startLogin { result ->
                result.onSuccess { account ->
                    account.email?.let { signIn(viewModel.oauthLogin(OauthRegistration(OauthRegistration.GOOGLE, it, account.idToken.orEmpty()))) }
                        ?: requireContext().showMessageDialog(R.string.login_missing_email)
                }.onFailure(::showOauthError)
            }
        }
        binding.forgotPassword.setOnClickListener {
            replaceFragment(ForgotPasswordFragment.newInstance(), ForgotPasswordFragment.TAG)
        }
        binding.register.setOnClickListener {
            replaceFragment(RegistrationPage1Fragment.newInstance(), RegistrationPage1Fragment.TAG)
        }
        // Goes to the dashboard without calling the view model, so nothing is stored.
        binding.skip.setOnClickListener { openDashboard() }
    }

    /**
     * Marks the e-mail login button busy, even for Facebook and Google sign-in, and clears it when
     * a result arrives. A true result opens the dashboard; false moves to AcceptStatementsFragment
     * while the result waits in the view model's pending. Each call adds a new observer tied to
     * the view lifecycle.
     */
    private fun signIn(result: LiveData<Result<Boolean>>) {
        binding.login.isLoading = true
        result.observe(viewLifecycleOwner) {
            binding.login.isLoading = false
            it.onSuccess { accepted ->
                if (accepted) openDashboard() else replaceFragment(AcceptStatementsFragment.newInstance(), AcceptStatementsFragment.TAG)
            }.onFailure { t -> resolveNetworkError(t) }
        }
    }

    /**
     * A user cancel from either provider gives the cancelled message, and a Facebook login without
     * e-mail gives the missing e-mail message. Anything else gives the generic error. Example: an
     * ApiException with status CANCELED selects R.string.login_cancelled.
     */
    private fun showOauthError(t: Throwable) = requireContext().showMessageDialog(
        when {
            t is FacebookLoginException && t.code == FacebookLoginException.CANCELED -> R.string.login_cancelled
            t is ApiException && t.statusCode == CommonStatusCodes.CANCELED -> R.string.login_cancelled
            t is FacebookLoginException && t.code == FacebookLoginException.MISSING_EMAIL -> R.string.login_missing_email
            else -> R.string.error_unknown
        }
    )

    /**
     * Forwards every activity result to both helpers, whichever login started it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reading facebookLogin here creates the lazy helper if no Facebook tap has happened yet.
        facebookLogin.onActivityResult(requestCode, resultCode, data)
        googleLogin.onActivityResult(requestCode, resultCode, data)
    }
}

/**
 * The sign-in screens are done: on to the dashboard.
 */
fun Fragment.openDashboard() {
    // Passes START_SPLASH as true to the new MainActivity. Finishing the host activity afterwards
    // means Back does not return to the sign-in screens.
    startActivity(Intent(requireContext(), MainActivity::class.java).putExtra(MainActivity.START_SPLASH, true))
    requireActivity().finish()
}
