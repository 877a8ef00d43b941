package hu.peltafen.onkormanyzatom

import android.os.Looper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.User
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, a frame at a time, until the condition holds; calls to the stand-in server
 * answer on other threads meanwhile.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out" }
        Thread.sleep(10)
    }
}

/**
 * Starts the app from its launcher as Android does: the launcher activity, then the activity it
 * starts, until the dashboard is on top.
 */
fun launchApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val start = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<android.app.Activity>, launcher).setup().get()
    val next = shadowOf(start).nextStartedActivity
    val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    waitUntil { main.currentFragment is hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment }
    return main
}

/**
 * Signs the seed's user in without the sign-in screens: the server and the user table get the same
 * token.
 */
fun signIn(email: String = "anna@example.hu"): User {
    val entry = TestMunicipality.server.data.getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == email }
    entry.addProperty("token", "token-$email")
    val user = Executor.gson.fromJson(entry["user"], User::class.java)
    UserDBHelper.saveUser("token-$email", user)
    return user
}
