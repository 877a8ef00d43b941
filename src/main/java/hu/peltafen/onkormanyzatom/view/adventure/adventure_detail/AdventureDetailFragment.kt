/*
 * Shows the adventure held by the activity-scoped AdventureViewModel and leads the user on to its
 * points. onViewCreated binds that adventure, hides empty text blocks and fills an image carousel.
 * The carousel's item width is fixed once, lazily, from the screen width and the number of images.
 * Image taps come back through onItemClick, which opens either a single-image or a multi-image
 * fullscreen activity. onWindowInsetChanged keeps the scroll content clear of the system bottom
 * inset.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventureDetailBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.clearItemDecorations
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.getDefaultDisplaySize
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity

class AdventureDetailFragment : BaseFragment<FragmentAdventureDetailBinding>(), OnItemPositionClickListener<String> {

    companion object {
        const val TAG = "AdventureDetailFragment"

        fun newInstance() = AdventureDetailFragment()
    }

    private val viewModel: AdventureViewModel by activityViewModels()

    /**
     * The width is computed on first use, so the view model's adventure must already be set by
     * then, and it is never recomputed. With one image, the item spans the screen width minus
     * twice dp16. With any other count, each item takes half the screen, so a 1080 px wide screen
     * gives 540 px items.
     */
    private val imagesAdapter by lazy {
        requireActivity().windowManager.getDefaultDisplaySize().x.let { screenWidth ->
            if (adventure.images != null && adventure.images?.size == 1) {
                ArticleImagesAdapter(screenWidth - dp16 * 2, this)
            } else {
                ArticleImagesAdapter(screenWidth / 2, this)
            }
        }
    }

    /**
     * This reads through to the view model on every access, so the fragment holds no copy of its
     * own.
     */
    private val adventure: Adventure get() = viewModel.adventure

    override fun getLayoutResId() = R.layout.fragment_adventure_detail

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // When the system reports no bottom inset, the current bottom padding is kept. Top padding
        // is always reset to zero.
        val bottomPadding = if (insets.systemBottom == 0) binding.scrollContent.paddingBottom else insets.systemBottom

        // If both the inset and the existing padding are zero, the padding is left untouched.
        if (bottomPadding != 0) {
            binding.scrollContent.setPadding(
                binding.scrollContent.paddingLeft,
                0,
                binding.scrollContent.paddingRight,
                bottomPadding
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adventure = adventure
        setupViews()
    }

    private fun setupViews() {
        binding.lead.visibility = if (adventure.lead.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.description.visibility = if (adventure.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        setupImages()

        binding.explorePoints.setOnClickListener { startAdventure() }
    }

    private fun setupImages() {
        // A null or empty image list removes the whole container, and no adapter is attached.
        if (adventure.images.isNullOrEmpty()) {
            binding.imagesContainer.remove()
            return
        }
        if (adventure.images?.size == 1) {
            // A single full-width image is shown at a 2:1 ratio.
            binding.images.updateLayoutParams<ConstraintLayout.LayoutParams> { dimensionRatio = "2:1" }
        }
        binding.imagesAdapter = imagesAdapter
        // Existing decorations are cleared first, so running this again does not stack the
        // spacing.
        binding.images.clearItemDecorations()
        binding.images.addItemDecoration(SpaceItemDecoration(dp16))
        // The container becomes visible only after the list has been applied.
        imagesAdapter.submitList(adventure.images!!) {
            binding.imagesContainer.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(position: Int, item: String) {
        // With one image, its URL opens in the single viewer. Otherwise the whole list and the
        // tapped position are passed, so the multi-image viewer starts at the tapped image.
        if (adventure.images.isNullOrEmpty()) return
        if (adventure.images?.size == 1) {
            openImage(adventure.images?.first())
        } else {
            startActivity(Intent(requireContext(), MultiImageFullscreenActivity::class.java)
                .putExtra("image_urls", ArrayList(adventure.images!!))
                .putExtra("selected_position", position))
        }
    }

    private fun openImage(url: String?) {
        if (url.isNullOrEmpty()) return
        startActivity(Intent(requireContext(), ImageFullscreenActivity::class.java)
            .putExtra("image_url", url))
    }

    private fun startAdventure() {
        replaceFragment(AdventurePointsFragment.newInstance(), "PointsFragment", false)
    }
}
