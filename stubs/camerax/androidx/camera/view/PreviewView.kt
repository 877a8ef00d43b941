// Stand-in for CameraX (androidx.camera:camera-view): shows what the stand-in camera sees.
package androidx.camera.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val surfaceProvider = Preview.SurfaceProvider { frame -> background = frame?.let { BitmapDrawable(resources, it) } }
}
