/*
 * Builds a factory whose edge effects move the whole RecyclerView by translation while it is
 * pulled past an edge and animate it back to zero on release or fling. Each override calls super
 * first, so the default effect still runs.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

/**
 * The premium overscroll of the menu: the list follows the finger past its end and springs back
 * when released.
 */
fun createEdgeEffectFactory(): RecyclerView.EdgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect = object : EdgeEffect(view.context) {
        // Pulling at the left or top edge moves the list right or down, at the opposite edges the
        // other way. Example: a 1000 px tall list pulled at the top by deltaDistance 0.1 moves
        // down 1000 × 0.1 × 0.3 = 30 px.
        private val sign = if (direction == DIRECTION_LEFT || direction == DIRECTION_TOP) 1 else -1

        override fun onPull(deltaDistance: Float, displacement: Float) {
            super.onPull(deltaDistance, displacement)
            if (direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT) view.translationX += sign * view.width * deltaDistance * 0.3f
            else view.translationY += sign * view.height * deltaDistance * 0.3f
        }

        override fun onRelease() {
            super.onRelease()
            view.animate().translationX(0f).translationY(0f).setDuration(250).start()
        }

        override fun onAbsorb(velocity: Int) {
            super.onAbsorb(velocity)
            view.animate().translationX(0f).translationY(0f).setDuration(250).start()
        }
    }
}
