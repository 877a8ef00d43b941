/*
 * Offers Kotlin properties and Java-callable functions for the 16dp dimension in pixels, the top
 * and bottom system-bar insets, and a display size. @JvmName gives each getter its own JVM name,
 * so it does not clash with the get-function of the same signature.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import hu.peltafen.onkormanyzatom.R

val Context.dp16: Int
    @JvmName("dp16Of") get() = resources.getDimensionPixelSize(R.dimen.dp_16)

fun Context.getDp16(): Int = dp16

@JvmName("dp16OfContext")
fun getDp16(context: Context): Int = context.dp16

val Fragment.dp16: Int
    /**
     * requireContext throws if the fragment is not attached.
     */
    @JvmName("dp16Of") get() = requireContext().dp16

fun Fragment.getDp16(): Int = dp16

val WindowInsetsCompat.systemTop: Int
    /**
     * The top edge of the system-bar insets, in pixels.
     */
    @JvmName("systemTopOf") get() = getInsets(WindowInsetsCompat.Type.systemBars()).top

fun WindowInsetsCompat.getSystemTop(): Int = systemTop

@JvmName("systemTopOfInsets")
fun getSystemTop(insets: WindowInsetsCompat): Int = insets.systemTop

val WindowInsetsCompat.systemBottom: Int
    @JvmName("systemBottomOf") get() = getInsets(WindowInsetsCompat.Type.systemBars()).bottom

fun WindowInsetsCompat.getSystemBottom(): Int = systemBottom

@JvmName("systemBottomOfInsets")
fun getSystemBottom(insets: WindowInsetsCompat): Int = insets.systemBottom

val WindowManager.defaultDisplaySize: Point
    @JvmName("defaultDisplaySizeOf") get() = getDefaultDisplaySize()
