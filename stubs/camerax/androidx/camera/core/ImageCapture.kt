// Stand-in for CameraX (androidx.camera:camera-core): a photo is a copy of the camera image file.
package androidx.camera.core

import android.net.Uri
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.Executor

class ImageCapture private constructor() : UseCase() {

    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, imageSavedCallback: OnImageSavedCallback) {
        val file = Lens.file()
        executor.execute {
            try {
                if (!isBound || file == null) throw IOException("no camera to take a picture with")
                // The file's bytes are copied as they stand, in whatever format, where CameraX
                // writes a JPEG of the captured frame.
                file.inputStream().use { it.copyTo(outputFileOptions.stream) }
                outputFileOptions.stream.flush()
                imageSavedCallback.onImageSaved(OutputFileResults(null))
            } catch (e: IOException) {
                imageSavedCallback.onError(ImageCaptureException(e.message, e))
            }
        }
    }

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    class OutputFileOptions private constructor(internal val stream: OutputStream) {
        class Builder(private val stream: OutputStream) {
            fun build() = OutputFileOptions(stream)
        }
    }

    class OutputFileResults internal constructor(val savedUri: Uri?)

    class Builder {
        fun build() = ImageCapture()
    }
}

class ImageCaptureException(message: String?, cause: Throwable?) : Exception(message, cause)
