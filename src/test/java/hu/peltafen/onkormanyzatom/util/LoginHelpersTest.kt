/*
 * Runs FacebookLoginHelper and GoogleLoginHelper inside a FragmentActivity, with SignInFragment
 * forwarding activity results to a helper. Each attempt puts an account string in a system
 * property and starts the log-in with a callback that stores its Result. It then answers the
 * started activity with RESULT_OK and idles the main looper before reading that Result. Facebook
 * failures are expected as FacebookLoginException codes and the Google cancel as an ApiException.
 * Both properties are cleared after every test.
 */
package hu.peltafen.onkormanyzatom.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import hu.peltafen.onkormanyzatom.data.service.OauthRegistration
import hu.peltafen.onkormanyzatom.util.FacebookLoginHelper.FacebookLoginException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A sign-in screen: it hands its activity results to whoever asks. */
class SignInFragment : Fragment() {
    /**
     * A test sets this to route results to a helper; while it is null, incoming results are
     * dropped.
     */
    var onResult: ((Int, Int, Intent?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FrameLayout(requireContext())

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onResult?.invoke(requestCode, resultCode, data)
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginHelpersTest {
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var fragment: SignInFragment

    @Before
    fun openTheSignInScreen() {
        // The activity is only created here; each test brings it to resumed itself, Google after
        // building its helper and Facebook before.
        controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        fragment = SignInFragment()
        // commitNow attaches the fragment synchronously, so the helpers can use it straight away.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun signOut() {
        System.clearProperty(FACEBOOK)
        System.clearProperty(GOOGLE)
    }

    /** Sets the stand-in's account, starts the log-in and lets the sign-in screen answer. */
    private fun <T> logIn(setting: String, account: String?, start: ((Result<T>) -> Unit) -> Unit): Result<T> {
        // A null account clears the property, which the tests pair with an expected cancel.
        if (account == null) System.clearProperty(setting) else System.setProperty(setting, account)
        var result: Result<T>? = null
        // The callback only stores the Result; result!! below fails the test if the log-in never
        // answered.
        start { result = it }
        val activity = controller.get()
        // Answers whatever activity the log-in started for result, always with RESULT_OK and an
        // empty intent; the outcome differs only by the property set above.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // Runs callbacks posted to the main looper before the Result is read.
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun facebookGivesTheRegistrationOrWhyThereIsNone() {
        controller.start().resume()
        val helper = FacebookLoginHelper(fragment)
        // Facebook results arrive through the fragment hook, so the helper sees them only after
        // this assignment.
        fragment.onResult = { requestCode, resultCode, data -> helper.onActivityResult(requestCode, resultCode, data) }
        fun logIn(account: String?) = logIn<OauthRegistration>(FACEBOOK, account, helper::startLogin)
        // Another failure type throws ClassCastException here, which fails the test.
        fun failure(account: String?) = (logIn(account).exceptionOrNull() as FacebookLoginException).code

        // The property holds the email and the token joined by "|", and either side may be empty.
        assertEquals(OauthRegistration.facebook("anna@example.hu", "fb-token"), logIn("anna@example.hu|fb-token").getOrThrow())
        assertEquals(FacebookLoginException.CANCELED, failure(null))
        // An empty email is reported as MISSING_EMAIL even though a token is present; an empty
        // token gives INVALID_TOKEN.
        assertEquals(FacebookLoginException.MISSING_EMAIL, failure("|fb-token"))
        assertEquals(FacebookLoginException.INVALID_TOKEN, failure("anna@example.hu|"))
    }

    @Test
    fun googleGivesTheAccountOrTheCancel() {
        // No onResult is set for Google, so its helper receives results without going through the
        // fragment hook.
        val helper = GoogleLoginHelper(fragment)
        controller.start().resume()
        fun logIn(account: String?) = logIn<GoogleSignInAccount>(GOOGLE, account, helper::startLogin)

        val account = logIn("anna@example.hu|id-token").getOrThrow()
        assertEquals("anna@example.hu", account.email)
        assertEquals("id-token", account.idToken)
        // With no account set, the failure is an ApiException carrying the CANCELED status code.
        assertEquals(CommonStatusCodes.CANCELED, (logIn(null).exceptionOrNull() as ApiException).statusCode)
    }

    private companion object {
        const val FACEBOOK = "onkormanyzatom.facebook_account"
        const val GOOGLE = "onkormanyzatom.google_account"
    }
}
