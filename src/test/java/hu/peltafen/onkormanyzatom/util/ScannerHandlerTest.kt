/*
 * Renders a QR code of "1024" into a PNG and points the camera image property at it.
 * ScannerHandler then runs on a live activity that has camera permission. The listener records
 * each batch of raw values and counts stops. The test idles the main looper until the first stop
 * or ten seconds have passed, then waits and idles once more so that any late second report or
 * stop is still counted.
 */
package hu.peltafen.onkormanyzatom.util

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import com.google.mlkit.vision.barcode.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScannerHandlerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun putTheCameraAway() {
        System.clearProperty("onkormanyzatom.camera_image")
    }

    @Test
    fun findsTheQrCodeTheCameraSeesAndStops() {
        // The 240 by 240 bit matrix is copied pixel by pixel: black where a module is set, white
        // elsewhere.
        val code = QRCodeWriter().encode("1024", BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (code[x, y]) 0 else 0xffffff)
        val file = folder.newFile("card.png").also { ImageIO.write(image, "png", it) }
        System.setProperty("onkormanyzatom.camera_image", file.path)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Permission is granted before startScanning, so the handler can open the camera instead
        // of stopping.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val found = mutableListOf<List<String?>>()
        var stops = 0
        val scanner = ScannerHandler(activity, object : ScannerHandler.ScanningListener {
            override fun onBarcodeFound(barcodes: List<Barcode>) = found.add(barcodes.map { it.rawValue })
            override fun onScanningStopped() {
                stops++
            }
        })

        scanner.startScanning(PreviewView(activity), Barcode.FORMAT_QR_CODE)
        val deadline = System.currentTimeMillis() + 10_000
        // Real sleeps are needed because analysis runs off the main thread; the looper is idled so
        // that results posted back to it are delivered.
        while (stops == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The extra 300 ms and idle let any late callback arrive, so the exact counts below also
        // prove that scanning stops after the first find.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one batch is expected, holding one code with the encoded value.
        assertEquals(listOf(listOf("1024")), found)
        assertEquals(1, stops)
    }
}
