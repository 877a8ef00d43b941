/*
 * Shows one image full screen, loaded with Picasso from the URL string extra or, when that is null
 * or empty, from the Uri extra, with this activity acting as Picasso's callback. onCreate lets the
 * window draw without limits, checks that at least one extra is present, then starts the load.
 * When both extras are missing, a message dialog finishes the activity. A successful load
 * cross-fades the placeholder and progress bar into the image. The back button and the back key
 * both close the activity through the exit transition.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityImageFullscreenBinding
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class ImageFullscreenActivity : BaseActivity<ActivityImageFullscreenBinding>(), Callback {

    companion object {
        const val IMAGE_URL: String = "image_url"
        const val IMAGE_URI: String = "image_uri"
    }

    override fun getLayoutResId(): Int = R.layout.activity_image_fullscreen

    /**
     * Read from the launching intent on first access and cached. It is null when the extra is
     * absent.
     */
    val imageUrl: String? by lazy { intent.getStringExtra(IMAGE_URL) }
    val imageUri: Uri? by lazy { intent.getParcelableExtra(IMAGE_URI) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the window flag is in place before the base class's setup
        // runs.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
        hideSystemUI()
        checkImage()
        setupViews()
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // The margin changes only when the system bars report a top inset. For example, a 63 px
        // status bar gives a top margin of 63 px plus dp_16.
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top +
                        resources.getDimensionPixelSize(R.dimen.dp_16)
            }
        }
    }

    override fun onBackPressed() {
        finishAfterTransition()
    }

    private fun checkImage() {
        // An empty URL counts as present here, but setupViews loads only a non-empty URL or a Uri.
        if (imageUrl == null && imageUri == null) {
            // This does not return early from onCreate, so setupViews still runs after the dialog
            // is shown.
            showMessageDialog(R.string.image_fullscreen_unable_to_load) { finish() }
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener { onBackPressed() }
        // A non-empty URL takes priority, and the Uri is used only without one.
        if (!imageUrl.isNullOrEmpty()) {
            Picasso.get().load(imageUrl).into(binding.image, this)
        } else if (imageUri != null) {
            Picasso.get().load(imageUri).into(binding.image, this)
        }
    }

    override fun onSuccess() {
        // The value runs from 1 to 0 over 200 ms, and the image uses animatedFraction instead.
        // Their alphas always sum to 1, so the placeholder and the image cross-fade.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                // Once the fade ends, both views are hidden and passed to remove.
                override fun onAnimationEnd(animation: Animator) {
                    with(binding.progressBar) {
                        visibility = View.GONE
                        remove(this)
                    }
                    with(binding.placeholder) {
                        visibility = View.GONE
                        remove(this)
                    }
                }

            })
            addUpdateListener {
                binding.placeholder.alpha = it.animatedValue as Float
                binding.progressBar.alpha = it.animatedValue as Float
                binding.image.alpha = it.animatedFraction
            }
        }.start()
    }

    /**
     * A failed load leaves the placeholder and progress bar showing.
     */
    override fun onError(e: Exception?) {}

}
