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
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage1Binding
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage2Fragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens the sign-in screen the way the dashboard sends a signed-out user to it. */
fun openSignIn(): StartActivity =
    Robolectric.buildActivity(StartActivity::class.java, Intent().putExtra(StartActivity.SKIP_SPLASH, true)).setup().get()
        .also { start -> waitUntil { start.currentFragment is LoginFragment } }

/** Waits for a dialog, closes it and gives its message. */
fun dialogMessage(button: Int? = null): String {
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        .also { button?.let { dialog.getButton(it).performClick() } ?: dialog.dismiss() }
}

/** Follows the dashboard the sign-in screens opened as they finished. */
fun Activity.dashboard(): MainActivity {
    waitUntil { isFinishing }
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
        .also { main -> waitUntil { main.currentFragment is DashboardFragment } }
}

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun forgetTheAccounts() = listOf("facebook_account", "google_account", "messaging_token").forEach { System.clearProperty("onkormanyzatom.$it") }

    private inline fun <reified F> StartActivity.on(): F {
        waitUntil { currentFragment is F }
        return currentFragment as F
    }

    private fun StartActivity.logIn(email: String, password: String) = on<LoginFragment>().binding.run {
        this.email.setText(email)
        this.password.setText(password)
        login.performClick()
    }

    /** The stand-in's log-in screen (Facebook's or Google's) answers. */
    private fun StartActivity.answerSignIn(account: String?, setting: String) {
        if (account == null) System.clearProperty("onkormanyzatom.$setting") else System.setProperty("onkormanyzatom.$setting", account)
        shadowOf(this).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()) }
    }

    private fun users() = server.data.getAsJsonArray("users").map { it.asJsonObject }

    @Test
    fun logsInStoresTheUserAndRegistersThePushToken() {
        System.setProperty("onkormanyzatom.messaging_token", "push-anna")
        val start = openSignIn()
        start.logIn("anna@example.hu", "")
        assertEquals(start.getString(R.string.login_empty_fields), dialogMessage())
        start.logIn("anna@example.hu", "rossz")
        assertEquals(start.getString(R.string.login_error_invalid_creds), dialogMessage())
        assertFalse(UserDBHelper.hasUserData)

        start.logIn("anna@example.hu", "titok123")
        val main = start.dashboard()
        val anna = users().first()
        assertEquals(anna["token"].asString, UserDBHelper.token)
        assertEquals("Kovács Anna", UserDBHelper.getUserData().name)
        assertNotNull((main.currentFragment as DashboardFragment).getExtraIcon())
        waitUntil { anna["pushToken"]?.asString == "push-anna" }
    }

    @Test
    fun registersInTwoPagesThenLogsInAndMustAcceptTheStatements() {
        val start = openSignIn()
        start.on<LoginFragment>().binding.register.performClick()
        fun FragmentRegistrationPage1Binding.fill(email: String) {
            name.setText("Szabó Béla")
            this.email.setText(email)
            password.setText("jelszo1")
            next.performClick()
        }
        start.on<RegistrationPage1Fragment>().binding.fill("Anna@example.hu")
        start.on<RegistrationPage2Fragment>().binding.register.performClick()
        assertEquals("Ezzel az e-mail-címmel már regisztráltak.", dialogMessage())
        start.onBackPressed()
        start.on<RegistrationPage1Fragment>().binding.fill("bela@example.hu")
        start.on<RegistrationPage2Fragment>().binding.run {
            birthDate.setText("1985-01-02")
            register.performClick()
        }
        assertEquals(start.getString(R.string.registration_done), dialogMessage())
        assertEquals("1985-01-02", users().last()["user"].asJsonObject["birthDate"].asString)

        start.logIn("bela@example.hu", "jelszo1")
        val accept = start.on<AcceptStatementsFragment>()
        accept.binding.register.performClick()
        assertEquals(start.getString(R.string.accept_statements_required), dialogMessage())
        val terms = accept.binding.acceptTv.text as Spanned
        terms.getSpans(0, terms.length, ClickableSpan::class.java).first().onClick(accept.binding.acceptTv)
        val statement = start.on<StatementDetailFragment>()
        waitUntil { statement.binding.text.text.startsWith(start.getString(R.string.statement_detail_terms_title)) }
        start.onBackPressed()
        assertFalse(UserDBHelper.hasUserData)

        start.on<AcceptStatementsFragment>().binding.run {
            acceptCb.performClick()
            register.performClick()
        }
        start.dashboard()
        assertEquals("bela@example.hu", UserDBHelper.getUserData().email)
        assertTrue(server.data.getAsJsonObject("eula").has("bela@example.hu"))
    }

    @Test
    fun forgottenPasswordAsksTheServer() {
        val start = openSignIn()
        start.on<LoginFragment>().binding.forgotPassword.performClick()
        fun send(email: String) = start.on<ForgotPasswordFragment>().binding.run {
            this.email.setText(email)
            send.performClick()
        }
        send("senki@example.hu")
        assertEquals("Nincs felhasználó ezzel az e-mail-címmel.", dialogMessage())
        send("anna@example.hu")
        assertEquals(start.getString(R.string.forgot_password_sent), dialogMessage())
        start.on<LoginFragment>()
        assertEquals("anna@example.hu", server.data.getAsJsonArray("passwordResets")[0].asString)
    }

    @Test
    fun signsInWithFacebookAndGoogleOrTellsWhyNot() {
        val start = openSignIn()
        val login = start.on<LoginFragment>().binding
        listOf(null to R.string.login_cancelled, "|fb-token-anna" to R.string.login_missing_email,
            "anna@example.hu|hamis" to R.string.login_error_invalid_creds).forEach { (account, message) ->
            login.facebook.performClick()
            start.answerSignIn(account, "facebook_account")
            assertEquals(start.getString(message), dialogMessage())
        }
        login.google.performClick()
        start.answerSignIn(null, "google_account")
        assertEquals(start.getString(R.string.login_cancelled), dialogMessage())

        login.google.performClick()
        start.answerSignIn("bela@example.hu|google-id-bela", "google_account")
        start.on<AcceptStatementsFragment>()
        assertEquals("bela@example.hu", users().last()["email"].asString)
        start.onBackPressed()

        start.on<LoginFragment>().binding.facebook.performClick()
        start.answerSignIn("anna@example.hu|fb-token-anna", "facebook_account")
        start.dashboard()
        assertEquals("anna@example.hu", UserDBHelper.getUserData().email)
    }

    @Test
    fun withoutSignInAModuleThatNeedsItAsksForIt() {
        val start = openSignIn()
        start.on<LoginFragment>().binding.skip.performClick()
        val main = start.dashboard()
        val dashboard = main.currentFragment as DashboardFragment
        assertNull(dashboard.getExtraIcon())
        dashboard.openModule(MenuModule.NOTIFICATIONS)
        dialogMessage(DialogInterface.BUTTON_POSITIVE)
        waitUntil { main.isFinishing }
        val signIn = Robolectric.buildActivity(StartActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { signIn.currentFragment is LoginFragment }
    }
}
