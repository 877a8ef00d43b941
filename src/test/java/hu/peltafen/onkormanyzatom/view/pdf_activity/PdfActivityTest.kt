/*
 * Tests PdfActivity opening a PDF from a local path or from a URL, and closing with a message when
 * the file is not a PDF or no file is given at all. open builds the activity from an intent
 * carrying the given string extras. waitShown waits for either outcome, the progress view gone or
 * a dialog showing, so the same helper serves both tests.
 */
package hu.peltafen.onkormanyzatom.view.pdf_activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.TestMunicipality.Companion.server
import hu.peltafen.onkormanyzatom.util.cacheDir
import hu.peltafen.onkormanyzatom.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfActivityTest {

    private fun open(vararg extras: Pair<String, String>): PdfActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfActivity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(PdfActivity::class.java, intent).setup().get()
    }

    private fun PdfActivity.waitShown() = waitUntil { binding.progress.visibility == View.GONE || ShadowDialog.getLatestDialog()?.isShowing == true }

    @Test
    fun opensALocalFileAndAUrlThroughItsCache() {
        val local = File(RuntimeEnvironment.getApplication().filesDir, "helyi.pdf")
        // The source path is relative to the working directory of the test run.
        File("stubs/server/files/publications/kepviselo-testulet.pdf").copyTo(local)
        val fromFile = open(PdfActivity.EXTRA_PDF_PATH to local.path).apply { waitShown() }
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertFalse(fromFile.isFinishing)

        val fromUrl = open(PdfActivity.EXTRA_PDF_URL to server.baseUrl + "files/publications/hulladeknaptar-2027.pdf").apply { waitShown() }
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertFalse(fromUrl.isFinishing)
        // The URL's file is downloaded into the pdf cache directory under its own name, and it is
        // not empty.
        assertTrue(File(fromUrl.cacheDir("pdf"), "hulladeknaptar-2027.pdf").length() > 0)
    }

    @Test
    fun aFileThatIsNotAPdfOrNoFileAtAllShowsTheMessageAndCloses() {
        val text = File(RuntimeEnvironment.getApplication().filesDir, "level.pdf").apply { writeText("Ez nem PDF.") }
        // Two cases: a text file that merely has a .pdf name, and an intent with no extras.
        listOf(arrayOf(PdfActivity.EXTRA_PDF_PATH to text.path), arrayOf()).forEach { extras ->
            val activity = open(*extras).apply { waitShown() }
            val dialog = ShadowDialog.getLatestDialog()
            // The message must begin with pdf_error_loading; further text may follow it.
            assertTrue(dialog.findViewById<TextView>(android.R.id.message).text.startsWith(activity.getString(R.string.pdf_error_loading)))
            dialog.dismiss()
            // Dismissing the message must make the activity finish.
            waitUntil { activity.isFinishing }
        }
    }
}
