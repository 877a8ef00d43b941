/*
 * Walks questionnaires page by page in QuestionnaireActivity and checks required answers, the exit
 * warning, what each answer type sends and the filled marker on the list. Every test signs in
 * first. follow waits for MainActivity to start the questionnaire and builds that activity from
 * the same intent. page() finds the current ViewPager2 page through its inner RecyclerView, and
 * next() clicks Next and returns the page index reached once it is laid out.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.launchApp
import hu.peltafen.onkormanyzatom.signIn
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {

    @Before
    fun signTheUserIn() {
        signIn()
    }

    private fun openList(main: MainActivity): QuestionnairesFragment {
        (main.currentFragment as DashboardFragment).openModule(MenuModule.QUESTIONNAIRES)
        // The list counts as loaded once its swipe refresh has stopped.
        waitUntil { (main.currentFragment as? QuestionnairesFragment)?.binding?.swipeRefresh?.isRefreshing == false }
        return main.currentFragment as QuestionnairesFragment
    }

    private fun follow(main: MainActivity): QuestionnaireActivity {
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // peek leaves the intent queued; the second test takes it later with nextStartedActivity
        // to return a result. The wait ensures the questions' pages are present.
        return Robolectric.buildActivity(QuestionnaireActivity::class.java, shadowOf(main).peekNextStartedActivity()).setup().get()
            .also { waitUntil { it.binding.viewPager.adapter!!.itemCount > 1 } }
    }

    /** The page shown, once it is laid out. */
    private fun QuestionnaireActivity.page(): View {
        // Child 0 of a ViewPager2 is its RecyclerView.
        val pages = binding.viewPager.getChildAt(0) as RecyclerView
        // The page for currentItem may not be laid out right after the item changes.
        waitUntil { pages.findViewHolderForAdapterPosition(binding.viewPager.currentItem) != null }
        return pages.findViewHolderForAdapterPosition(binding.viewPager.currentItem)!!.itemView
    }

    private fun QuestionnaireActivity.next(): Int {
        binding.next.performClick()
        page()
        return binding.viewPager.currentItem
    }

    @Test
    fun aNotificationOpensItAndARequiredQuestionLeftEmptyKeepsItsPage() {
        // Opens questionnaire 2 the way a notification would.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("type", "Questionnaire").putExtra("id", "2")).setup().get()
        val activity = follow(main)
        assertEquals("Kerékpárutak", activity.binding.questionnaire!!.title)
        assertEquals(1, activity.next())
        assertEquals("Járnál kerékpárral munkába? *", activity.page().findViewById<TextView>(R.id.question).text.toString())
        // With the required question unanswered, Next stays on page 1 and shows a toast.
        assertEquals(1, activity.next())
        assertEquals(activity.getString(R.string.questionnaire_required), ShadowToast.getTextOfLatestToast())

        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.questionnare_exit_warning), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button closes the warning, and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { !dialog.isShowing }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun everyAnswerTypeIsSentAndTheQuestionnaireShowsFilledIn() {
        val main = launchApp()
        val list = openList(main)
        // Unchecked cast, used only to read the titles from currentList.
        val adapter = list.binding.recyclerView.adapter as ListAdapter<Questionnaire, *>
        assertEquals(listOf("Elégedett vagy a város tereivel?", "Kerékpárutak"), adapter.currentList.map { it.title })
        waitUntil { list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val activity = follow(main)

        activity.next()
        // The second radio option is sent for question 1.
        activity.page().findViewById<RadioGroup>(R.id.answers).getChildAt(1).performClick()
        activity.next()
        // Children 0 and 2 are ticked, and both are sent for question 2.
        activity.page().findViewById<LinearLayout>(R.id.answers).run { getChildAt(0).performClick(); getChildAt(2).performClick() }
        activity.next()
        // A progress of 3 is sent as "4".
        activity.page().findViewById<SeekBar>(R.id.slider).progress = 3
        assertEquals(4, activity.next())
        // Forces data binding to apply now, so the button already shows the send label.
        activity.binding.executePendingBindings()
        assertEquals(activity.getString(R.string.questionnaire_send), (activity.binding.next.getChildAt(0) as TextView).text.toString())
        // On the last page, with the text still empty, Next stays at 4.
        assertEquals(4, activity.next())
        activity.page().findViewById<EditText>(R.id.answer).setText("Több padot")
        activity.binding.next.performClick()
        activity.binding.executePendingBindings()
        // The pages are dimmed while the answers are being sent.
        assertTrue(activity.binding.viewPager.alpha < 1f)
        waitUntil { activity.isFinishing }

        // Builds a map from each question id to its answer strings, taken from the first stored
        // submission.
        val sent = TestMunicipality.server.data.getAsJsonArray("questionnaireAnswers")[0].asJsonObject["answers"].asJsonArray
            .associate { it.asJsonObject["questionId"].asLong to it.asJsonObject["answers"].asJsonArray.map { a -> a.asString } }
        assertEquals(mapOf(1L to listOf("Hetente"), 2L to listOf("Padokat", "Szökőkutat"), 3L to listOf("4"), 4L to listOf("Több padot")), sent)
        // Hands RESULT_OK back to main by hand; the list then shows the filled marker on the first
        // row.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, null)
        waitUntil { list.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.filled)?.isVisible == true }
    }
}
