// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): reads the file and counts its pages; no page is drawn.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.File
import java.io.IOException
import java.util.zip.InflaterInputStream

class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var pageCount = 0

    fun fromFile(file: File) = Configurator(file)

    fun recycle() {
        pageCount = 0
    }

    inner class Configurator internal constructor(private val file: File) {
        private var onLoad: ((Int) -> Unit)? = null
        private var onError: ((Throwable) -> Unit)? = null

        fun onLoad(onLoadCompleteListener: (nbPages: Int) -> Unit) = apply { onLoad = onLoadCompleteListener }

        fun onError(onErrorListener: (t: Throwable) -> Unit) = apply { onError = onErrorListener }

        /** Tells the listeners on the main thread. */
        fun load() {
            // The file is read on the calling thread, where the library decodes it in a background
            // task.
            val pages = runCatching { countPages(file.readBytes()) }
            Handler(Looper.getMainLooper()).post {
                pages.onSuccess { pageCount = it; onLoad?.invoke(it) }.onFailure { onError?.invoke(it) }
            }
        }
    }

    private companion object {
        val PAGE = Regex("/Type\\s*/Page(?![A-Za-z])")
        val STREAM = Regex("stream\\r?\\n(.*?)endstream", RegexOption.DOT_MATCHES_ALL)

        /** Page objects, looked for in the compressed object streams too. */
        fun countPages(bytes: ByteArray): Int {
            val text = String(bytes, Charsets.ISO_8859_1)
            if (!text.startsWith("%PDF-")) throw IOException("not a PDF file")
            // Every page object found counts, even ones later updates replaced, where the library
            // reads the page tree.
            val pages = PAGE.findAll(text).count().takeIf { it > 0 } ?: STREAM.findAll(text).sumOf { stream ->
                runCatching { PAGE.findAll(String(InflaterInputStream(stream.groupValues[1].toByteArray(Charsets.ISO_8859_1).inputStream()).readBytes(), Charsets.ISO_8859_1)).count() }.getOrDefault(0)
            }
            if (pages == 0) throw IOException("no pages in the PDF file")
            return pages
        }
    }
}
