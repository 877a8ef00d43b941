/*
 * Walks the sign-in screens hosted by StartActivity: e-mail log-in, two-page registration followed
 * by statement acceptance, forgotten password, Facebook and Google sign-in, and skipping sign-in.
 * Each test works on one lazily built StartActivity. It moves between that activity's fragments
 * with on(), reads dialogs with dialogMessage, and, once the activity finishes, builds the
 * MainActivity it started with dashboard(). Social accounts and the push token are set as
 * onkormanyzatom.* system properties, which the @After method clears so that no test inherits
 * another's values. Results are checked in UserDBHelper and in the server's JSON data.
 */
package hu.peltafen.onkormanyzatom.view.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage2Fragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Waits for a dialog, leaves it (by the button, if given) and gives its message. */
fun dialogMessage(button: Int? = null): String {
    // Dialogs appear asynchronously, so this waits until the latest one is actually showing.
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        .also { button?.let { dialog.getButton(it).performClick() } ?: dialog.dismiss() }
}

/** Waits for a screen of this class on top, and gives it. */
inline fun <reified F> BaseActivity<*>.on(): F {
    // F is reified, so the is check and the cast test the real screen class at run time.
    waitUntil { currentFragment is F }
    return currentFragment as F
}

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /** The sign-in screen, as the dashboard sends a signed-out user to it. */
    private val start by lazy {
        // SKIP_SPLASH goes straight to the sign-in screens. JUnit makes a new test instance per
        // method, so each test builds its own activity on first use.
        Robolectric.buildActivity(StartActivity::class.java, Intent().putExtra(StartActivity.SKIP_SPLASH, true)).setup().get()
    }

    @After
    fun forgetTheAccounts() = listOf("facebook_account", "google_account", "messaging_token").forEach { System.clearProperty("onkormanyzatom.$it") }

    private inline fun <reified F> on() = start.on<F>()

    private fun logIn(email: String, password: String) = on<LoginFragment>().binding.run {
        this.email.setText(email)
        this.password.setText(password)
        login.performClick()
    }

    /** Follows the dashboard the sign-in screens opened as they finished. */
    private fun dashboard(): MainActivity {
        // The sign-in flow finishes StartActivity once it has started the dashboard; that started
        // intent is then built into a real MainActivity.
        waitUntil { start.isFinishing }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
            .also { main -> waitUntil { main.currentFragment is DashboardFragment } }
    }

    /** The stand-in's log-in screen (Facebook's or Google's) answers with this account. */
    private fun answerSignIn(provider: String, account: String?) {
        // A null account removes the property. The account strings used below join an e-mail and a
        // token with a bar, and "|fb-token-anna", with nothing before the bar, ends in
        // login_missing_email.
        if (account == null) System.clearProperty("onkormanyzatom.${provider}_account") else System.setProperty("onkormanyzatom.${provider}_account", account)
        // Answers the activity StartActivity started for a result with RESULT_OK and an empty
        // intent. The answer carries no data, so what follows depends on the property set above.
        shadowOf(start).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()) }
    }

    private fun users() = server.data.getAsJsonArray("users").map { it.asJsonObject }

    @Test
    fun logsInStoresTheUserAndRegistersThePushToken() {
        // The push token is set before log-in so it is present when the app registers it.
        System.setProperty("onkormanyzatom.messaging_token", "push-anna")
        logIn("anna@example.hu", "")
        // A blank password is caught before any server call and reported as empty fields.
        assertEquals(start.getString(R.string.login_empty_fields), dialogMessage())
        logIn("anna@example.hu", "rossz")
        assertEquals(start.getString(R.string.login_error_invalid_creds), dialogMessage())
        // Neither failed attempt stores a user.
        assertFalse(UserDBHelper.hasUserData)

        logIn("anna@example.hu", "titok123")
        val main = dashboard()
        // The seeded user is the first entry of the server's users array, and its token must match
        // the one stored locally.
        val anna = users().first()
        assertEquals(anna["token"].asString, UserDBHelper.token)
        assertEquals("Kovács Anna", UserDBHelper.getUserData().name)
        // The test opens a module that needs sign-in, then polls until the server's user record
        // holds the push token, since it is sent in the background.
        main.on<DashboardFragment>().openModule(MenuModule.NOTIFICATIONS)
        main.on<NotificationsFragment>()
        waitUntil { anna["pushToken"]?.asString == "push-anna" }
    }

    @Test
    fun registersInTwoPagesThenLogsInAndMustAcceptTheStatements() {
        System.setProperty("onkormanyzatom.messaging_token", "push-bela")
        on<LoginFragment>().binding.register.performClick()
        // A local function, so the same two pages can be filled twice with different e-mails.
        fun register(email: String) {
            on<RegistrationPage1Fragment>().binding.run {
                name.setText("Szabó Béla")
                this.email.setText(email)
                password.setText("jelszo1")
                next.performClick()
            }
            on<RegistrationPage2Fragment>().binding.run {
                birthDate.setText("1985-01-02")
                register.performClick()
            }
        }
        // This e-mail differs only in letter case from a seeded user's, and the server still
        // rejects it as taken.
        register("Anna@example.hu")
        assertEquals("Ezzel az e-mail-címmel már regisztráltak.", dialogMessage())
        // Back returns to page 1 for the second attempt.
        start.onBackPressed()
        register("bela@example.hu")
        assertEquals(start.getString(R.string.registration_done), dialogMessage())
        // The new user is appended last, and its birth date is stored as entered.
        assertEquals("1985-01-02", users().last()["user"].asJsonObject["birthDate"].asString)

        logIn("bela@example.hu", "jelszo1")
        val accept = on<AcceptStatementsFragment>().binding
        // Registering without ticking the checkbox must be refused with
        // accept_statements_required.
        accept.register.performClick()
        assertEquals(start.getString(R.string.accept_statements_required), dialogMessage())
        val links = accept.acceptTv.text as Spanned
        // The first clickable span in the acceptance text opens the statement detail screen.
        links.getSpans(0, links.length, ClickableSpan::class.java).first().onClick(accept.acceptTv)
        val terms = on<StatementDetailFragment>().binding.text
        // Polls because the statement text arrives asynchronously.
        waitUntil { terms.text.startsWith(start.getString(R.string.statement_detail_terms_title)) }
        start.onBackPressed()
        // Nothing is stored until the statements are accepted.
        assertFalse(UserDBHelper.hasUserData)

        on<AcceptStatementsFragment>().binding.run {
            acceptCb.performClick()
            register.performClick()
        }
        dashboard()
        assertEquals("bela@example.hu", UserDBHelper.getUserData().email)
        // The server's eula object gains a key for the accepting user.
        assertTrue(server.data.getAsJsonObject("eula").has("bela@example.hu"))
        // A signed-in call of the new user, listed after one without a token.
        waitUntil { users().last()["pushToken"]?.asString == "push-bela" }
    }

    @Test
    fun forgottenPasswordAsksTheServer() {
        // The send helper below fills and submits the forgotten-password form.
        on<LoginFragment>().binding.forgotPassword.performClick()
        fun send(email: String) = on<ForgotPasswordFragment>().binding.run {
            this.email.setText(email)
            send.performClick()
        }
        send("senki@example.hu")
        // An e-mail with no user gets the server's own message.
        assertEquals("Nincs felhasználó ezzel az e-mail-címmel.", dialogMessage())
        send("anna@example.hu")
        assertEquals(start.getString(R.string.forgot_password_sent), dialogMessage())
        // After a successful request the flow returns to the log-in screen.
        on<LoginFragment>()
        // The request is recorded in the server's passwordResets array.
        assertEquals("anna@example.hu", server.data.getAsJsonArray("passwordResets")[0].asString)
    }

    @Test
    fun signsInWithFacebookAndGoogleOrTellsWhyNot() {
        val login = on<LoginFragment>().binding
        // Three Facebook failures in turn: no account gives login_cancelled, an empty e-mail gives
        // login_missing_email, and an unknown token gives login_error_invalid_creds.
        mapOf(null to R.string.login_cancelled, "|fb-token-anna" to R.string.login_missing_email,
            "anna@example.hu|hamis" to R.string.login_error_invalid_creds).forEach { (account, message) ->
            login.facebook.performClick()
            answerSignIn("facebook", account)
            assertEquals(start.getString(message), dialogMessage())
        }
        login.google.performClick()
        answerSignIn("google", null)
        assertEquals(start.getString(R.string.login_cancelled), dialogMessage())

        login.google.performClick()
        // A Google account the server has not seen creates a user and leads to statement
        // acceptance.
        answerSignIn("google", "bela@example.hu|google-id-bela")
        on<AcceptStatementsFragment>()
        assertEquals("bela@example.hu", users().last()["email"].asString)
        // Leaving without accepting goes back to the log-in screen.
        start.onBackPressed()

        on<LoginFragment>().binding.facebook.performClick()
        // A Facebook account that already exists goes straight to the dashboard.
        answerSignIn("facebook", "anna@example.hu|fb-token-anna")
        dashboard()
        assertEquals("anna@example.hu", UserDBHelper.getUserData().email)
    }

    @Test
    fun withoutSignInAModuleThatNeedsItAsksForIt() {
        // Skipping opens the dashboard with no signed-in user.
        on<LoginFragment>().binding.skip.performClick()
        val main = dashboard()
        val dashboard = main.currentFragment as DashboardFragment
        // With no user, the dashboard shows no extra icon.
        assertNull(dashboard.getExtraIcon())
        dashboard.openModule(MenuModule.NOTIFICATIONS)
        // Confirming the prompt makes MainActivity finish and start StartActivity, which must show
        // the log-in screen.
        dialogMessage(DialogInterface.BUTTON_POSITIVE)
        waitUntil { main.isFinishing }
        Robolectric.buildActivity(StartActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().on<LoginFragment>()
    }
}
