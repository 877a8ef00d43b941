/*
 * Draws and crops background bitmaps for views. drawDashboardBackground paints a filled bitmap
 * with concentric stroked circles whose spacing grows geometrically. cropPartBg cuts the region
 * behind another view out of this view's background drawable.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.util.Size
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import hu.peltafen.onkormanyzatom.R

import kotlin.math.pow

fun drawDashboardBackground(
    context: Context,
    size: Size,
    startCenter: Point,
    startSize: Float,
    startOffsetDistance: Int = context.resources.getDimensionPixelSize(R.dimen.dashboard_bg_circle_start_offset),
    exp: Float = 1.5f
): Bitmap {
    val image = Bitmap.createBitmap(size.width,size.height,Bitmap.Config.ARGB_8888)
    val canvas = Canvas(image)
    canvas.drawColor(ContextCompat.getColor(context, R.color.dashboard_bg_color))
    val paint = Paint()
    paint.color = ContextCompat.getColor(context, R.color.dashboard_circle_color)
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dashboard_bg_cicle_stroke_width).toFloat()
    val center = PointF(startCenter)
    var radius = startSize
    var diffRadius: Float
    var i = 0
    // Only the height bounds the loop. Example: startSize 100, offset 20, exp 1.5 and height 200
    // draw radii 100, 120, 150 and 195. The radius then becomes 262.5, which ends the loop, and
    // the last call draws 262.5 + 20*1.5^4 = 363.75.
    while (radius < size.height) {
        canvas.drawCircle(center.x, center.y, radius, paint)
        diffRadius = startOffsetDistance * exp.pow(i)
        radius += diffRadius
        i++
    }
    canvas.drawCircle(center.x, center.y, radius + (startOffsetDistance * exp.pow(i)), paint)
    return image
}

fun View.cropPartBg(target: View): Bitmap? {
    val sourceRect = getGlobalVisibleRect()
    val targetRect = target.getGlobalVisibleRect()
    // This puts the target rect in source coordinates. Cropping is done only when the target
    // starts inside the source and has a non-zero size; a part past the background's edge is cut.
    targetRect.offset(-sourceRect.left, -sourceRect.top)
    // The result is null when the target lies outside this view, when the view has no background,
    // or when the background's bounds are empty.
    return if (targetRect.left >= 0 && targetRect.top >= 0 && targetRect.width() > 0 && targetRect.height() > 0) {
        background?.let { bgDrawable ->
            if (bgDrawable.bounds.width() > 0 && bgDrawable.bounds.height() > 0) {
                // The drawable is rendered at its own bounds size. intersect clips the rect to
                // that bitmap and returns false when they don't overlap, which gives null.
                bgDrawable.toBitmap(width = bgDrawable.bounds.width(), height = bgDrawable.bounds.height())
                    .takeIf { targetRect.intersect(0, 0, it.width, it.height) }
                    ?.let { bitmap ->
                        Bitmap.createBitmap(bitmap,
                            targetRect.left, targetRect.top,
                            targetRect.width(), targetRect.height())
                    }
            } else {
                null
            }
        }
    } else {
        null
    }
}
