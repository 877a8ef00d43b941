/*
 * Shows one article passed in the launching intent and builds each section from what that article
 * contains. In onCreate the article is bound, setupViews fills the date and hides empty text, then
 * sets up the images and the video sections, and a view statistic is sent in the background.
 * Tapping an image opens a fullscreen image activity through onItemClick. A YouTube fullscreen
 * request is turned into a separate activity through youtubeFullScreenContract, with
 * youtubeTracker supplying the current state. An inline stream player is created in setupVideo and
 * released in onDestroy.
 */
package hu.peltafen.onkormanyzatom.view.article_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.youtube.getVideoState
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.ActivityArticleDetailBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.getDefaultDisplaySize
import hu.peltafen.onkormanyzatom.util.getIdFromYoutubeUrl
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.util.getYouTubePlayerWhenReady
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.image_fullscreen.MultiImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.video_fullscreen.StreamFullscreenActivity
import hu.peltafen.onkormanyzatom.view.video_fullscreen.VideoStateContract
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding>(), OnItemPositionClickListener<String>,
    YouTubePlayerFullScreenListener {

    companion object {
        /**
         * Intent extra key under which the launching intent must carry the Article.
         */
        const val ARTICLE = "article"
    }

    // PROPERTIES ******************************************************************************************************

    val article by lazy {
        // The first access is in onCreate, so starting this activity without the ARTICLE extra
        // throws a NullPointerException there.
        intent.getParcelableExtra<Article>(ARTICLE)!!
    }
    val imagesAdapter by lazy {
        // A single image spans the display width minus two 16dp margins, and otherwise each item
        // gets half the width. For example, on a 1080-pixel display where getDp16() returns 48, a
        // single image is 984 pixels wide and each of several images is 540.
        val width = windowManager.getDefaultDisplaySize().x
        if (article.images != null && article.images?.size == 1) {
            return@lazy ArticleImagesAdapter(width - 2 * getDp16(), this)
        }
        ArticleImagesAdapter(width / 2, this)
    }
    val youtubeTracker by lazy {
        // Records the inline player's position and play state, which getVideoState hands to the
        // fullscreen activity.
        YouTubePlayerTracker()
    }
    /**
     * Assigned only once a video ID was parsed and the view's player is ready, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var youtubePlayer: YouTubePlayer
    /**
     * The fullscreen activity's result is applied back to the inline player, once it is ready (after
     * a recreation the result comes first). It seeks to the returned position, then resumes or
     * pauses so both players stay in step.
     */
    private val youtubeFullScreenContract = registerForActivityResult(VideoStateContract()) { state ->
        if (state == null) return@registerForActivityResult
        binding.youtubePlayer.getYouTubePlayerWhenReady { youtubePlayer ->
            youtubePlayer.seekTo(state.currentPosition.toFloat())
            if (state.isPlaying) {
                youtubePlayer.play()
            } else {
                youtubePlayer.pause()
            }
        }
    }

    // PROPERTIES ******************************************************************************************************

    override fun getLayoutResId(): Int = R.layout.activity_article_detail

    // INHERITED FUNCTIONS *********************************************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setArticle(article)
        setupViews()

        // Runs on the Default dispatcher inside lifecycleScope, so it is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch(Dispatchers.Default) {
            Stat.sendStat(Stat.Type.NEWS, article.id)
        }
    }

    /**
     * The item argument is not used, and position only selects the starting page in the
     * multi-image viewer. One image opens the single viewer, and several are copied into an
     * ArrayList so putExtra accepts them.
     */
    override fun onItemClick(position: Int, item: String) {
        if (article.images.isNullOrEmpty()) return
        startActivity(
                if (article.images != null && article.images?.size == 1) {
                    Intent(this, ImageFullscreenActivity::class.java)
                        .putExtra("image_url", article.images!!.first())
                } else {
                    Intent(this, MultiImageFullscreenActivity::class.java)
                        .putExtra("image_urls", ArrayList(article.images!!))
                        .putExtra("selected_position", position)
                }
        )
    }

    override fun onDestroy() {
        // The player exists only when a stream was set up, so the safe call skips release
        // otherwise.
        binding.streamPlayer.player?.release()
        super.onDestroy()
    }

    /**
     * The library's inline fullscreen is left at once, and a separate activity plays the video
     * from the tracker's state. Its result comes back through youtubeFullScreenContract.
     */
    override fun onYouTubePlayerEnterFullScreen() {
        binding.youtubePlayer.exitFullScreen()
        youtubeFullScreenContract.launch(youtubeTracker.getVideoState())
    }

    /**
     * Nothing to undo here, because fullscreen is exited as soon as it is entered.
     */
    override fun onYouTubePlayerExitFullScreen() {
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Top padding is forced to 0 so content can sit under the status bar. The bottom padding
        // takes the system bottom inset, but keeps its current value when that inset is 0.
        binding.scrollContent.apply {
            updatePadding(
                    top = 0,
                    bottom = when (insets.getSystemBottom()) {
                        0 -> paddingBottom
                        else -> insets.getSystemBottom()
                    }
            )
        }
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).top.let {
            // With no top inset, the back button keeps its layout margin. Otherwise it is moved
            // below the status bar with a 16dp gap.
            if (it == 0) return@let
            binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.getSystemTop() + getDp16()
            }
        }
    }

    // INHERITED FUNCTIONS *********************************************************************************************

    // PRIVATE FUNCTIONS ***********************************************************************************************

    private fun setupViews() {
        // The headline image is clickable only when it has a URL.
        binding.back.setOnClickListener { onBackPressed() }
        if (!article.headlineImage.isNullOrEmpty()) {
            binding.image.setOnClickListener { openImage() }
        }
        // Builds the date as year, full month name in the device locale and day, each followed by
        // a dot, in the form "YYYY. <month> D.".
        binding.date.text = Calendar.getInstance()
            .let {
                it.time = article.created
                return@let "${it.get(Calendar.YEAR)}. ${
                    it.getDisplayName(
                        Calendar.MONTH,
                        Calendar.LONG,
                        Locale.getDefault()
                    )
                } ${it.get(Calendar.DAY_OF_MONTH)}."
            }
        // Sections whose text is null or empty are hidden.
        binding.lead.isVisible = !article.lead.isNullOrEmpty()
        binding.article.isVisible = !article.article.isNullOrEmpty()
        setupImages()
        setupVideo()
    }

    private fun openImage() {
        // Repeats the check from setupViews so this stays harmless if it is called from elsewhere.
        if (article.headlineImage.isNullOrEmpty()) return
        startActivity(
                Intent(this, ImageFullscreenActivity::class.java)
                    .putExtra("image_url", article.headlineImage)
        )
    }

    private fun setupImages() {
        // The images container stays hidden when there are no images.
        if (article.images.isNullOrEmpty()) return
        // A single image gets a 2:1 frame, matching the full-width item size chosen in
        // imagesAdapter.
        if (article.images != null && article.images?.size == 1) {
            binding.images.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "2:1"
            }
        }
        binding.imagesAdapter = imagesAdapter
        // The decoration is added on each call, and setupImages runs once per onCreate.
        binding.images.addItemDecoration(SpaceItemDecoration(getDp16()))
        // The container is shown in the submitList callback, after the list has been handed to the
        // adapter.
        imagesAdapter.submitList(article.images!!) {
            binding.imagesContainer.isVisible = true
        }
    }

    val hasYoutube get() = !article.youtubeLink.isNullOrEmpty()
    private val hasStream get() = !article.streamUrl.isNullOrEmpty()

    private fun setupVideo() {
        if (hasYoutube) {
            // If no ID can be parsed from the link, the container stays hidden and youtubePlayer
            // is never assigned.
            getIdFromYoutubeUrl(article.youtubeLink)?.let { videoId ->
                binding.youtubeContainer.isVisible = true
                // Lets the player view follow this activity's lifecycle.
                lifecycle.addObserver(binding.youtubePlayer)
                binding.youtubePlayer.addFullScreenListener(this)
                binding.youtubePlayer.getYouTubePlayerWhenReady {
                    youtubePlayer = it
                    it.addListener(youtubeTracker)
                    // Loads the video at 0 seconds without starting playback.
                    it.cueVideo(videoId, 0f)
                }
            }
        }

        if (hasStream) {
            // The inline stream has no controls. Taps go to fakeStreamView, which opens the
            // fullscreen stream instead. The player is kept by the view and released in onDestroy.
            binding.streamPlayer.hideController()
            binding.streamPlayer.useController = false
            binding.streamPlayer.controllerAutoShow = false

            // With lazy preparation, media loading is deferred until it is needed after prepare is
            // called.
            SimpleExoPlayer.Builder(this)
                .setUseLazyPreparation(true)
                .build()
                .also { player ->
                    val dataSourceFactory = DefaultDataSourceFactory(this, getString(R.string.app_name))
                    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(article.streamUrl)))
                    player.setMediaSource(mediaSource, 0L)
                    binding.streamPlayer.player = player
                    player.prepare()
                }

            binding.fakeStreamView.setOnClickListener {
                // Only the URL is passed, so the fullscreen stream starts its own playback and
                // returns no result.
                startActivity(Intent(this@ArticleDetailActivity, StreamFullscreenActivity::class.java)
                    .putExtra("stream_url", article.streamUrl))
            }

            binding.streamContainer.isVisible = true
        }
    }

    // PRIVATE FUNCTIONS ***********************************************************************************************
}
