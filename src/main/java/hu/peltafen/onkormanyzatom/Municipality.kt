/*
 * Application subclass that prepares shared services when the process starts: the database,
 * notification channels, the network executor, a Picasso image loader and Crashlytics keys, in
 * that order. Picasso is built on Executor.client, which is read after Executor.setup has run.
 */
package hu.peltafen.onkormanyzatom

import android.app.Application
import android.content.Context
import android.os.Build

import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import hu.peltafen.onkormanyzatom.data.database.Database
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.data.service.Executor

open class Municipality : Application() {

    override fun onCreate() {
        super.onCreate()

        initDb()
        createNotificationChannels()
        setupNetworkExecutor()
        setupPicasso()
        setupCrashlytics()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // This runs before onCreate, so installed split modules are usable from the start.
        SplitCompat.install(this)
    }

    private fun initDb() {
        Database.initDatabase(this)
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MessagingManager.createNotificationChannels(this)
        }
    }

    private fun setupNetworkExecutor() {
        Executor.setup(this)
    }

    private fun setupPicasso() {
        // Registers the process-wide Picasso, which downloads through the shared OkHttp client,
        // with logging and indicators off.
        Picasso.setSingletonInstance(Picasso.Builder(this)
            .downloader(OkHttp3Downloader(Executor.client))
            .loggingEnabled(false)
            .indicatorsEnabled(false)
            .build())
    }

    private fun setupCrashlytics() {
        // Tags crash reports with BuildConfig.ws_version and the debug flag.
        FirebaseCrashlytics.getInstance().setCustomKey("ws_version", BuildConfig.ws_version)
        FirebaseCrashlytics.getInstance().setCustomKey("debug", BuildConfig.DEBUG)
    }

}
