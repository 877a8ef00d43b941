/*
 * Runs ML Kit barcode detection on CameraX frames and reports hits to a ScanningListener.
 * startScanning builds a scanner for the requested formats, then gives the camera handler a use
 * case whose ImageAnalysis feeds frames into analyze. analyze turns each frame into an InputImage
 * and onImage passes it to the scanner. When the listener accepts a result, or a frame or the
 * scanner is missing, stopScanning clears the analyzer, scanner and preview and tells the listener
 * at most once per start.
 */
package hu.peltafen.onkormanyzatom.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysis.Analyzer
import androidx.camera.core.ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.Barcode.BarcodeFormat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class ScannerHandler(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: ScanningListener,
) : Analyzer {

    constructor(
        activity: AppCompatActivity,
        listener: ScanningListener,
    ): this(activity, activity, listener)

    /**
     * Binds to the fragment's view lifecycle; requireContext means the fragment must be attached
     * when this is constructed.
     */
    constructor(
        fragment: Fragment,
        listener: ScanningListener,
    ): this(fragment.requireContext(), fragment.viewLifecycleOwner, listener)

    interface ScanningListener {

        fun onScanningStopped() {
            // default implementation is NO-OP
        }

        // Returning true stops scanning after this batch, while false keeps frames coming.
        fun onBarcodeFound(barcodes: List<Barcode>): Boolean
    }

    private val cameraHandler by lazy { CameraXHandler(context, lifecycleOwner) }

    private var analysis: ImageAnalysis? = null
    private var scanner: BarcodeScanner? = null

    /**
     * Lets repeated stopScanning calls notify the listener only once, until the next startScanning
     * resets it.
     */
    private var stopInvoked = false

    fun startScanning(
        previewView: PreviewView,
        @BarcodeFormat format: Int,
        vararg formats: Int
    ) {
        stopInvoked = false

        // Set before the camera starts, because onImage stops scanning when it finds no scanner.
        scanner = createScanner(format, *formats)

        // KEEP_ONLY_LATEST drops frames that arrive during analysis, and the analysis is stored so
        // that stopScanning can clear it.
        cameraHandler.startCamera(
            previewView = previewView,
            useCase = { executor ->
                val analysis = ImageAnalysis.Builder()
                    .setTargetResolution(Size(1500, 1500))
                    .setBackpressureStrategy(STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                    .apply {
                        setAnalyzer(executor, this@ScannerHandler)
                    }

                this.analysis = analysis

                analysis
            }
        )
    }

    fun stopScanning() {
        // The analyzer is detached before the scanner is closed, so no new frames reach analyze.
        analysis?.clearAnalyzer()
        analysis = null

        scanner?.close()
        scanner = null

        cameraHandler.stopCameraPreview()

        if (!stopInvoked) {
            stopInvoked = true
            listener.onScanningStopped()
        }
    }

    private fun createScanner(@BarcodeFormat format: Int, vararg formats: Int): BarcodeScanner {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(format, *formats)
            .build()

        return BarcodeScanning.getClient(options)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // reading the image may throw; treat that as a missing image
        val mediaImage = runCatching { imageProxy.image }.getOrNull()

        // Each frame is closed on this early exit too, and a missing image ends the scan.
        if (mediaImage == null) {
            imageProxy.close()
            stopScanning()
            return
        }

        // The frame's rotation is passed on so that detection works in any device orientation.
        val inputImage = InputImage.fromMediaImage(
            mediaImage,
            imageProxy.imageInfo.rotationDegrees,
        )

        onImage(imageProxy, inputImage)
    }

    private fun onImage(
        imageProxy: ImageProxy,
        image: InputImage,
    ) {
        // If the scanner has already been cleared, the frame is dropped and stopScanning runs
        // again, and stopInvoked stops it from notifying the listener a second time.
        if (scanner == null) {
            imageProxy.close()
            stopScanning()
            return
        }

        // Detection runs asynchronously, and the frame stays open until the task's listeners run.
        scanner!!.process(image)
            .addOnSuccessListener { results ->
                if (
                    !results.isNullOrEmpty() &&
                    listener.onBarcodeFound(results)
                ) {
                    stopScanning()
                }
                imageProxy.close()
            }
            .addOnFailureListener {
                // Failures are only logged, and the complete listener still closes the frame.
                Log.d("QR Code", "processing failed")
            }
            .addOnCompleteListener {
                imageProxy.close()
            }
    }
}
