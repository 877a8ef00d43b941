/*
 * Downloads PDF files through Executor.apiService into a directory and reports the outcome through
 * a listener. Both requirePdf overloads name the local file after the text following the last "/"
 * of the URL. If the request throws or the response is not successful, they return an existing
 * file of that name instead of an error. A successful response deletes any old file, writes the
 * body and reports the new file. The Publication overload also returns a recent cached copy
 * without downloading and records a download stat. Factory builds the view model with the target
 * directory.
 */
package hu.peltafen.onkormanyzatom.view.publication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.writeToFile
import retrofit2.HttpException
import java.io.File
import java.io.IOException

class PublicationViewModel(val parentFile: File) : ViewModel() {

    fun requirePdf(
            url: String,
            listener: (ResultInfo<File>) -> Unit
    ) {
        // For example, "a/b/doc.pdf" gives "doc.pdf"; a URL without "/" is used whole.
        val name =
                url.substringAfterLast("/")

        onDefault {
            runCatching {
                Executor.apiService
                        .downloadFile(url).execute()
            }.onFailure {
                // Fall back to a previously saved copy when the download fails
                val file = File(parentFile, name)
                if (file.exists()) {
                    onUI {
                        // The fallback passes the old file with false and the caught exception;
                        // with no old file, null takes its place.
                        listener(ResultInfo(file, false, it))
                    }
                } else {
                    onUI {
                        listener(ResultInfo(null, false, it))
                    }
                }
            }.onSuccess { response ->
                if (!response.isSuccessful) {
                    // A non-successful HTTP status is handled like a thrown error, with the
                    // response wrapped in an HttpException.
                    val file = File(parentFile, name)
                    if (file.exists()) {
                        onUI {
                            listener(ResultInfo(file, false, HttpException(response)))
                        }
                    } else {
                        onUI {
                            listener(ResultInfo(null, false, HttpException(response)))
                        }
                    }
                    // Leaves the onDefault block so the existing file is neither deleted nor
                    // overwritten.
                    return@onDefault
                }

                // Every successful download replaces the named file, which the fallback reads.
                val file = File(parentFile, name)
                if (file.exists()) {
                    file.delete()
                }

                val body = response.body()!!
                // The old copy was deleted above, so after a failed write no file of this name
                // remains for a later fallback.
                if (!body.writeToFile(file)) {
                    file.delete()
                    onUI {
                        listener(ResultInfo(null, true))
                    }
                    return@onDefault
                }

                onUI {
                    listener(ResultInfo(file, true))
                }
            }
        }
    }

    fun requirePdf(
            docDir: File,
            publication: Publication,
            listener: (Result<File>) -> Unit
    ) {
        // The non-null assertion throws at once if the publication has no pdf URL.
        val url = publication.pdf!!
        val name = url.substringAfterLast("/")

        // A cached copy younger than 72 hours is used without downloading
        val file = File(docDir, name)
        // The window is 1000 × 60 × 60 × 72 = 259,200,000 ms. A cache hit calls the listener
        // directly instead of through onUI.
        if (file.exists() && file.lastModified() > System.currentTimeMillis() - 1000L * 60 * 60 * 72) {
            listener(Result.success(file))
            return
        }

        onDefault {
            runCatching {
                // The stat call is inside runCatching, so if it throws, that counts as a download
                // failure and the fallback applies.
                Stat.sendStat(Stat.Type.PUBLICATION_DOWNLOAD, publication.id)
                Executor.apiService.downloadFile(publication.pdf).execute()
            }.onFailure {
                // Here an existing file is returned as success even when it is older than 72
                // hours.
                if (file.exists()) {
                    onUI {
                        listener(Result.success(file))
                    }
                } else {
                    onUI {
                        listener(Result.failure(it))
                    }
                }
            }.onSuccess { response ->
                if (!response.isSuccessful) {
                    if (file.exists()) {
                        onUI {
                            listener(Result.success(file))
                        }
                    } else {
                        onUI {
                            listener(Result.failure(HttpException(response)))
                        }
                    }
                    return@onDefault
                }
                if (file.exists()) {
                    file.delete()
                }
                // A broken write is not kept, so it is never served as the cached copy.
                if (!response.body()!!.writeToFile(file)) {
                    file.delete()
                    onUI {
                        listener(Result.failure(IOException("The publication could not be saved")))
                    }
                    return@onDefault
                }
                // Stamping the current time makes the 72-hour window count from this download.
                file.setLastModified(System.currentTimeMillis())

                onUI {
                    listener(Result.success(file))
                }
            }
        }
    }

    class Factory(private val parentFile: File) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The model class must have a constructor taking a single File, or
            // getDeclaredConstructor throws NoSuchMethodException.
            return modelClass
                .getDeclaredConstructor(File::class.java)
                .newInstance(parentFile)
        }
    }
}
