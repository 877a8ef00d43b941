/*
 * Exercises the settings area opened from the dashboard tile: the profile with logout, deletion
 * and editing, notification settings, the notification inbox, push handling, statements and system
 * settings. openSettings signs in unless told otherwise and then launches the app. The tests
 * navigate by clicking bindings and fetching the current fragment with on<T>(). Assertions cover
 * the screen, the local UserDBHelper store, DashboardPreferences and the stub server's users,
 * where anna() looks up the seed user. dialogMessage reads the current dialog's message and, when
 * given a button, presses that button.
 */
package hu.peltafen.onkormanyzatom.view.profile

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.push.MessagingService
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.signIn
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.edit_profile.EditProfileFragment
import hu.peltafen.onkormanyzatom.view.login.dialogMessage
import hu.peltafen.onkormanyzatom.view.login.on
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import hu.peltafen.onkormanyzatom.view.statements_settings.StatementsSettingsFragment
import hu.peltafen.onkormanyzatom.view.system_settings.SystemSettingsFragment
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** The dashboard's settings tile, with the seed's user signed in unless told otherwise. */
    private fun openSettings(signedIn: Boolean = true): MainActivity {
        // Signing in happens before launchApp, so the app starts already signed in.
        if (signedIn) signIn()
        return launchApp().apply { on<DashboardFragment>().openModule(MenuModule.SETTINGS) }
    }

    /**
     * Assumes SettingsFragment is current. It clicks the profile row and returns the
     * ProfileFragment binding.
     */
    private fun MainActivity.profile() = on<SettingsFragment>().binding.profile.performClick().let { on<ProfileFragment>().binding }

    /**
     * Returns null once the user is removed from the server, which the deletion test asserts.
     */
    private fun anna() = server.data.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["email"].asString == "anna@example.hu" }

    /**
     * The !! fails when the row is not laid out yet, so callers wait for the adapter position
     * first.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theProfileShowsTheUserAndLoggingOutForgetsThem() {
        val main = openSettings()
        val profile = main.profile()
        assertEquals("Kovács Anna", profile.name.text.toString())
        assertEquals("+36301234567", profile.phone.text.toString())
        assertEquals(main.getString(R.string.profile_title), main.binding.title)
        profile.logout.performClick()
        // Logging out clears the locally stored user.
        assertFalse(UserDBHelper.hasUserData)
        // The start screen is opened with SKIP_SPLASH set to true.
        assertTrue(shadowOf(main).nextStartedActivity.getBooleanExtra(StartActivity.SKIP_SPLASH, false))
    }

    @Test
    fun deletingTheProfileAsksFirstThenRemovesTheUserOnTheServer() {
        val profile = openSettings().profile()
        profile.delete.performClick()
        // The negative answer must leave the account in place; delete is then clicked again and
        // confirmed.
        dialogMessage(DialogInterface.BUTTON_NEGATIVE)
        profile.delete.performClick()
        dialogMessage(DialogInterface.BUTTON_POSITIVE)
        // Deletion completes asynchronously, so the test waits for the local data to go before
        // checking the server.
        waitUntil { !UserDBHelper.hasUserData }
        assertNull(anna())
    }

    @Test
    fun editingTheProfileAndThePasswordReachesTheServer() {
        val main = openSettings()
        main.profile().edit.performClick()
        val edit = main.on<EditProfileFragment>().binding
        edit.name.setText("Kovács Anna Mária")
        // An emptied phone field is saved as JSON null on the server.
        edit.phone.setText("")
        edit.save.performClick()
        assertEquals(main.getString(R.string.settings_saved), dialogMessage())
        val user = anna()!!["user"].asJsonObject
        assertEquals("Kovács Anna Mária", user["name"].asString)
        assertTrue(user["phoneNumber"].isJsonNull)
        // The locally stored user also gets the new name.
        assertEquals("Kovács Anna Mária", UserDBHelper.getUserData().name)

        edit.oldPassword.setText("rossz")
        edit.newPassword.setText("uj-jelszo")
        edit.changePassword.performClick()
        // A wrong current password is refused, and the dialog shows the server's error text.
        assertEquals("Hibás a jelenlegi jelszó.", dialogMessage())
        // The new password field keeps its earlier value, so only the current password is
        // corrected.
        edit.oldPassword.setText("titok123")
        edit.changePassword.performClick()
        assertEquals(main.getString(R.string.edit_profile_password_changed), dialogMessage())
        // The stub server keeps the password field exactly as it was sent.
        assertEquals("uj-jelszo", anna()!!["password"].asString)
    }

    @Test
    fun notificationSettingsAreSaved() {
        val main = openSettings()
        main.on<SettingsFragment>().binding.notificationSettings.performClick()
        val settings = main.on<NotificationSettingsFragment>().binding
        // Toggles the events switch, which both the server record and the local preferences then
        // show as off.
        settings.events.performClick()
        settings.save.performClick()
        assertEquals(main.getString(R.string.settings_saved), dialogMessage())
        assertFalse(anna()!!.getAsJsonObject("notifications")["events"].asBoolean)
        assertFalse(DashboardPreferences.getNotifications(main).events)
    }

    @Test
    fun theNotificationsListShowsDeletesOpensAndReloads() {
        signIn()
        // Type "Info" makes MainActivity open the notification list. The controller is kept so
        // newIntent can be delivered to the same activity later.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", "Info")).setup()
        val list = controller.get().on<NotificationsFragment>().binding.list
        // The seed has two notifications; the wait also requires row 0 to be laid out before it is
        // clicked.
        waitUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        list.row(0).performClick()
        // Opening a notification starts an activity that carries the notification's own type and
        // id.
        shadowOf(controller.get()).nextStartedActivity.run {
            assertEquals("News", getStringExtra("type"))
            assertEquals("1", getStringExtra("id"))
        }
        list.row(0).findViewById<android.view.View>(R.id.delete).performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        // Deleting removes the row from the list, while the server still holds both entries.
        assertEquals(2, server.data.getAsJsonArray("notifications").size())

        // A copy of the first entry is added, so the server now has three; after reloading, the
        // list shows two of them, so one entry stays left out.
        server.data.getAsJsonArray("notifications").add(server.data.getAsJsonArray("notifications")[0])
        // newIntent delivers the intent to the running activity, which then reloads the list.
        controller.newIntent(Intent().putExtra("type", "Info"))
        waitUntil { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun aPushMessageBecomesANotificationThatMainActivityRoutes() {
        signIn()
        val service = Robolectric.setupService(MessagingService::class.java)
        // A data-only message carrying type and title.
        service.onMessageReceived(RemoteMessage(bundleOf("type" to "Info", "title" to "Lomtalanítás")))
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Lomtalanítás", notification.extras.getString(Notification.EXTRA_TITLE))
        // Replays the notification's content intent into a fresh MainActivity, which must land on
        // the notification list.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get().on<NotificationsFragment>()

        service.onNewToken("push-uj")
        // The safe call covers the record before the new token is uploaded to the user's pushToken
        // field.
        waitUntil { anna()!!["pushToken"]?.asString == "push-uj" }
    }

    @Test
    fun eachStatementShowsItsTextAndTitleAndTheSystemSettingsKeepTheLook() {
        // Starts signed out; statements and system settings are reached without an account.
        val main = openSettings(signedIn = false)
        main.on<SettingsFragment>().binding.statements.performClick()
        // Maps each statement row to its title string. The detail text must start with that title,
        // and the toolbar must show it.
        mapOf(R.id.accessibility to R.string.statement_detail_accessibility_title, R.id.privacy to R.string.statement_detail_privacy_title,
            R.id.terms to R.string.statement_detail_terms_title, R.id.ecardpolicy to R.string.statement_detail_ecary_privacy_title).forEach { (entry, title) ->
            main.on<StatementsSettingsFragment>().binding.root.findViewById<android.view.View>(entry).performClick()
            val text = main.on<StatementDetailFragment>().binding.text
            waitUntil { text.text.startsWith(main.getString(title)) }
            assertEquals(main.getString(title), main.binding.title)
            // Back returns to the statement list for the next entry; the second back after the
            // loop returns to settings.
            main.onBackPressed()
        }
        main.onBackPressed()
        main.on<SettingsFragment>().binding.systemSettings.performClick()
        main.on<SystemSettingsFragment>().binding.premium.performClick()
        // The premium switch is stored in DashboardPreferences.
        assertEquals(true, DashboardPreferences.getIsPremiumEnabled(main))
    }
}
