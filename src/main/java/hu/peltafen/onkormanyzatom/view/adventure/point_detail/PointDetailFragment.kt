/*
 * Shows one adventure point from the activity-scoped PointViewModel: its lead, description, image
 * gallery and task list. A quiz button is enabled once the view model reports that all tasks are
 * completed. Image taps open a single-image or multi-image fullscreen activity. Task taps go
 * through handleNewTask, which marks non-QR tasks done and opens their resource as a link, or
 * launches a QR scanner whose result onQRResult checks. currentTask is the state shared between
 * the tap and the scanner callback, so a scan is always checked against the task that was tapped
 * last.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointDetailBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.defaultDisplaySize
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.util.setAsOnlyItemDecoration
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleImagesAdapter
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.qr_scanning.QRScanningContract

class PointDetailFragment : BaseFragment<FragmentAdventurePointDetailBinding>(),
    OnItemPositionClickListener<String>, OnItemClickListener<Task> {
    companion object {
        const val TAG = "PointDetailFragment"

        fun newInstance(): PointDetailFragment {
            return PointDetailFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_adventure_point_detail
    }

    private var currentTask: Task? = null
    /**
     * Scoped to the host activity, so adventure, point and task completion state come from the
     * activity-level instance rather than from fragment arguments.
     */
    private val viewModel: PointViewModel by activityViewModels()

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // When the system bottom inset is zero, the task container reuses the scroll content's
        // bottom padding so it never loses its bottom spacing.
        binding.taskContainer.updatePadding(
            bottom = if (insets.systemBottom == 0) binding.scrollContent.paddingBottom else insets.systemBottom
        )
    }


    /**
     * Lazy, so point is read from the view model only on first use. A single image spans the
     * display width minus 16dp on each side. Several images each get half the width, so on a 1080
     * px display each image is 540 px wide.
     */
    private val imagesAdapter: ArticleImagesAdapter by lazy {
        val width = requireActivity().windowManager.defaultDisplaySize.x
        if (point.images?.size == 1) {
            ArticleImagesAdapter(width - dp16 * 2, this)
        } else {
            ArticleImagesAdapter(width / 2, this)
        }
    }

    private val taskAdapter: TaskAdapter by lazy {
        TaskAdapter(this)
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches STARTED. A null result is ignored.
     */
    private val qrScanningContract =
        registerForActivityResult(QRScanningContract()) { it?.let(::onQRResult) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adventure = adventure
        binding.point = point

        setupViews()
    }

    private fun setupViews() {
        binding.lead.visibility = if (point.lead.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.description.visibility =
            if (point.description.isNullOrEmpty()) View.GONE else View.VISIBLE

        setupImages()
        setupTasks()

        binding.fillQuiz.setOnClickListener { startQuiz() }
        // Restores the enabled quiz button when the view is recreated after all tasks were already
        // completed.
        if (viewModel.areTasksCompleted) enableQuiz()
    }

    private val adventure: Adventure
        get() = viewModel.adventure
    private val point: Point
        get() = viewModel.point
    private val tasks: List<Task>?
        get() = point.tasks

    private fun setupTasks() {
        binding.tasks.apply {
            // Nested scrolling is turned off so the outer scroll content moves the task list
            // together with the rest of the page.
            isNestedScrollingEnabled = false
            setAsOnlyItemDecoration(SpaceItemDecoration(firstSpace = 0, lastSpace = 0))
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
        binding.taskAdapter = taskAdapter

        // A point with null tasks leaves the adapter empty.
        tasks?.let { taskAdapter.addTasks(it) }
    }

    private fun setupImages() {
        val images = point.images

        if (images.isNullOrEmpty()) {
            binding.imagesContainer.remove()
            return
        }

        // A lone image is forced to a 2:1 aspect ratio so its height follows the full-width
        // layout.
        if (images.size == 1) {
            binding.images.layoutParams =
                (binding.images.layoutParams as ConstraintLayout.LayoutParams).apply { dimensionRatio =
                    "2:1" }
        }

        binding.imagesAdapter = imagesAdapter
        binding.images.setAsOnlyItemDecoration(SpaceItemDecoration(dp16))
        // The container becomes visible only in the callback that runs after the list is
        // submitted.
        imagesAdapter.submitList(images) {
            binding.imagesContainer.visibility = View.VISIBLE
        }
    }

    private fun startQuiz() {
        replaceFragment(PointQuizFragment.newInstance(), "PointQuizFragment")
    }

    override fun onItemClick(position: Int, item: String) {
        val images = point.images
        if (images.isNullOrEmpty()) {
            return
        }

        // With one image, the tapped position is ignored and the single-image activity is used.
        if (images.size == 1) {
            openImage(images.first())
            return
        }

        // The multi-image viewer receives the whole list plus the tapped index so it opens on that
        // image.
        startActivity(
            Intent(requireContext(), MultiImageFullscreenActivity::class.java)
                .putExtra("image_urls", ArrayList(images))
                .putExtra("selected_position", position)
        )
    }

    private fun openImage(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }

        startActivity(
            Intent(requireContext(), ImageFullscreenActivity::class.java)
                .putExtra("image_url", url)
        )
    }

    override fun onItemClick(item: Task) {
        currentTask = item
        handleNewTask()
    }

    private fun handleNewTask() {
        if (currentTask == null) {
            return
        }

        // Only a completed QR task is blocked. Completed tasks of other types can be opened again.
        if (currentTask!!.completed && currentTask?.type == Task.TYPE_QR) {
            Toast.makeText(
                requireContext(),
                R.string.adventure_point_task_already_completed,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The task is marked completed and redrawn before its resource opens, so it shows as done
        // even if the user comes straight back; a QR task only when the right code is scanned.
        if (currentTask?.type != Task.TYPE_QR) currentTask?.completed = true
        taskAdapter.onTaskStateChanged(currentTask!!)

        when (currentTask?.type) {
            Task.TYPE_LINK -> openLink(currentTask!!.resource)
            Task.TYPE_ARTICLE -> openArticle(currentTask!!.resource)
            Task.TYPE_VIDEO -> openVideo(currentTask!!.resource)
            Task.TYPE_YOUTUBE -> openYoutube(currentTask!!.resource)
            Task.TYPE_AUDIO -> openAudio(currentTask!!.resource)
            Task.TYPE_AR -> openAr(currentTask!!.resource)
            Task.TYPE_QR -> {
                // The task text is passed to the scanner as its message. Completion is decided
                // later in onQRResult.
                currentTask?.inProgress = true
                qrScanningContract.launch(bundleOf("extra_message" to currentTask?.task))
            }
        }

        // Checked after every tap, so opening the last non-QR task enables the quiz right away.
        if (viewModel.areTasksCompleted) enableQuiz()
    }

    private fun openAr(url: String) {
    }

    private fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).setData(url.toUri()))
        currentTask?.notifyCompleted()
    }

    private fun openArticle(url: String) {
        openLink(url)
    }

    private fun openVideo(url: String) {
        openLink(url)
    }

    private fun openYoutube(id: String) {
        openLink(id)
    }

    private fun openAudio(url: String) {
        openLink(url)
    }

    /**
     * Nothing in this fragment disables the button again once it is enabled.
     */
    private fun enableQuiz() {
        binding.fillQuiz.apply {
            alpha = 1f
            isEnabled = true
        }
    }

    /**
     * Matching is a case-insensitive substring test: a resource "abc" matches a scanned value
     * "xyzABC1". currentTask is cleared whether or not a barcode matched, so a failed scan needs
     * another tap on the task before the next attempt.
     */
    private fun onQRResult(barcodes: Array<String>) {
        if (currentTask == null || currentTask?.type != Task.TYPE_QR) {
            return
        }

        val found = barcodes.any {
            it.contains(currentTask!!.resource, true)
        }

        if (found) {
            currentTask?.notifyCompleted()
            taskAdapter.onTaskStateChanged(currentTask!!)
            if (viewModel.areTasksCompleted) enableQuiz()
        }

        currentTask = null
    }
}
