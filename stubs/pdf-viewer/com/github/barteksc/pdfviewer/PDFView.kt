// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer): placeholder view until its issue.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
