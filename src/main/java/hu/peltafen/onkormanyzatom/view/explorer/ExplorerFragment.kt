/*
 * Drives a QR scanner screen: it gets the camera permission, scans for QR codes whose text is a
 * number, fetches the matching city card through the view model and opens its detail screen.
 * onResume calls requestCamera, which either starts the scanner or goes through the permission
 * launcher and dialogs. The launcher's result then starts scanning or calls requestCamera again.
 * scanRunning keeps a second start from reaching the same ScannerHandler, and awaitingPermission
 * keeps onResume out while the system dialog is up. Both the pulse animator and the progress fade
 * write readImage's alpha, so each fade cancels the pulse first.
 */
package hu.peltafen.onkormanyzatom.view.explorer

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.mlkit.vision.barcode.Barcode
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentExplorerBinding
import hu.peltafen.onkormanyzatom.util.ScannerHandler
import hu.peltafen.onkormanyzatom.util.viewLifecycleScope
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.city_card_detail.CityCardDetailActivity
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.main.MainActivity

class ExplorerFragment : BaseFragment<FragmentExplorerBinding>(), ScannerHandler.ScanningListener {

    companion object {
        const val TAG = "ExplorerFragment"

        fun newInstance() = ExplorerFragment()
    }

    private val viewModel: ExplorerViewModel by viewModels()

    /**
     * Becomes true once the first permission result arrives, which lets requestCamera tell a
     * never-asked state from one where asking no longer shows a rationale.
     */
    private var cameraPermissionRequested = false
    /**
     * True from startScanning until stopScanning or onScanningStopped; requestCamera returns early
     * while it is set.
     */
    var scanRunning = false

    /** Set while the system asks for the permission; its result, not onResume, goes on from there. */
    private var awaitingPermission = false

    private var imageAnimator: ValueAnimator? = null

    /**
     * Built on first use, so no handler exists until a scan starts or the view is destroyed.
     */
    private val scannerHandler by lazy {
        ScannerHandler(this, this)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        cameraPermissionRequested = true
        // onResume leaves the result to this block, so the scanner starts, or a dialog shows, once.
        viewLifecycleScope.launchWhenResumed {
            // Cleared before deciding, so a later onResume may ask again; a denial goes back to
            // requestCamera to choose the right dialog.
            awaitingPermission = false
            if (granted) startScanning() else requestCamera()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_explorer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a premium flag of true starts the pulse here; false or null leaves it off until a
        // fade-out restarts it.
        if (DashboardPreferences.getIsPremiumEnabled(requireContext()) == true) startImageAnimation()
    }

    private fun startImageAnimation() {
        // The alpha pulses between 1.0 and 0.5. Reversing every 1000 ms gives a full cycle of 2 s,
        // repeated until it is cancelled; a new pulse replaces the old one.
        imageAnimator?.cancel()
        imageAnimator = ValueAnimator.ofFloat(1.0f, 0.5f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                binding.readImage.alpha = it.animatedValue as Float
            }
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        showProgress(false)
        // Each return to the screen checks the permission again, so a grant made in settings
        // starts the scanner.
        if (!awaitingPermission) requestCamera()
    }

    override fun onPause() {
        imageAnimator?.cancel()
        super.onPause()
    }

    /**
     * Checks run in order: already scanning, permission granted, rationale offered, asked before
     * without a rationale, and never asked.
     */
    fun requestCamera() {
        when {
            scanRunning -> return // The scan is already running, don't attempt to start scanning with the same "instance".
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                startScanning()
            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.CAMERA
            ) -> {
                // The dialog's callback sets awaitingPermission before launching, so the onResume
                // after the system dialog leaves the result to the launcher.
                showMessageDialog(
                    requireContext(),
                    null,
                    R.string.explorer_camera_rationale,
                    false
                ) {
                    awaitingPermission = true
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            // Reached when a request has already returned but the system offers no rationale; the
            // dialog offers this app's details screen in settings, and cancelling leaves the
            // screen.
            cameraPermissionRequested -> {
                showActionDialog(
                    requireContext(),
                    R.string.problem_detail_camera_rationale,
                    R.string.explorer_camera_rationale,
                    R.string.explorer_camera_positive,
                    R.string.dialog_cancel
                ) {
                    when (it) {
                        DialogReaction.POSITIVE -> {
                            val uri = Uri.fromParts("package", requireContext().packageName, null)
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                                .apply { startActivity(this) }
                        }
                        DialogReaction.NEGATIVE -> onBackPressed()
                        else -> {}
                    }
                }
            }
            else -> {
                awaitingPermission = true
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun startScanning() {
        // Only QR codes are decoded; the flag is set after the call so it reflects a started
        // scanner.
        scannerHandler.startScanning(binding.cameraPreview, Barcode.FORMAT_QR_CODE)
        scanRunning = true
    }

    private fun stopScanning() {
        scanRunning = false
        scannerHandler.stopScanning()
    }

    /**
     * Takes the first barcode whose raw text parses as a Long: for values "abc" and "42" it reads
     * card 42 and returns true. Text too large for a Long, such as twenty digits, fails
     * toLongOrNull and is skipped; with no match it returns false.
     */
    override fun onBarcodeFound(barcodes: List<Barcode>): Boolean {
        barcodes.firstOrNull {
            it.rawValue?.toLongOrNull() != null
        }?.rawValue?.toLong()?.let {
            onCityCardRead(it)
            return true
        } ?: return false
    }

    override fun onScanningStopped() {
        // Clears the flag so the next onResume may start a new scan.
        scanRunning = false
    }

    private fun onCityCardRead(id: Long) {
        showProgress()
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed.
        viewModel.fetchCityCard(id).observe(viewLifecycleOwner) { result ->
            showProgress(false)
            result.exceptionOrNull()?.let {
                resolveNetworkError(it)
            }
            // On success the card goes to the detail screen under the "city_card" extra, then the
            // back stack is cleared when the parent is a MainActivity.
            result.onSuccess {
                startActivity(
                    Intent(requireContext(), CityCardDetailActivity::class.java)
                        .putExtra("city_card", it)
                )
                (parentActivity as? MainActivity)?.clearBackStack()
            }
        }
    }

    /**
     * Cross-fades readImage and the progress view over 150 ms. With show true the value runs 0 to
     * 1, so halfway both alphas are 0.5 and at the end readImage is 0 and progress 1; with show
     * false the value runs 1 to 0.
     */
    private fun showProgress(show: Boolean = true) {
        binding.progress.clearAnimation()
        // Cancelling the pulse keeps its update listener from overwriting readImage's alpha during
        // the fade.
        imageAnimator?.cancel()
        val anim = ValueAnimator.ofFloat(if (show) 0.0f else 1.0f, if (show) 1.0f else 0.0f)
        anim.duration = 150
        if (show) {
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.progress.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        anim.addUpdateListener {
            binding.readImage.alpha = 1.0f - (it.animatedValue as Float)
            binding.progress.alpha = it.animatedValue as Float
        }
        if (!show) {
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // After fading out, the progress view is removed from layout and the pulse
                // restarts.
                override fun onAnimationEnd(animation: Animator) {
                    if (!show) {
                        startImageAnimation()
                    }
                    binding.progress.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        anim.start()
    }

    override fun onDestroyView() {
        imageAnimator?.cancel()
        // Stops the scanner and clears scanRunning so a recreated view starts a fresh scan.
        stopScanning()
        super.onDestroyView()
    }
}
