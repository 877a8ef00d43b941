/*
 * Drives the problem-report screens end to end under Robolectric against the in-process stub
 * server, and checks both what the screens show and what lands in the server's JSON. openProblems
 * signs in, opens the problems tile and waits for list rows. openDetail builds the detail activity
 * from the intent that the list or a notification started, then waits for the problem to be bound.
 * The tests edit TestMunicipality.server.data in the middle of a run, for example by emptying the
 * addresses or nulling the phone number, to steer the app into the branches being checked.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.signIn
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemActivity
import hu.peltafen.onkormanyzatom.view.add_problem_camera.AddProblemCameraFragment
import hu.peltafen.onkormanyzatom.view.add_problem_description.AddProblemDescriptionFragment
import hu.peltafen.onkormanyzatom.view.choose_problem_category.ChooseProblemCategoryFragment
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.mark_problem.MarkProblemLocationFragment
import hu.peltafen.onkormanyzatom.view.near_problems.NearProblemsFragment
import hu.peltafen.onkormanyzatom.view.problem_detail.ProblemDetailActivity
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProblemsTest {

    /**
     * A getter, so every access reads TestMunicipality.server at that moment instead of capturing
     * one instance when the test object is built.
     */
    private val server get() = TestMunicipality.server
    /**
     * Re-read on every access, so once the app appends a report, problems.size and problems[3] see
     * it; each call returns a new mapped list, not a live view.
     */
    private val problems get() = server.data.getAsJsonArray("problems").map { it.asJsonObject }

    @After
    fun tearDown() {
        // Only the new-report test sets this camera image path; clearing it after every test keeps
        // later tests from capturing that file.
        System.clearProperty("onkormanyzatom.camera_image")
    }

    private fun openProblems(): Pair<MainActivity, ProblemsFragment> {
        val main = launchApp()
        signIn()
        (main.currentFragment as DashboardFragment).openModule(MenuModule.PROBLEMS)
        // The safe calls let the wait run before the fragment, binding or adapter exists: a null
        // chain becomes 0, and 0 > 0 is false, so it keeps waiting. A seed with no reports for
        // this user never gets past here.
        waitUntil { (main.currentFragment as? ProblemsFragment)?.binding?.list?.adapter?.itemCount ?: 0 > 0 }
        return main to main.currentFragment as ProblemsFragment
    }

    /**
     * Reads the ListAdapter's submitted currentList, so it also counts items that are not laid out
     * on screen.
     */
    private fun ProblemsFragment.ids() = (binding.list.adapter as ProblemsAdapter).currentList.map { it.id }

    /**
     * setup() takes the activity through create, start and resume; the wait ends only once
     * binding.problem is set, that is, once the detail has loaded.
     */
    private fun openDetail(intent: Intent): ProblemDetailActivity =
        Robolectric.buildActivity(ProblemDetailActivity::class.java, intent).setup().get().also { detail ->
            waitUntil { detail.binding.problem != null }
        }

    @Test
    fun theListShowsTheUsersReportsAndOneOpensWithItsHistory() {
        val (main, list) = openProblems()
        // Only report 1 is in the signed-in user's list.
        assertEquals(listOf(1L), list.ids())
        list.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // nextStartedActivity takes the intent that the row click started out of the queue.
        val detail = openDetail(shadowOf(main).nextStartedActivity)
        assertEquals("Fő utca 12., Pilisvörösvár", detail.binding.address.text.toString())
        // Two statuses, the second with its photo.
        assertEquals(3, detail.binding.statusLog.adapter!!.itemCount)
        assertEquals(R.layout.list_item_status_log_image, detail.binding.statusLog.adapter!!.getItemViewType(2))
        // The join controls stay hidden on this report.
        assertFalse(detail.binding.connectContainer.isVisible)
    }

    @Test
    fun aProblemNotificationOpensTheDetailWhereJoiningRaisesTheCount() {
        signIn()
        // The extras copy a push payload: type "Problem", with the id as a string.
        val intent = Intent().putExtra("type", "Problem").putExtra("id", "2")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // MainActivity starts the detail by itself. peek leaves that intent queued for openDetail
        // below.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(main.currentFragment is ProblemsFragment)

        val detail = openDetail(shadowOf(main).nextStartedActivity)
        assertEquals("Közvilágítás", detail.binding.problem!!.title)
        assertEquals("1", detail.binding.connectedCount.text.toString())
        detail.binding.connect.performClick()
        // Joining goes through the server asynchronously, so the test waits for the count text to
        // change instead of asserting at once.
        waitUntil { detail.binding.connectedCount.text.toString() == "2" }
        assertFalse(detail.binding.connectContainer.isVisible)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // problems[1] is the seed's report with id 2; on the server its joined array now holds 2
        // entries.
        assertEquals(2, problems[1].getAsJsonArray("joined").size())
    }

    @Test
    fun aNewReportGoesThroughItsStepsToTheServerAndTheList() {
        // With no phone number on file, the app offers the phone-number dialog that the end of
        // this test fills in.
        server.data.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("user").add("phoneNumber", JsonNull.INSTANCE)
        val (main, list) = openProblems()
        list.binding.add.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Kept so the add activity's result can be handed back to main through receiveResult at
        // the end.
        val request = shadowOf(main).nextStartedActivity
        val photo = File("stubs/server/files/problems/waste.png")
        // The capture step reads the image from this path, and the same file's bytes are later
        // compared with the upload.
        System.setProperty("onkormanyzatom.camera_image", photo.absolutePath)
        // Granted before the activity is built, so the camera step has the permission from the
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val addresses = server.data["addresses"]
        // An empty addresses array makes the first place resolve to no address; the original array
        // is kept and put back before the map is moved.
        server.data.add("addresses", JsonArray())
        val add = Robolectric.buildActivity(AddProblemActivity::class.java, request).setup().get()
        // Runs the main looper's posted work so the camera fragment is current before capture is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()

        (add.currentFragment as AddProblemCameraFragment).binding.capture.performClick()
        waitUntil { add.currentFragment is ChooseProblemCategoryFragment }
        val categories = (add.currentFragment as ChooseProblemCategoryFragment).binding.list
        waitUntil { categories.findViewHolderForAdapterPosition(2) != null }
        // The category at position 2 is the one whose title the new server record is checked
        // against below.
        categories.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // A place without an address keeps the user on the map.
        waitUntil { (add.currentFragment as? MarkProblemLocationFragment)?.binding?.address?.text?.isNotEmpty() == true }
        // Held in a variable because add.currentFragment changes as the steps move on.
        val mark = add.currentFragment as MarkProblemLocationFragment
        add.binding.next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.currentFragment is MarkProblemLocationFragment)
        // Dismissed so the later getLatestDialog checks see only dialogs shown afterwards.
        ShadowDialog.getLatestDialog().dismiss()

        server.data.add("addresses", addresses)
        // getMapAsync hands over the map. Moving the camera makes the app look up the new centre,
        // and mark.address stays null until that lookup succeeds.
        mark.binding.map.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap?) = map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(47.6178, 18.9080), 17f))
        })
        waitUntil { mark.address != null }
        add.binding.next.performClick()

        // Only others' reports within the radius are offered to join.
        waitUntil { (add.currentFragment as? NearProblemsFragment)?.binding?.list?.adapter?.itemCount ?: 0 > 0 }
        val near = add.currentFragment as NearProblemsFragment
        // The user's own report 1 is left out; only report 2 is offered.
        assertEquals(listOf(2L), (near.binding.list.adapter as ProblemsAdapter).currentList.map { it.id })
        // Goes on without joining report 2.
        add.binding.next.performClick()

        waitUntil { add.currentFragment is AddProblemDescriptionFragment }
        // Next with the description still empty stays on this step and shows a dialog, which is
        // dismissed for the same reason as before.
        add.binding.next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.currentFragment is AddProblemDescriptionFragment)
        ShadowDialog.getLatestDialog().dismiss()
        (add.currentFragment as AddProblemDescriptionFragment).binding.description.setText("Szemét a patak partján.")
        add.binding.next.performClick()

        // Both conditions are needed: the report is stored as the fourth problem, and the
        // phone-number dialog is showing.
        waitUntil { problems.size == 4 && ShadowDialog.getLatestDialog()?.isShowing == true }
        with(problems[3]) {
            assertEquals("Illegális hulladék", this["title"].asString)
            assertEquals("Patak utca 2., Pilisvörösvár", this["address"].asString)
            // Doubles are compared within 1e-6.
            assertEquals(47.6178, this["latitude"].asDouble, 1e-6)
            assertEquals("Beküldve", getAsJsonArray("statusLog")[0].asJsonObject["name"].asString)
        }
        // server.uploads is keyed by path; the name carries the new id 4, and its bytes must equal
        // the camera file's.
        assertArrayEquals(photo.readBytes(), server.uploads["uploads/problem-4.jpg"])

        // The user without a phone number is offered to give one.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The phone field is the first EditText in the dialog's view tree.
        dialog.window!!.decorView.allViews.filterIsInstance<EditText>().first().setText("+36209876543")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { add.isFinishing }
        val user = server.data.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("user")
        assertEquals("+36209876543", user["phoneNumber"].asString)
        // Confirming stores the number and also sets allowCalls on the server's user.
        assertTrue(user["allowCalls"].asBoolean)

        // Activities built separately do not pass results to each other under Robolectric, so the
        // add activity's result code is handed to main by hand. The list then reloads with the new
        // report 4 in front of report 1.
        shadowOf(main).receiveResult(request, shadowOf(add).resultCode, null)
        waitUntil { list.ids() == listOf(4L, 1L) }
    }
}
