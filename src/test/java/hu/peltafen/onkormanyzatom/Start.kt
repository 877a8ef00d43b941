package hu.peltafen.onkormanyzatom

import android.graphics.Bitmap
import android.graphics.Canvas
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): the stand-in server, then the launcher activity as Android starts
 * it, with Robolectric as the host; what shows is saved as a screenshot. Its name keeps it out of
 * the test run: `mvn -B -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Start {
    @Test
    fun start() {
        val main = launchApp()
        val dashboard = main.currentFragment as DashboardFragment
        waitUntil { dashboard.binding.weather != null && dashboard.binding.firstArticle.article != null }
        waitUntil { Thread.sleep(100); true }
        val root = main.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
