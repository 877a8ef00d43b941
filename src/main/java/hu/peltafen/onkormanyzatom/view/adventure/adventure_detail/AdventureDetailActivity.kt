/*
 * Hosts one adventure's detail screen: a header image above a fragment container that is first
 * filled with AdventureDetailFragment. The adventure id from the intent goes into the view model
 * factory, and onCreate then calls fetchDummies, sets up the views and binds viewModel.adventure.
 * The public showImage slides the header out of view or back by animating its top margin, using a
 * height measured once after layout. When an AdventurePointsFragment comes on top, the background
 * fades from white to a gradient.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.databinding.ActivityAdventureDetailBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewFragmentLifecycleCallback
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity

class AdventureDetailActivity : BaseActivity<ActivityAdventureDetailBinding>() {

    companion object {
        const val ADVENTURE_ID = "adventure_id"
        const val ADVENTURE = "adventure"
    }

    /**
     * Falls back to id 1 when the intent has no ADVENTURE_ID extra; lazy, so the intent is read
     * only when the factory first needs it.
     */
    private val adventureId by lazy { intent.getLongExtra(ADVENTURE_ID, 1L) }

    override fun getLayoutResId() = R.layout.activity_adventure_detail
    override fun getFragmentContainerId() = R.id.fragment_container
    private val viewModel: AdventureViewModel by viewModels()

    /**
     * Stays -1 until the image container has been measured; showImage uses it as the distance to
     * hide the header.
     */
    private var imgHeight: Int = -1

    private val adventure: Adventure
        get() = viewModel.adventure

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Places the back button below the system top inset, plus the extra spacing from
        // getDp16().
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.getSystemTop() + getDp16() }
    }

    /**
     * Overriding the default factory makes `by viewModels()` build AdventureViewModel with this
     * intent's adventure id.
     */
    override fun getDefaultViewModelProviderFactory(): AdventureViewModel.Factory {
        return AdventureViewModel.Factory(adventureId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The true flag registers the callback recursively, so nested child fragments are reported
        // to MapViewFragmentLifecycleCallback too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(MapViewFragmentLifecycleCallback, true)
        viewModel.fetchDummies(this)
        setupViews()
        binding.adventure = adventure
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) addDetailFragment()
    }

    private fun addDetailFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, AdventureDetailFragment.newInstance(), "AdventureDetailFragment")
            .disallowAddToBackStack()
            .commit()
    }

    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        super.onNewFragmentOnTop(fragment)

        if (fragment is AdventurePointsFragment) {
            val transDrawable = TransitionDrawable(
                arrayOf(
                    ColorDrawable(ContextCompat.getColor(this, R.color.white)),
                    ContextCompat.getDrawable(this, R.drawable.gradient_main_bg)
                )
            )
            binding.root.background = transDrawable
            // The 300 ms fade matches the 300 ms delay below, so the gradient is swapped in as the
            // fade ends.
            transDrawable.startTransition(300)
            // Swap the finished transition for the plain gradient background
            Handler().postDelayed({
                binding.root.setBackgroundResource(R.drawable.gradient_main_bg)
            }, 300L)
        }
    }

    private fun setupViews() {
        binding.back.setOnClickListener { finish() }

        // If a layout pass has already measured the container, its height is read now; otherwise a
        // one-shot listener records it after the next layout.
        if (binding.imageContainer.isLaidOut && !binding.imageContainer.isLayoutRequested) {
            imgHeight = binding.imageContainer.height
        } else {
            binding.imageContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed at once so only the first layout's height is kept.
                    v.removeOnLayoutChangeListener(this)
                    imgHeight = v.height
                }
            })
        }

        // Taps open the header fullscreen only when an image URL exists.
        if (!adventure.headlineImage.isNullOrEmpty()) {
            binding.imageContainer.setOnClickListener {
                openImage(adventure.headlineImage)
            }
        }
    }

    fun showImage(show: Boolean = true) {
        binding.imageContainer.clearAnimation()

        val params = binding.imageContainer.layoutParams as? ViewGroup.MarginLayoutParams
        // Skips the animation when the top margin already equals imgHeight. Example: with
        // imgHeight 400 and margin 0, show=false animates the margin from 0 to -400 over 300 ms,
        // and show=true from -400 back to 0.
        if ((params?.topMargin ?: 0) != imgHeight) {
            ValueAnimator.ofInt(params?.topMargin ?: 0, if (show) 0 else -imgHeight).apply {
                duration = 300L
                addUpdateListener { animator ->
                    val view = binding.imageContainer
                    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.topMargin = animator.animatedValue as Int
                        // Reassigning layoutParams requests a new layout, so each frame actually
                        // moves the image.
                        view.layoutParams = it
                    }
                }
                start()
            }
        }
    }

    private fun openImage(url: String?) {
        // A null or empty URL starts nothing.
        if (url.isNullOrEmpty()) { return}

        // The URL is passed under the "image_url" extra key.
        startActivity(Intent(this, ImageFullscreenActivity::class.java)
            .putExtra("image_url", url))
    }
}
