package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

private const val TOUCH_EFFECT_DURATION = 100L

/**
 * Phone models whose 3-D tilt of a card draws torn (the phone the name tells of); none is known
 * here, so every phone tilts.
 */
private val TILT_BROKEN_MODELS = emptySet<String>()

fun scale(view: View, x: Float, y: Float) {
    view.animate().scaleX(x).scaleY(y).setDuration(TOUCH_EFFECT_DURATION).start()
}

fun rotate(view: View, rotationX: Float, rotationY: Float) {
    view.animate().rotationX(rotationX).rotationY(rotationY).setDuration(TOUCH_EFFECT_DURATION).start()
}

fun isBarthasShitWreck(): Boolean = Build.MODEL in TILT_BROKEN_MODELS

/**
 * A short haptic pulse; a device without a vibrator stays still.
 */
fun vibrateDevice(context: Context) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(50L)
    }
}
