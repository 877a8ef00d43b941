/*
 * Pages full screen through a list of image URLs passed in the intent. The list is kept in a view
 * model built by a factory, and the adapter is filled from it. The opening page comes from saved
 * state after recreation, otherwise from the intent extra, and defaults to 0. The current page is
 * saved whenever the activity saves its state.
 */
package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.ActivityMultiImageFullscreenBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class MultiImageFullscreenActivity : BaseActivity<ActivityMultiImageFullscreenBinding>() {

    companion object {
        const val IMAGE_URLS: String = "image_urls"
        const val SELECTED_POSITION: String = "selected_position"
    }

    override fun getLayoutResId(): Int = R.layout.activity_multi_image_fullscreen

    /**
     * Reads the intent on every access and throws if the extra is missing. The view model factory
     * reads it only when no view model exists yet.
     */
    val urls: List<String> get() = intent.getStringArrayListExtra(IMAGE_URLS)!!

    private val adapter: MultiImageAdapter by lazy { MultiImageAdapter() }
    private val viewModel: MultiImageViewModel by viewModels { MultiImageViewModel.Factory(urls) }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
        hideSystemUI()
        // After recreation the saved page wins over the intent's original choice.
        val startPosition = if (savedInstanceState != null) {
            savedInstanceState.getInt(SELECTED_POSITION, 0)
        } else {
            intent?.getIntExtra(SELECTED_POSITION, 0)
        }
        // intent?. makes the value nullable, so null falls back to the first page.
        setupViews(startPosition ?: 0)
    }

    /**
     * Unlike the single-image screen, this does not call super.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + getDp16()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page saved here is what onCreate reads back from savedInstanceState.
        outState.putInt(SELECTED_POSITION, binding.pager.currentItem)
    }

    private fun setupViews(startPosition: Int) {
        binding.back.setOnClickListener { onBackPressed() }
        binding.adapter = adapter
        // The pager takes the adapter now rather than on the next frame, so the jump below finds it.
        binding.executePendingBindings()
        // Page 0 needs no jump, because the pager already starts there.
        if (startPosition == 0) {
            adapter.submitList(viewModel.images)
        } else {
            // Jump to the requested page once the list has been applied
            adapter.submitList(viewModel.images) { binding.pager.currentItem = startPosition }
        }
    }

}
