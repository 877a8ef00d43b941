// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning): ZXing decodes the frames.
package com.google.mlkit.vision.barcode

import androidx.annotation.IntDef
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

class Barcode internal constructor(val rawValue: String?, @BarcodeFormat val format: Int) {

    @IntDef(FORMAT_QR_CODE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BarcodeFormat

    companion object {
        const val FORMAT_QR_CODE = 256

        internal val ZXING_FORMATS = mapOf(FORMAT_QR_CODE to com.google.zxing.BarcodeFormat.QR_CODE)
    }
}

class BarcodeScannerOptions private constructor(internal val formats: List<Int>) {
    class Builder {
        private var formats = listOf<Int>()

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = listOf(format) + moreFormats.toList() }

        fun build() = BarcodeScannerOptions(formats)
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}

class BarcodeScanner internal constructor(options: BarcodeScannerOptions) {
    /**
     * Only QR codes are mapped, so other formats throw NoSuchElementException here, where ML Kit
     * accepts many.
     */
    private val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to options.formats.map { Barcode.ZXING_FORMATS.getValue(it) },
        DecodeHintType.TRY_HARDER to true
    )

    /** Finds every barcode of the asked formats in the frame; none found is an empty list. */
    fun process(image: InputImage): Task<List<Barcode>> = try {
        // Decoding runs on the calling thread, giving an already complete task, where ML Kit works
        // in the background.
        val found = GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(BinaryBitmap(HybridBinarizer(image.source)), hints)
        Task(found.map { r -> Barcode(r.text, Barcode.ZXING_FORMATS.entries.first { it.value == r.barcodeFormat }.key) }, null)
    } catch (e: NotFoundException) {
        Task(emptyList(), null)
    } catch (e: Exception) {
        Task(null, e)
    }

    fun close() {}
}
