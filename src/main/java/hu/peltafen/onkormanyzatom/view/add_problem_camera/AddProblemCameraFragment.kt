/*
 * The first step of the report flow. It gets the camera permission, starts a CameraX preview with
 * an ImageCapture use case and, on the capture button, saves a photo into a new file. The saved
 * file is handed to the host AddProblemActivity, and the category step replaces this one. A
 * refused permission shows a rationale and then closes the whole activity.
 */
package hu.peltafen.onkormanyzatom.view.add_problem_camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemCameraBinding
import hu.peltafen.onkormanyzatom.util.CameraXHandler
import hu.peltafen.onkormanyzatom.util.createNewProblemImage
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.choose_problem_category.ChooseProblemCategoryFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

/**
 * The first step of a report: its photo. Without the camera permission the report cannot be made.
 */
class AddProblemCameraFragment : BaseFragment<FragmentAddProblemCameraBinding>() {

    companion object {
        const val TAG = "AddProblemCameraFragment"

        fun newInstance() = AddProblemCameraFragment()
    }

    /**
     * Both stay null until the camera starts, and imageCapture is cleared with the view. A tap
     * before the camera is ready, or after the view is gone, therefore does nothing.
     */
    private var cameraHandler: CameraXHandler? = null
    private var imageCapture: ImageCapture? = null

    /**
     * Activity-result launchers must be registered before the fragment starts, hence the property
     * initializer.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            startCamera()
        } else {
            showMessageDialog(requireContext(), messageRes = R.string.problem_detail_camera_rationale) { activity?.finish() }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_add_problem_camera

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.capture.setOnClickListener { takePhoto() }
        // Asks only when the permission is not yet granted; either path reaches startCamera once
        // it is allowed.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        cameraHandler = CameraXHandler(this).apply {
            // The builder lambda keeps the ImageCapture it builds, so takePhoto can use it.
            startCamera(binding.cameraPreview) { ImageCapture.Builder().build().also { imageCapture = it } }
        }
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // If no file can be created, the tap is ignored.
        val file = createNewProblemImage(requireContext()) ?: return
        binding.capture.isLoading = true
        cameraHandler?.takePhoto(capture, file, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // UI work in both callbacks goes through onUI, since the thread the callback runs
                // on is set by CameraXHandler.
                onUI {
                    binding.capture.isLoading = false
                    (requireActivity() as AddProblemActivity).image = file
                    // The activity now holds the file, which send later reads with !!.
                    replaceFragment(ChooseProblemCategoryFragment.newInstance(), ChooseProblemCategoryFragment.TAG)
                }
            }

            override fun onError(exception: ImageCaptureException) {
                onUI {
                    binding.capture.isLoading = false
                    showMessageDialog(requireContext(), messageRes = R.string.add_problem_camera_error)
                }
            }
        })
    }

    override fun onDestroyView() {
        // Stops the preview before the view goes, and drops imageCapture so a late tap cannot
        // capture.
        cameraHandler?.stopCameraPreview()
        imageCapture = null
        super.onDestroyView()
    }
}
