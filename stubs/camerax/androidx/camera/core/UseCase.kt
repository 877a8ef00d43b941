// Stand-in for CameraX (androidx.camera:camera-core): a back camera that sees the image file named by the setting onkormanyzatom.camera_image.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

internal object Lens {
    fun file() = System.getProperty("onkormanyzatom.camera_image")?.let(::File)?.takeIf { it.isFile }

    @JvmStatic
    @JvmName("frame")
    fun frame(): Bitmap? = file()?.readBytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}

abstract class UseCase {
    /** Frames flow only while bound. */
    @Volatile
    protected var isBound = false
        private set

    internal fun bind(bound: Boolean) {
        isBound = bound
        onBound(bound)
    }

    protected open fun onBound(bound: Boolean) {}
}

class UseCaseGroup private constructor(internal val useCases: List<UseCase>) {
    class Builder {
        private val useCases = mutableListOf<UseCase>()

        fun addUseCase(useCase: UseCase) = apply { useCases += useCase }

        fun build() = UseCaseGroup(useCases.toList())
    }
}

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

class Preview private constructor() : UseCase() {
    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        onBound(isBound)
    }

    override fun onBound(bound: Boolean) {
        surfaceProvider?.onSurfaceRequested(if (bound) Lens.frame() else null)
    }

    /** Shows what the lens sees, or nothing once the preview is unbound. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(frame: Bitmap?)
    }

    class Builder {
        fun build() = Preview()
    }
}
