// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common): the luminance plane of a camera frame.
package com.google.mlkit.vision.common

import android.media.Image
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource

class InputImage private constructor(internal val source: LuminanceSource) {
    companion object {
        /** ZXing finds codes at any angle, so the rotation is not applied. */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.duplicate().get(it) }
            return InputImage(PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false))
        }
    }
}
