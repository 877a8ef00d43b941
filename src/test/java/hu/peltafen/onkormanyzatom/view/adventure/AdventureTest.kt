/*
 * Walks the city adventure screens end to end: the tutorial and the list from the dashboard, an
 * adventure's points as a list and a map, a point's tasks and quiz, the QR scanner screen, and
 * recreation. Robolectric records started activities without launching them, so follow builds each
 * one from its intent, and receive hands the finished screen's result back to the screen that
 * started it. Camera input is a QR image written to a temporary file and named by a system
 * property that is cleared after each test. Dialogs, toasts and the map are read through shadows,
 * and waitUntil polls every condition that settles after background work.
 */
package hu.peltafen.onkormanyzatom.view.adventure

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointQuizBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemPointBinding
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.signIn
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailActivity
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailFragment
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventurePointsFragment
import hu.peltafen.onkormanyzatom.view.adventure.adventure_info.AdventuresInfoFragment
import hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointDetailActivity
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointDetailFragment
import hu.peltafen.onkormanyzatom.view.adventure.point_detail.PointQuizFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.qr_scanning.QRScanningActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class AdventureTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun putTheCameraAway() {
        System.clearProperty("onkormanyzatom.camera_image")
    }

    /**
     * The image address the detail and point screens are expected to pass on when their header
     * image is tapped.
     */
    private val park = "android.resource://hu.peltafen.onkormanyzatom/drawable/adventure_park"

    /**
     * Waits until the row has a holder, since rows exist only after the list has laid them out.
     */
    private fun RecyclerView.row(position: Int): View {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * True when any descendant's text contains the given text, ignoring case, as findViewsWithText
     * matches.
     */
    private fun View.shows(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /** Builds the activity this one started, as Android would; gives the intent with it. */
    private fun <T : Activity> Activity.follow(type: Class<T>): Pair<Intent, T> {
        // nextStartedActivity takes the recorded intent off the queue, so each start can be
        // followed once; the class check stops the test at the wrong screen.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return intent to Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands the result of the finished activity back to this one, which started it with intent. */
    private fun Activity.receive(intent: Intent, from: Activity) {
        // Waits for the started screen to finish, so that its result code and intent are final
        // before they are passed on.
        waitUntil { from.isFinishing }
        shadowOf(this).receiveResult(intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens a point screen directly by adventure and point id, with no adventure screen to receive
     * its result.
     */
    private fun openPoint(adventureId: Long, pointId: Long): PointDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PointDetailActivity::class.java)
            .putExtra("adventure", adventureId).putExtra("adventure_point", pointId)
        return Robolectric.buildActivity(PointDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Answers are found by view id inside the pager's pages, which are built later, hence the
     * wait.
     */
    private fun FragmentAdventurePointQuizBinding.tick(answerId: Int) {
        waitUntil { viewPager.findViewById<View>(answerId) != null }
        viewPager.findViewById<View>(answerId).performClick()
    }

    /** Presses a button of the dialog on top; gives its message. */
    private fun pressInDialog(button: Int = DialogInterface.BUTTON_POSITIVE): String {
        // Only the dialog shown last is used; its message is read before the button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(button).performClick()
        // Waits for the dismissal, so the next step sees the screen behind the dialog.
        waitUntil { !dialog.isShowing }
        return message
    }

    /**
     * Each call writes a new file and repoints the property, so the next scan sees the latest
     * code.
     */
    private fun cameraSees(text: String) {
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (code[x, y]) 0 else 0xffffff)
        val file = folder.newFile().also { ImageIO.write(image, "png", it) }
        System.setProperty("onkormanyzatom.camera_image", file.path)
    }

    @Test
    fun theTutorialShowsOnceAndTheListOpensTheTappedAdventure() {
        signIn()
        val main = launchApp()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.CITY_ADVENTURER)
        waitUntil { main.currentFragment is AdventuresInfoFragment }
        (main.currentFragment as AdventuresInfoFragment).binding.startHu.performClick()
        waitUntil { main.currentFragment is AdventuresFragment }
        main.onBackPressed()
        waitUntil { main.currentFragment is DashboardFragment }
        (main.currentFragment as DashboardFragment).openModule(MenuModule.CITY_ADVENTURER)
        waitUntil { main.currentFragment is AdventuresFragment }
        // The extra toolbar button reopens the tutorial on demand, and back returns to the list.
        main.binding.toolbarExtra.performClick()
        waitUntil { main.currentFragment is AdventuresInfoFragment }
        main.onBackPressed()
        waitUntil { main.currentFragment is AdventuresFragment }

        // The list is the RecyclerView child of the swipe refresh layout.
        val list = (main.currentFragment as AdventuresFragment).binding.swipeRefresh.children.filterIsInstance<RecyclerView>().first()
        // Two adventures are expected: row 0 names the first, and tapping row 1 opens the second.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertTrue(list.row(0).shows("Pesterzsébet parkjai"))
        list.row(1).performClick()
        // The detail screen is built from the recorded intent, so its binding holds the tapped
        // adventure.
        val (_, detail) = main.follow(AdventureDetailActivity::class.java)
        assertEquals("Duna-parti kaland", detail.binding.adventure!!.name)
    }

    @Test
    fun pointsShowInTheListAndOnTheMapAndASolvedPointIsMarkedInBoth() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AdventureDetailActivity::class.java).putExtra("adventure_id", 1L)
        val detail = Robolectric.buildActivity(AdventureDetailActivity::class.java, intent).setup().get()
        detail.binding.imageContainer.performClick()
        // Tapping the header starts an image screen for the park picture.
        assertEquals(park, shadowOf(detail).nextStartedActivity.getStringExtra("image_url"))
        val page = (detail.currentFragment as AdventureDetailFragment).binding
        assertEquals(detail.getString(R.string.adventure_explore_points), page.explorePoints.text)
        page.explorePoints.performClick()
        waitUntil { detail.currentFragment is AdventurePointsFragment }
        val points = (detail.currentFragment as AdventurePointsFragment).binding
        fun name(position: Int) = points.recyclerView.row(position).findViewById<TextView>(R.id.point_name).text
        // The three points are expected in this order; the last one is later solved and checked
        // again as row 2.
        assertEquals(listOf("Kossuth Lajos tér", "Csili park", "Gubacsi-híd"), (0..2).map { name(it).toString() })
        // The switch is as large as its two buttons, at the bottom of the page.
        assertEquals(points.switchList.height, points.switchContainer.height)
        // The container's bottom plus its bottom margin equals the root height, so it rests on the
        // page's lower edge.
        assertEquals(points.root.height, points.switchContainer.bottom + (points.switchContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        points.switchMap.performClick()
        // Child 1 of the switcher is the map.
        assertEquals(1, points.viewSwitcher.displayedChild)
        // Marker title (null for a cluster) to the drawable its icon was drawn from.
        fun markers() = points.map.children.filterIsInstance<ImageView>().associate { marker ->
            marker.contentDescription?.toString() to
                shadowOf((marker.drawable as BitmapDrawable).bitmap).description.substringAfterLast("drawable/")
        }
        // Before anything is solved, both the cluster and the separate Gubacsi-híd marker use
        // inactive drawables.
        assertEquals(mapOf(null to "gradient_inactive_circle", "Gubacsi-híd" to "ic_marker_inactive"), markers())
        // The dashed path joins the points; the bundled GPX track is drawn solid beside it.
        var lines: List<PolylineOptions> = emptyList()
        points.map.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap?) {
                // The polylines are read by reflection from a private GoogleMap field, since the
                // test needs their options.
                lines = (GoogleMap::class.java.getDeclaredField("polylines").apply { isAccessible = true }.get(map) as List<*>).map { (it as Polyline).options }
            }
        })
        waitUntil { lines.isNotEmpty() }
        // The first line has a pattern, which makes it dashed; the second has none, which makes it
        // solid.
        assertEquals(listOf(true, false), lines.map { it.pattern != null })
        // The solid track is expected to run through these three bundled coordinates.
        assertEquals(listOf(LatLng(47.4326, 19.1112), LatLng(47.4352, 19.1141), LatLng(47.4345, 19.095)), lines[1].points)

        // The info window stays open after the camera settles on the tapped marker.
        points.map.children.first { it.contentDescription == "Gubacsi-híd" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the idle, the info window is the map's last child; tapping it opens the point.
        points.map.children.last().performClick()
        val (request, point) = detail.follow(PointDetailActivity::class.java)
        // 13 is the id of the tapped Gubacsi-híd point.
        assertEquals(13L, point.intent.getLongExtra("adventure_point", 0))
        val tasks = (point.currentFragment as PointDetailFragment).binding
        // The quiz stays locked until the task is done; tapping this task starts no activity yet
        // unlocks the quiz.
        assertFalse(tasks.fillQuiz.isEnabled)
        tasks.tasks.row(0).performClick()
        assertNull(shadowOf(point).nextStartedActivity)
        assertTrue(tasks.fillQuiz.isEnabled)
        tasks.fillQuiz.performClick()
        waitUntil { point.currentFragment is PointQuizFragment }
        val quiz = (point.currentFragment as PointQuizFragment).binding
        // Answer 1320 is the correct one, since the dialog that follows counts the points still
        // left.
        quiz.tick(1320)
        quiz.next.performClick()
        // Solving this point leaves 2 of the adventure's points unsolved.
        assertEquals("Még 2 állomás van hátra.", pressInDialog())
        // Only once the point's result reaches the detail screen do the marker and the list
        // change.
        detail.receive(request, point)

        // The solved point's marker turns active while the cluster stays inactive.
        assertEquals(mapOf(null to "gradient_inactive_circle", "Gubacsi-híd" to "ic_marker"), markers())
        points.switchList.performClick()
        // The point bound to row 2 must now be marked as completed.
        assertTrue(DataBindingUtil.getBinding<ListItemPointBinding>(points.recyclerView.row(2))!!.point!!.completed)
    }

    @Test
    fun aRecreatedAdventureKeepsOneDetailPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AdventureDetailActivity::class.java).putExtra("adventure_id", 1L)
        // recreate rebuilds the activity from saved state; a fragment restored by the manager must
        // not be added a second time.
        val controller = Robolectric.buildActivity(AdventureDetailActivity::class.java, intent).setup().recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is AdventureDetailFragment })
    }

    @Test
    fun theScannerAsksOnceAfterARefusalAndStopsItsPulseWhenClosed() {
        // Animation frames come as the clock goes on.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(QRScanningActivity::class.java).setup()
        val scanner = controller.get()
        // A true rationale makes the screen treat the camera as refused once before.
        shadowOf(scanner.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        waitUntil { shadowOf(scanner).lastRequestedPermission != null }
        // As on a device, the screen pauses while the system asks, and resumes with the answer.
        controller.pause()
        shadowOf(scanner).lastRequestedPermission.let {
            // The camera request is answered with a denial while the screen is paused.
            scanner.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        controller.resume()
        waitUntil { ShadowDialog.getShownDialogs().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Even after 300 ms more, exactly one dialog must be shown, so resuming does not ask a
        // second time.
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        controller.pause().stop().destroy()
        // After destroy, 30 frames of 16 ms must leave the alpha as it was, proving the pulse
        // animation has stopped.
        val alpha = scanner.binding.readImage.alpha
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertEquals(alpha, scanner.binding.readImage.alpha)
    }

    @Test
    fun tasksOpenTheirResourceAndAQrTaskIsDoneOnlyWithTheRightCode() {
        val point = openPoint(1, 11)
        point.binding.imageContainer.performClick()
        assertEquals(park, shadowOf(point).nextStartedActivity.getStringExtra("image_url"))
        val page = (point.currentFragment as PointDetailFragment).binding
        page.tasks.row(0).performClick()
        val link = shadowOf(point).nextStartedActivity
        // The first task opens its web address with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW to "https://www.pesterzsebet.hu", link.action to link.dataString)
        page.tasks.row(1).performClick()
        // The second task opens a document address.
        assertEquals("https://www.pesterzsebet.hu/tortenet.pdf", shadowOf(point).nextStartedActivity.dataString)
        // The scanner screen needs camera permission before the QR task is tried.
        shadowOf(point.application).grantPermissions(Manifest.permission.CAMERA)

        // The wrong code "masik" must leave the task open and the quiz locked; "kaland" then
        // completes it.
        for ((code, done) in listOf("masik" to false, "kaland" to true)) {
            assertFalse(page.fillQuiz.isEnabled)
            cameraSees(code)
            page.tasks.row(2).performClick()
            val (request, scanner) = point.follow(QRScanningActivity::class.java)
            // The scanner screen shows the text of the task it was opened for.
            assertEquals(page.point!!.tasks!![2].task, scanner.binding.message.text.toString())
            // The scanner's result goes back to the point screen, which decides whether the task
            // is done.
            point.receive(request, scanner)
            assertEquals(done, page.point!!.tasks!![2].completed)
        }
        // With the QR task done, after tasks 0 and 1 were opened earlier, the quiz unlocks.
        assertTrue(page.fillQuiz.isEnabled)
        page.tasks.row(2).performClick()
        // A finished task is not started again; a toast says it is already completed.
        assertEquals(point.getString(R.string.adventure_point_task_already_completed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongAnswerKeepsThePointOpenAndLeavingTheQuizAsksFirst() {
        val point = openPoint(1, 12)
        val page = (point.currentFragment as PointDetailFragment).binding
        val opened = (0..2).map {
            page.tasks.row(it).performClick()
            // Each task's intent ends in a file name or a video id, which identifies the opened
            // resource.
            shadowOf(point).nextStartedActivity.data!!.lastPathSegment
        }
        assertEquals(listOf("csili.mp4", "UbGUK_e_5QA", "csili.mp3"), opened)
        page.fillQuiz.performClick()
        waitUntil { point.currentFragment is PointQuizFragment }
        val quiz = (point.currentFragment as PointQuizFragment).binding

        // Ticking 1241 alone is wrong: a failure dialog appears and the pager stays on question 0.
        quiz.tick(1241)
        quiz.next.performClick()
        assertEquals(point.getString(R.string.adventure_quiz_failure_message), pressInDialog())
        assertEquals(0, quiz.viewPager.currentItem)
        // After ticking 1241 again and then 1240, the answer passes and the pager moves on to
        // question 1.
        quiz.tick(1241)
        quiz.tick(1240)
        quiz.next.performClick()
        waitUntil { quiz.viewPager.currentItem == 1 }
        quiz.tick(1251)
        quiz.next.performClick()
        // A wrong answer on the last question shows a dialog but keeps the point screen open.
        pressInDialog()
        assertFalse(point.isFinishing)

        point.onBackPressed()
        // Back asks first; the positive button keeps the quiz showing.
        pressInDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(point.currentFragment is PointQuizFragment)
        point.onBackPressed()
        // The negative button leaves the quiz for the task page without setting a success result.
        pressInDialog(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { point.currentFragment is PointDetailFragment }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(point).resultCode)
        // Coming back to the task page must leave one decoration on the list, not one more each
        // time the view is built.
        assertEquals(1, page.tasks.itemDecorationCount)

        // A point without tasks can go to its quiz at once.
        assertTrue((openPoint(2, 21).currentFragment as PointDetailFragment).binding.fillQuiz.isEnabled)
    }
}
