/*
 * Copies each animated Float from a ValueAnimator onto the alpha of the task row's state icon,
 * fading it in or out.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.animation.ValueAnimator

internal class ProgressAlphaListener(private val holder: TaskAdapter.TaskViewHolder) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val alpha = animator.animatedValue as Float
        holder.binding.taskState.alpha = alpha
    }
}
