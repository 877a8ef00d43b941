/*
 * Shows one adventure point. The adventure and point ids from the launching intent go to
 * PointViewModel.setupData, and the resulting point is bound to the layout before the detail
 * fragment is added. Window insets move the back button and the bottom padding clear of the system
 * bars. When a PointQuizFragment comes on top, the background cross-fades to the gradient, and
 * pressing back during the quiz asks for confirmation before leaving with RESULT_CANCELED.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.databinding.ActivityAdventurePointDetailBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity

class PointDetailActivity : BaseActivity<ActivityAdventurePointDetailBinding>() {

    companion object {
        const val ADVENTURE_ID = "adventure"
        const val ADVENTURE_POINT_ID = "adventure_point"
    }

    private val viewModel: PointViewModel by viewModels()
    /**
     * Stays -1 until the image container's first layout stores its height.
     */
    private var imgHeight: Int = -1
    private val point: Point
        get() = viewModel.point

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        (binding.back.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Places the back button below the status area, at the system top inset plus getDp16.
            it.topMargin = getSystemTop(insets) + getDp16(this)
            binding.back.layoutParams = it
        }
        binding.root.updatePadding(bottom = getSystemBottom(insets))
    }

    override fun getFragmentContainerId(): Int = R.id.fragment_container

    override fun getLayoutResId(): Int = R.layout.activity_adventure_point_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before binding.point is set, because point reads viewModel.point. A missing
        // adventure id falls back to 1 and a missing point id to -1.
        viewModel.setupData(
            this,
            intent.getLongExtra(ADVENTURE_ID, 1L),
            intent.getLongExtra(ADVENTURE_POINT_ID, -1L)
        )

        binding.point = point

        setupViews()
        addDetailFragment()
    }

    private fun setupViews() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.imageContainer.doOnLayout {
            imgHeight = it.height
        }
        // The image is only clickable when there is a headline image; openImage checks the url
        // again.
        if (!point.headlineImage.isNullOrEmpty()) {
            binding.imageContainer.setOnClickListener { openImage(point.headlineImage) }
        }
    }

    private fun showImage(show: Boolean = true) {
        binding.imageContainer.clearAnimation()
        // Slides the image by animating its top margin to 0 to show it or to -imgHeight to hide
        // it, over 300 ms. For example, with imgHeight 400, a margin of 0 and show false, the
        // margin animates from 0 to -400. Nothing runs when the margin already equals imgHeight.
        if (((binding.imageContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != imgHeight) {
            val anim = ValueAnimator.ofInt(
                (binding.imageContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                if (show) 0 else -imgHeight
            )
            anim.duration = 300
            // Each frame writes the margin back through layoutParams, which requests a new layout
            // so the view actually moves.
            anim.addUpdateListener {
                (binding.imageContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = it.animatedValue as Int
                    binding.imageContainer.layoutParams = params
                }
            }
            anim.start()
        }
    }

    private fun openImage(url: String?) {
        // A null or empty url opens nothing.
        if (url.isNullOrEmpty()) return

        startActivity(
            Intent(this, ImageFullscreenActivity::class.java)
                .putExtra("image_url", url)
        )
    }

    private fun addDetailFragment() {
        replaceFragment(PointDetailFragment.newInstance(), "PointDetailFragment", false)
    }

    // Cross-fades the background between white and the gradient depending on the shown fragment
    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        super.onNewFragmentOnTop(fragment)
        if (fragment is PointQuizFragment) {
            val td = TransitionDrawable(
                arrayOf(
                    ColorDrawable(ContextCompat.getColor(this, R.color.white)),
                    ContextCompat.getDrawable(this, R.drawable.gradient_main_bg)
                )
            )
            binding.root.background = td
            td.startTransition(300)
            // After the 300 ms fade, the TransitionDrawable is swapped for the plain gradient
            // resource, so the final background no longer holds the two-layer drawable.
            Handler().postDelayed({
                binding.root.setBackgroundResource(R.drawable.gradient_main_bg)
            }, 300)
        } else {
            // Every other fragment fades from the gradient back to white in the same way, ending
            // on the plain white resource.
            val td = TransitionDrawable(
                arrayOf(
                    ContextCompat.getDrawable(this, R.drawable.gradient_main_bg),
                    ColorDrawable(ContextCompat.getColor(this, R.color.white))
                )
            )
            binding.root.background = td
            td.startTransition(300)
            Handler().postDelayed({
                binding.root.setBackgroundResource(R.color.white)
            }, 300)
        }
    }

    override fun onBackPressed() {
        // Only the quiz asks before leaving; other fragments go straight to the base back
        // handling.
        if (currentFragment is PointQuizFragment) {
            showActionDialog(
                this,
                R.string.questionnare_exit_title,
                R.string.questionnare_exit_warning,
                R.string.questionnare_exit_continue_action,
                R.string.questionnare_exit_exit_action
            ) {
                // NEGATIVE leaves the screen; any other reaction keeps the quiz open.
                when (it) {
                    DialogReaction.NEGATIVE -> {
                        setResult(RESULT_CANCELED)
                        // super here is BaseActivity's handler, so the dialog is not shown a
                        // second time.
                        super.onBackPressed()
                    }
                    else -> {/*nothing*/
                    }
                }
            }
        } else {
            super.onBackPressed()
        }
    }

}
