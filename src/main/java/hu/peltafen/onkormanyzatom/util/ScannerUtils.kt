/*
 * Lets a plain Kotlin lambda act as a CameraX image analyzer by wrapping it.
 */
package hu.peltafen.onkormanyzatom.util

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.util.concurrent.Executor

fun ImageAnalysis.setAnalyzer(executor: Executor, analyzer: (ImageProxy) -> Unit) {
    setAnalyzer(executor, ImageAnalysis.Analyzer { image -> analyzer(image) })
}
