/*
 * Shows a camera preview, gets the camera permission and scans for QR codes through
 * ScannerHandler, then returns their raw values to the caller. Each onResume calls requestCamera,
 * unless a permission request is pending. requestCamera either starts scanning, shows a rationale
 * dialog, offers the settings screen after an earlier denial, or asks the system. The permission
 * launcher's result clears the pending flag and either starts scanning or runs requestCamera
 * again. The first barcode callback sets RESULT_OK with the values and finishes.
 */
package hu.peltafen.onkormanyzatom.view.qr_scanning

import android.Manifest.permission.CAMERA
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.Barcode
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityQrScanningBinding
import hu.peltafen.onkormanyzatom.util.ScannerHandler
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class QRScanningActivity : BaseActivity<ActivityQrScanningBinding>(), ScannerHandler.ScanningListener {

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. Setting cameraPermissionRequested here is what later lets
     * requestCamera tell a permanent denial from a first run.
     */
    private val cameraPermissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
        cameraPermissionRequested = true

        // The result can arrive before the activity is resumed again, so starting the camera or
        // showing a dialog waits until it is resumed. onResume leaves the result to this block, so
        // the camera starts, or a dialog shows, once.
        lifecycleScope.launchWhenResumed {
            awaitingPermission = false
            if (isGranted) {
                startScanning()
            } else {
                // After a denial, requestCamera checks again: if the system still wants a
                // rationale, the rationale dialog shows; otherwise cameraPermissionRequested is
                // now true, so the settings dialog shows.
                requestCamera()
            }
        }
    }

    /**
     * Built on first use; this activity is passed in both as the context and as the
     * ScanningListener that gets results.
     */
    private val scannerHandler: ScannerHandler by lazy {
        ScannerHandler(this, this)
    }

    /**
     * Plain field, not saved in instance state, so it is false again after the activity is
     * recreated.
     */
    private var cameraPermissionRequested: Boolean = false
    /**
     * True from startScanning until onScanningStopped; while it is true, requestCamera returns at
     * once, so a repeated onResume never starts a second scan.
     */
    var scanRunning: Boolean = false

    /** Set while the system asks for the permission; its result, not onResume, goes on from there. */
    private var awaitingPermission: Boolean = false

    /**
     * Kept so onDestroy can cancel the infinite animation.
     */
    private var imageAnimator: ValueAnimator? = null

    override fun getLayoutResId(): Int = R.layout.activity_qr_scanning

    /**
     * Moves the title container and back button below the status bar. Each gets the system top
     * inset plus getDp16() as top padding or top margin.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        findViewById<View?>(R.id.title_container)?.run {
            updatePadding(top = getSystemTop(insets) + this@QRScanningActivity.getDp16())
        }
        binding.back.run {
            (layoutParams as? MarginLayoutParams)?.let {
                it.topMargin = getSystemTop(insets) + this@QRScanningActivity.getDp16()
                // Assigning layoutParams back makes the view lay out again with the new margin.
                layoutParams = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.back.setOnClickListener { finish() }

        intent?.run {
            // With neither extra, the whole title container is hidden. With only one, the missing
            // view and the spacer between them are hidden.
            if (hasExtra(TITLE) || hasExtra(MESSAGE)) {
                if (hasExtra(TITLE)) {
                    binding.title.text = getStringExtra(TITLE)

                } else {
                    binding.title.remove()
                    binding.titleMessageSpace.remove()
                }
                if (hasExtra(MESSAGE)) {
                    binding.message.text = getStringExtra(MESSAGE)
                } else {
                    binding.message.remove()
                    binding.titleMessageSpace.remove()
                }
            } else {
                binding.titleContainer.remove()
            }
        }
        startImageAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (!awaitingPermission) requestCamera()
    }

    private fun startImageAnimation() {
        // Fades readImage between full and half opacity, one second each way, reversing until
        // onDestroy cancels it.
        imageAnimator = ValueAnimator.ofFloat(
            1f,
            0.5f
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE

            addUpdateListener {
                binding.readImage.alpha = it.animatedValue as Float
            }
            start()
        }
    }

    private fun requestCamera() {
        if (scanRunning) return

        // The order matters. Rationale comes before cameraPermissionRequested, so a denial is
        // treated as permanent only once the system stops asking for a rationale. On a first run
        // neither branch matches, and the request is launched.
        when {
            ContextCompat.checkSelfPermission(this, CAMERA) == PERMISSION_GRANTED -> {
                startScanning()
            }
            ActivityCompat.shouldShowRequestPermissionRationale(this, CAMERA) -> {
                showMessageDialog(messageRes = R.string.explorer_camera_rationale) {
                    awaitingPermission = true
                    cameraPermissionLauncher.launch(CAMERA)
                }
            }
            cameraPermissionRequested -> {
                // Permission was permanently denied: offer the app settings screen instead
                showActionDialog(
                    titleRes = R.string.problem_detail_camera_rationale,
                    messageRes = R.string.explorer_camera_rationale,
                    positiveRes = R.string.explorer_camera_positive
                ) {
                    when (it) {
                        // Coming back from the settings screen resumes this activity, so onResume
                        // runs requestCamera and picks up a newly granted permission.
                        DialogReaction.POSITIVE -> Intent(
                            ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        ).let {
                            startActivity(it)
                        }
                        // Any other reaction just closes the dialog; scanning waits for the next
                        // onResume.
                        DialogReaction.NEGATIVE -> onBackPressed()
                        else -> {}
                    }
                }
            }
            else -> {
                awaitingPermission = true
                cameraPermissionLauncher.launch(CAMERA)
            }
        }
    }

    private fun startScanning() {
        // Only QR codes are asked for.
        scannerHandler.startScanning(binding.cameraPreview, Barcode.FORMAT_QR_CODE)
        scanRunning = true
    }

    private fun stopScanning() {
        scannerHandler.stopScanning()
    }

    // ScanningListener
    override fun onBarcodeFound(barcodes: List<Barcode>): Boolean {
        // Each barcode's rawValue, which may be null, goes into an array under SCANNING_RESULT, in
        // the order the barcodes arrived.
        setResult(RESULT_OK, Intent().putExtra(SCANNING_RESULT, barcodes.map { it.rawValue }.toTypedArray()))
        finish()
        return true
    }

    override fun onScanningStopped() {
        scanRunning = false
    }
    // end of: ScanningListener

    override fun onDestroy() {
        stopScanning()
        imageAnimator?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Optional intent extras read by setupViews. SCANNING_RESULT is the key of the returned
         * array.
         */
        const val TITLE = "extra_title"
        const val MESSAGE = "extra_message"
        const val SCANNING_RESULT = "scanning_result"
    }
}
