// Stand-in for CameraX (androidx.camera:camera-core): a camera frame, its luminance in one plane.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.Image
import android.os.SystemClock
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class ImageProxy internal constructor(val image: Image?, private val onClose: Runnable) : AutoCloseable {
    /**
     * Rotation is always 0 here, where CameraX gives the frame's rotation relative to the target.
     */
    val imageInfo = ImageInfo(0)
    private val closed = AtomicBoolean()

    override fun close() {
        if (closed.compareAndSet(false, true)) onClose.run()
    }
}

class ImageInfo internal constructor(val rotationDegrees: Int)

internal class FrameImage(bitmap: Bitmap) : Image() {
    private val width = bitmap.width
    private val height = bitmap.height
    private val time = SystemClock.elapsedRealtimeNanos()
    private val luminance = IntArray(width * height).let { px ->
        bitmap.getPixels(px, 0, width, 0, 0, width, height)
        ByteBuffer.wrap(ByteArray(px.size) { ((Color.red(px[it]) * 299 + Color.green(px[it]) * 587 + Color.blue(px[it]) * 114) / 1000).toByte() })
    }

    /**
     * One Y8 plane, where CameraX analysis frames default to three-plane YUV_420_888.
     */
    override fun getFormat() = ImageFormat.Y8
    override fun getWidth() = width
    override fun getHeight() = height
    override fun getTimestamp() = time
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun close() {}
    override fun getPlanes() = arrayOf<Plane>(object : Plane() {
        override fun getRowStride() = width
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = luminance
    })
}
