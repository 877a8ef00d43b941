/*
 * Shows a PDF in the activity's pdfViewer, from either a local file path or a URL taken from the
 * intent or saved state. onCreate resolves the source into pdfResource and isPath, then openPdf
 * branches on isPath. A path opens directly. A URL is looked up in a cache folder and, if missing,
 * downloaded on a background thread and then opened on the UI thread. Load failures show a message
 * dialog that finishes the activity.
 */
package hu.peltafen.onkormanyzatom.view.pdf_activity

import android.os.Bundle
import android.view.View
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.databinding.ActivityPdfBinding
import hu.peltafen.onkormanyzatom.util.cacheDir
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.writeToFile
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.io.File
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class PdfActivity : BaseActivity<ActivityPdfBinding>() {

	/**
	 * True means pdfResource is a file path and false means a URL; onSaveInstanceState uses it to
	 * choose the key.
	 */
	private var isPath = true
	private lateinit var pdfResource: String

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setPdfResource(savedInstanceState)
		openPdf()
	}

	override fun getLayoutResId(): Int = R.layout.activity_pdf

	/**
	 * Saved state wins over the intent, and a path key over a URL key, so a recreated activity
	 * reopens the same source. With neither key, isPath stays true and the empty resource takes
	 * the file branch.
	 */
	private fun setPdfResource(savedInstanceState: Bundle?) = when {
		savedInstanceState?.containsKey(EXTRA_PDF_PATH) == true -> {
			pdfResource = savedInstanceState.getString(EXTRA_PDF_PATH)!!
		}
		savedInstanceState?.containsKey(EXTRA_PDF_URL) == true -> {
			isPath = false
			pdfResource = savedInstanceState.getString(EXTRA_PDF_URL)!!
		}
		intent?.hasExtra(EXTRA_PDF_PATH) == true -> {
			pdfResource = intent.getStringExtra(EXTRA_PDF_PATH)!!
		}
		intent?.hasExtra(EXTRA_PDF_URL) == true -> {
			isPath = false
			pdfResource = intent.getStringExtra(EXTRA_PDF_URL)!!
		}
		else -> {
			pdfResource = ""
		}
	}

	private fun openPdf() {
		if (isPath) {
			openFromFile(File(pdfResource))
		} else {
			openFromUrl(pdfResource)
		}
	}

	private fun openFromFile(pdf: File) {
		if (!pdf.exists()) {
			showMessageDialog(context = this, message = R.string.pdf_error_loading) {
				finish()
			}
			return
		}
		binding.pdfViewer.fromFile(pdf)
			.onError {
				showMessageDialog(
						context = this,
						message = getString(R.string.pdf_error_loading) + "\n\n" + it.localizedMessage
				) {
					finish()
				}
				// The progress bar is hidden in both callbacks, so it goes away whatever the
				// outcome.
				binding.progress.visibility = View.GONE
			}
			.onLoad {
				binding.progress.visibility = View.GONE
			}
			.load()
	}

	private fun openFromUrl(pdfUrl: String) {
		// The cache name is the URL's last segment, so a URL ending in /docs/a.pdf gives a.pdf,
		// and URLs with the same last segment share one cache file.
		val file: File = File(cacheDir(PDF_CACHE_DIR), pdfUrl.substringAfterLast("/"))
		if (file.exists()) {
			openFromFile(file)
			return
		}

		//Download, cache and open the file on download complete
		onDefault {
			// execute() blocks, so it runs inside onDefault; any thrown error is reported on the
			// UI thread.
			val response: Response<ResponseBody> = runCatching {
				Executor.apiService.downloadFile(pdfUrl).execute()
			}.getOrElse {
				onUI {
					resolveNetworkError(it)
				}
				return@onDefault
			}

			// A non-2xx response is wrapped in HttpException so resolveNetworkError treats it like
			// a thrown network error.
			if (!response.isSuccessful) {
				onUI {
					resolveNetworkError(HttpException(response))
				}
				return@onDefault
			} else {
				// The write finishes before opening, because openFromFile gives up when the
				// file does not exist; a file that failed to write is not kept.
				if (!response.body()!!.writeToFile(file)) file.delete()
				onUI {
					openFromFile(file)
				}
			}
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		if (isPath) {
			outState.putString(EXTRA_PDF_PATH, pdfResource)
		} else {
			outState.putString(EXTRA_PDF_URL, pdfResource)
		}
	}

	override fun onDestroy() {
		binding.pdfViewer.recycle()

		super.onDestroy()
	}

	companion object {
		const val EXTRA_PDF_PATH: String = "pdf_path"
		const val EXTRA_PDF_URL: String = "pdf_url"

		private const val PDF_CACHE_DIR: String = "pdf"
	}
}
