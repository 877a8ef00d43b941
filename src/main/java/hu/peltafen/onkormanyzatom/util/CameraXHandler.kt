/*
 * Wraps CameraX so a screen can show a camera preview and bind extra use cases with little setup.
 * Each start method first checks the CAMERA permission. It then creates a single-thread executor
 * and waits for the process camera provider. Once the provider is ready, it binds a preview and
 * the caller's use cases to the lifecycle owner on the main thread. The provider and executor are
 * kept in fields: stopCameraPreview unbinds and shuts them down, and takePhoto does nothing until
 * a start method's listener has stored the provider.
 */
package hu.peltafen.onkormanyzatom.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.OnImageSavedCallback
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Two secondary constructors adapt an activity, which serves as both context and lifecycle owner,
 * or a fragment.
 */
class CameraXHandler
@SuppressLint("RestrictedApi")
constructor(private val context: Context, private val lifecycleOwner: LifecycleOwner) {
    // A new executor is created by every start method before the provider is ready. It is handed
    // to the use-case builders and to takePicture, and stopCameraPreview shuts it down.
    private var cameraExecutor: ExecutorService? = null
    // Set only inside the provider listener, so it stays null between a start call and that
    // listener running; takePhoto relies on this.
    private var processCameraProvider: ProcessCameraProvider? = null
    @Deprecated("")
    private var imageCapture: ImageCapture? = null
    @Deprecated("")
    private var analysis: ImageAnalysis? = null

    @SuppressLint("RestrictedApi")
    constructor(activity: AppCompatActivity) : this(
        activity,
        activity
    )
    // Uses viewLifecycleOwner, so the binding follows the fragment's view rather than the fragment
    // itself. Both calls throw if the fragment has no context or view yet, so construct it from
    // onViewCreated or later.
    @SuppressLint("RestrictedApi")
    constructor(fragment: Fragment) : this(fragment.requireContext(), fragment.viewLifecycleOwner)

    @SuppressLint("RestrictedApi")
    fun startCamera(
        previewView: PreviewView? = null,
        cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
        useCase: (ExecutorService) -> UseCase
    ) {
        // Without permission it returns with no error or callback, so the caller must request
        // CAMERA and call again once it is granted.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return

        cameraExecutor = Executors.newSingleThreadExecutor()
        // getInstance returns a future, and the listener runs on the main executor because
        // bindToLifecycle must be called on the main thread.
        ProcessCameraProvider.getInstance(context).run {
            addListener({
                get().also { processCameraProvider ->
                    processCameraProvider.unbindAll()
                    this@CameraXHandler.processCameraProvider = processCameraProvider

                    // The caller builds its use case only after the provider is ready, and gets
                    // the executor to use, for example, as an analyzer executor.
                    val useCase = useCase(cameraExecutor!!)
                    // With a preview view, the preview and the use case are bound in a single
                    // call; otherwise only the use case is bound.
                    if (previewView != null) {
                        Preview.Builder().build().also {
                            it.setSurfaceProvider(previewView.surfaceProvider)
                            processCameraProvider.bindToLifecycle(
                                lifecycleOwner,
                                cameraSelector,
                                it,
                                useCase
                            )
                        }
                    }
                    else
                        processCameraProvider.bindToLifecycle(
                            lifecycleOwner,
                            cameraSelector,
                            useCase
                        )
                }
            }, ContextCompat.getMainExecutor(context))
        }
    }

    @SuppressLint("RestrictedApi")
    fun startCameraWithUseCases(
        previewView: PreviewView? = null,
        cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
        useCaseBuilder: (UseCaseGroup.Builder, ExecutorService) -> UseCaseGroup.Builder
    ) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return

        cameraExecutor = Executors.newSingleThreadExecutor()
        ProcessCameraProvider.getInstance(context).run {
            addListener({
                get().also { processCameraProvider ->
                    processCameraProvider.unbindAll()
                    this@CameraXHandler.processCameraProvider = processCameraProvider

                    // The preview, if any, is added to the builder returned by the caller
                    val useCases =
                        useCaseBuilder(UseCaseGroup.Builder(), cameraExecutor!!).run{
                            if (previewView != null) {
                                Preview.Builder().build().also {
                                    it.setSurfaceProvider(previewView.surfaceProvider)
                                    addUseCase(it)
                                }
                            }
                            this
                        }

                    // The whole group is bound at once, so every use case in it shares one camera
                    // and one lifecycle.
                    processCameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        useCases.build()
                    )
                }
            }, ContextCompat.getMainExecutor(context))
        }
    }

    @Deprecated("")
    fun startImageCapturePreview(
        previewView: PreviewView,
        cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
        captureBuilder: (Executor) -> ImageCapture = { ImageCapture.Builder().build() }
    ) {

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return

        cameraExecutor = Executors.newSingleThreadExecutor()
        ProcessCameraProvider.getInstance(context).run {
            addListener({
                get().also { processCameraProvider ->
                    this@CameraXHandler.processCameraProvider = processCameraProvider

                    // Kept in a field so stopCameraPreview can clear it.
                    imageCapture = captureBuilder(cameraExecutor!!)
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(previewView.surfaceProvider)
                    }
                    // Unbinding happens after the use cases are built but before binding, so
                    // earlier bindings are still replaced.
                    processCameraProvider.unbindAll()
                    processCameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        imageCapture!!
                    )
                }
            }, ContextCompat.getMainExecutor(context))
        }
    }

    @Deprecated("")
    fun startAnalysisPreview(
        previewView: PreviewView,
        cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
        analysisBuilder: (Executor) -> ImageAnalysis = { ImageAnalysis.Builder().build() }
    ) {

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return

        cameraExecutor = Executors.newSingleThreadExecutor()
        ProcessCameraProvider.getInstance(context).run {
            addListener({
                get().also { processCameraProvider ->
                    this@CameraXHandler.processCameraProvider = processCameraProvider

                    // Kept in a field so stopCameraPreview can clear it.
                    analysis = analysisBuilder(cameraExecutor!!)
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(previewView.surfaceProvider)
                    }
                    processCameraProvider.unbindAll()
                    processCameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        analysis!!
                    )
                }
            }, ContextCompat.getMainExecutor(context))
        }
    }

    // With nothing started, each step does nothing because of the null-safe calls. shutdown lets
    // queued tasks finish but accepts no new ones, and a later takePhoto returns early because the
    // provider is now null.
    fun stopCameraPreview() {
        processCameraProvider?.unbindAll()
        cameraExecutor?.shutdown()
        processCameraProvider = null
        imageCapture = null
        analysis = null
    }

    @Throws(FileNotFoundException::class)
    fun takePhoto(
        imageCapture: ImageCapture,
        file: File,
        imageSavedCallback: OnImageSavedCallback
    ) {
        // The stream is opened right away, so a file that cannot be created throws here before any
        // capture. This method never closes the stream.
        takePhoto(imageCapture, FileOutputStream(file), imageSavedCallback)
    }

    fun takePhoto(
        imageCapture: ImageCapture,
        stream: OutputStream,
        imageSavedCallback: OnImageSavedCallback
    ) {

        // Before a start listener has run, or after stopCameraPreview, it returns silently and the
        // callback is never invoked.
        processCameraProvider ?: return
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(stream).build()

        // The callback runs on cameraExecutor, not on the main thread, so UI work inside it must
        // be posted to the main thread.
        imageCapture.takePicture(outputFileOptions, cameraExecutor!!, imageSavedCallback)
    }
}
