/*
 * Checks the QR explorer screen: reading card codes, a server error, the pulsing image and the
 * camera permission flow. The camera image is given as a generated QR PNG whose path is set in a
 * system property, and setting it again changes what the camera sees. The property is cleared
 * after each test. The camera permission is granted or left ungranted before launch. Lifecycle
 * changes are made by capping the fragment's max state, which pauses and resumes it as a device
 * would. Dialogs are read through ShadowDialog by their message text.
 */
package hu.peltafen.onkormanyzatom.view.explorer

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.view.city_card_detail.CityCardDetailActivity
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ExplorerFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun putTheCameraAway() {
        // Clears the camera image so no later test starts with a code in view.
        System.clearProperty("onkormanyzatom.camera_image")
    }

    /** The camera sees a QR code holding [text]. */
    private fun showCamera(text: String) {
        // Encodes the text as a 240 by 240 bit matrix; set modules become black pixels and the
        // rest white.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (code[x, y]) 0 else 0xffffff)
        val file = folder.newFile().also { ImageIO.write(image, "png", it) }
        // The tests expect the explorer's camera to show the image at this path.
        System.setProperty("onkormanyzatom.camera_image", file.path)
    }

    private fun openExplorer(granted: Boolean): MainActivity {
        // The permission is granted before launch, so the explorer opens with the camera allowed.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.EXPLORER)
        waitUntil { (main.currentFragment as? ExplorerFragment)?.isResumed == true }
        return main
    }

    private fun MainActivity.explorer() = currentFragment as ExplorerFragment

    /**
     * STARTED pauses the fragment and RESUMED resumes it; commitNow applies the change at once.
     */
    private fun ExplorerFragment.setMaxLifecycle(state: Lifecycle.State) =
        parentFragmentManager.beginTransaction().setMaxLifecycle(this, state).commitNow()

    /**
     * Polls waitUntil until the wall clock passes the end, for work that is timed by real time.
     */
    private fun pause(millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitUntil { System.currentTimeMillis() > end }
    }

    /**
     * Null when no dialog has been shown.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun aQrCodeOfACardOpensItAndOtherTextIsIgnored() {
        // Text that is not a card code starts nothing, and scanning goes on after a second.
        showCamera("https://example.hu")
        val main = openExplorer(true)
        pause(1_000)
        assertNull(shadowOf(main).peekNextStartedActivity())
        assertTrue(main.explorer().scanRunning)

        // Changing the image mid-scan makes the camera see code 103, which opens that card's
        // detail; the explorer then gives way to the dashboard.
        showCamera("103")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CityCardDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("Sportcsarnok", intent.getParcelableExtra<CityCard>(CityCardDetailActivity.CITY_CARD)!!.getTitle())
        waitUntil { main.currentFragment is DashboardFragment }
    }

    @Test
    fun aCodeOfNoCardShowsTheServersError() {
        showCamera("999")
        val main = openExplorer(true)
        // A code with no card shows the error_code_32004 message and starts no activity.
        waitUntil { dialogMessage() == main.getString(R.string.error_code_32004) }
        assertNull(shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun theImagePulsesOnlyWhileTheScreenIsResumed() {
        val main = openExplorer(true)
        val image = main.explorer().binding.readImage
        val looper = shadowOf(Looper.getMainLooper())
        // Animation frames come as the clock goes on.
        ShadowChoreographer.setPaused(true)
        main.explorer().setMaxLifecycle(Lifecycle.State.STARTED)
        // A pause followed by a resume starts the pulse; 30 frames of 16 ms advance the clock by
        // 480 ms, enough to lower the alpha.
        main.explorer().setMaxLifecycle(Lifecycle.State.RESUMED)
        repeat(30) { looper.idleFor(Duration.ofMillis(16)) }
        assertTrue(image.alpha < 1f)
        // Once paused, the alpha stays where it was over another 480 ms.
        main.explorer().setMaxLifecycle(Lifecycle.State.STARTED)
        val alpha = image.alpha
        repeat(30) { looper.idleFor(Duration.ofMillis(16)) }
        assertEquals(alpha, image.alpha, 0f)
    }

    @Test
    fun aRefusedCameraFirstExplainsThenOffersTheSettings() {
        val main = openExplorer(false)
        val packages = shadowOf(main.packageManager)
        var answered: ShadowActivity.PermissionsRequest? = null
        // Answers the next new permission request with a denial and checks that exactly one new
        // dialog follows; comparing by identity with the last answered request keeps an old
        // request from counting twice.
        fun refuse() {
            waitUntil { shadowOf(main).lastRequestedPermission.let { it != null && it !== answered } }
            // The number of dialogs already shown, so that only the dialog caused by this denial
            // is counted.
            val shown = ShadowDialog.getShownDialogs().size
            // As on a device, the screen pauses while the system asks, and resumes with the answer.
            main.explorer().setMaxLifecycle(Lifecycle.State.STARTED)
            answered = shadowOf(main).lastRequestedPermission.also {
                // The system ends the request as it answers; the next one is then asked anew.
                ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false)
                main.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            }
            main.explorer().setMaxLifecycle(Lifecycle.State.RESUMED)
            waitUntil { ShadowDialog.getShownDialogs().size > shown }
            // The short real-time wait lets any second dialog appear, so the count check below can
            // catch it.
            pause(300)
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        }
        // With a rationale due, the first denial shows the explanation dialog.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        refuse()
        waitUntil { dialogMessage() == main.getString(R.string.explorer_camera_rationale) }
        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        // The rationale flag is turned off before the dialog's positive button asks again, so the
        // next denial counts as permanent.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The second denial offers the settings, with the same message and a cancel button.
        refuse()
        waitUntil { ShadowDialog.getLatestDialog() !== rationale }
        val settings = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.explorer_camera_rationale), dialogMessage())
        assertEquals(main.getString(R.string.dialog_cancel), settings.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // Drains the intents already started, so the next one read is the settings intent.
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        // The settings intent opens this app's details page, addressed by its package URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:" + main.packageName, intent.dataString)
    }
}
