/*
 * Groups file and image helpers built on Android storage, OkHttp response bodies and
 * BitmapFactory. A downloaded body is streamed either into one file or, as a zip archive,
 * flattened into a freshly emptied directory. The directory helpers under filesDir and cacheDir
 * create their folder on first use, so callers can write into it at once. The image helpers either
 * re-encode a file as a Base64 JPEG string or decode it scaled down by a sample size taken from a
 * bounds-only first pass.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.StatFs
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipInputStream

import kotlin.math.min

import okhttp3.ResponseBody

/**
 * The authority is built from the package name, so each application id gets its own value.
 */
fun fileProviderAuthority(context: Context): String {
    return "${context.packageName}.fileprovider_authority"
}

fun ResponseBody.writeToFile(file: File): Boolean =
    try {
        byteStream().use {
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)

                var byteCount: Int
                // Each read fills up to 1024 bytes and returns -1 at end of stream, and only the
                // count actually read is written. Any exception yields false instead of
                // propagating.
                while (it.read(buffer).also { b -> byteCount = b } != -1) {
                    output.write(buffer, 0, byteCount)
                }
            }
        }
        true
    } catch (e: Exception) {
        false
    }

fun ResponseBody.flatUnpackZip(directory: File): Boolean =
    try {
        if (directory.exists()) {
            directory.deleteRecursively()
        }
        directory.mkdirs()
        ZipInputStream(byteStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                if (entry.isDirectory) {
                    input.closeEntry()
                    continue
                }
                // Folder paths are dropped, so "a/x.pdf" and "b/x.pdf" both land in
                // directory/x.pdf and the later entry overwrites the earlier one.
                val filename = entry.name.substringAfterLast("/")
                val file = File(directory, filename)
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
                input.closeEntry()
            }
        }
        true
    } catch (e: Exception) {
        false
    }

fun publicationsDirectory(context: Context): File {
    val dir = File(context.filesDir, "publications")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}

fun problemImageDirectory(context: Context): File {
    val dir = File(context.filesDir, "new_problem_image")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}

fun createNewProblemImage(context: Context): File? {
    return runCatching {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The timestamp is only the prefix, and createTempFile adds characters that keep the name
        // unique, so two calls in the same second still get distinct files. Any failure returns
        // null.
        val file = File.createTempFile(timeStamp, ".jpg", problemImageDirectory(context))
        file.deleteOnExit()
        file
    }.getOrNull()
}

fun Context.cacheDir(dirName: String): File {
    val dir = File(applicationContext.cacheDir, dirName)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}

fun calculateDiskCacheSize(dir: File, minSize: Long, maxSize: Long): Long {
    val size = runCatching {
        val statFs = StatFs(dir.absolutePath)
        // Example: with minSize 10 MB and maxSize 250 MB, a product of 32000 MB gives 640 MB,
        // which is clamped to 250 MB. If StatFs throws, the result is minSize.
        val available = statFs.blockCountLong * statFs.blockSizeLong
        // Target 2%, but no larger than maxSize.
        available / 50
    }.getOrDefault(minSize)

    return maxOf(min(size, maxSize), minSize)
}

fun decodeImage(image: File, quality: Int): String? {
    val bitmap = FileInputStream(image).use { stream ->
        BitmapFactory.decodeStream(stream)
    } ?: return null
    // Returns null only when the file cannot be decoded as a bitmap, while a failed JPEG
    // compression throws EncodingException. The bitmap is recycled on both paths once compression
    // has run.
    ByteArrayOutputStream().use { outputStream ->
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)) {
            bitmap.recycle()

            return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        }
        bitmap.recycle()
        throw EncodingException()
    }
}

fun decodeBitmapFile(file: File, reqWidth: Int, reqHeight: Int): Bitmap {
    // First decode with inJustDecodeBounds=true to check dimensions
    return BitmapFactory.Options().run {
        inJustDecodeBounds = true
        val path = file.absolutePath
        BitmapFactory.decodeFile(path, this)

        // Calculate inSampleSize
        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        inJustDecodeBounds = false

        BitmapFactory.decodeFile(path, this)
    }
}

private fun calculateInSampleSize(
    options: BitmapFactory.Options,
    reqWidth: Int,
    reqHeight: Int
): Int {
    // Example: a 4000x3000 image requested at 1000x1000 gives min(3000/1000, 4000/1000) = 3. If
    // either side is below the request, the factor stays 1 and the image decodes at full size.
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1

    if (height >= reqHeight && width >= reqWidth) {

        // Calculate ratios of height and width to requested height and width
        inSampleSize = min(height / reqHeight, width / reqWidth)
    }

    return inSampleSize
}
