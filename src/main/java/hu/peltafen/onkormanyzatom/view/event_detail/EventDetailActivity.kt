/*
 * Shows one event passed in the Intent and lets the user act on it: see the poster full screen,
 * open the address in a map app, add a calendar entry, or answer going or not going. The event
 * lives in the data binding and the event property reads it back, so after a status change every
 * later tap uses the event set by setStatus. Going is a two-step flow: the first tap shows the
 * headcount picker and the second sends the status through EventsViewModel. A user without stored
 * data is offered sign-in instead, which restarts at StartActivity.
 */
package hu.peltafen.onkormanyzatom.view.event_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.databinding.ActivityEventDetailBinding
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.events.EventsViewModel
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import hu.peltafen.onkormanyzatom.view.start.StartActivity

/**
 * An event: its poster, address (opened in a map app), description, a reminder in the calendar,
 * and the user's answer whether they go and with how many people. RESULT_OK tells that the
 * answer changed.
 */
class EventDetailActivity : BaseActivity<ActivityEventDetailBinding>() {

    companion object {
        /**
         * Intent extra key. It must hold a parcelable Event, or onCreate fails.
         */
        const val EVENT = "event"
        /**
         * Upper bound of the headcount picker; the lower bound is 1.
         */
        private const val MAX_HEADCOUNT = 10
    }

    private val viewModel: EventsViewModel by viewModels()

    /**
     * Throws if the binding has no event. onCreate sets it before any listener can run.
     */
    private val event: Event
        get() = binding.event!!

    override fun getLayoutResId() = R.layout.activity_event_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes the activity fail at start when the extra is missing.
        binding.event = intent.getParcelableExtra(EVENT)!!
        binding.numberPicker.minValue = 1
        binding.numberPicker.maxValue = MAX_HEADCOUNT
        setupViews()
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Keeps the back button and the bottom content 16dp clear of the system bars at the top
        // and bottom.
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.systemTop + dp16 }
        binding.bottomContent.updatePadding(bottom = insets.systemBottom + dp16)
    }

    private fun setupViews() {
        binding.back.setOnClickListener { onBackPressed() }
        binding.poster.setOnClickListener {
            event.poster?.let { startActivity(Intent(this, ImageFullscreenActivity::class.java).putExtra(ImageFullscreenActivity.IMAGE_URL, it)) }
        }
        // A null or empty address hides the navigation entry.
        binding.navigationContainer.isVisible = !event.address.isNullOrEmpty()
        binding.navigation.setOnClickListener {
            // geo:0,0?q= asks a map app to search for the encoded address text instead of going to
            // coordinates.
            startOutside(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(event.address))))
        }
        binding.notifyMe.setOnClickListener {
            // The location falls back to the place when there is no address. HAS_ALARM is passed
            // as true with the start time.
            startOutside(Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, event.title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, event.address ?: event.place)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startDate.time)
                .putExtra(CalendarContract.Events.HAS_ALARM, true))
        }
        // The first tap asks how many people come, the second sends it.
        binding.willGo.setOnClickListener {
            when {
                // Sign-in is checked first, so a user without stored data never sees the picker.
                !UserDBHelper.hasUserData -> askToSignIn()
                // Whether the picker is visible is what tells the first tap from the second.
                binding.numberPicker.isVisible -> setStatus(Event.STATUS_GOING, binding.numberPicker.value)
                else -> showPicker(true)
            }
        }
        binding.closeBottomSheet.setOnClickListener { showPicker(false) }
        binding.wontGo.setOnClickListener {
            // Not going is sent with a headcount of 0.
            if (UserDBHelper.hasUserData) setStatus(Event.STATUS_NOT_GOING, 0) else askToSignIn()
        }
        // Not going is offered only while the status is going. setStatus updates this again after
        // each change.
        binding.wontGo.isVisible = event.status == Event.STATUS_GOING
    }

    private fun showPicker(show: Boolean) {
        // Starts from the saved headcount, raised to at least 1 to fit the picker's range. For
        // example, a saved headcount of 0 shows as 1. The value is also reset when the picker is
        // hidden.
        binding.numberPicker.value = event.headcount.coerceAtLeast(1)
        binding.numberPicker.isVisible = show
        binding.closeBottomSheet.isVisible = show
    }

    private fun setStatus(status: Int, headcount: Int) {
        binding.progress = true
        // On success the event is replaced by the one with the same id in the returned list of the
        // user's events. When that list has no such event, a copy with the new status and a
        // headcount of 0 is used instead.
        viewModel.setStatus(event.id, status, headcount).observe(this) { result ->
            binding.progress = false
            result.onSuccess { myEvents ->
                binding.event = myEvents.firstOrNull { it.id == event.id } ?: event.copy(status = status, headcount = 0)
                binding.wontGo.isVisible = event.status == Event.STATUS_GOING
                showPicker(false)
                // Set on every successful change, so the list screen reloads when this activity
                // closes.
                setResult(RESULT_OK)
            }.onFailure { resolveNetworkError(it) }
        }
    }

    private fun askToSignIn() {
        showShouldBeLoggedInDialog(this) {
            if (it == DialogReaction.POSITIVE) {
                // SKIP_SPLASH is passed to StartActivity. finishAffinity then closes this activity
                // and those below it in the task, so back does not return here.
                startActivity(Intent(this, StartActivity::class.java).putExtra(StartActivity.SKIP_SPLASH, true))
                finishAffinity()
            }
        }
    }

    /**
     * Another app's screen; nothing happens when no app handles it.
     */
    private fun startOutside(intent: Intent) {
        // runCatching catches any exception thrown by the launch, including the one raised when no
        // app handles the Intent.
        runCatching { startActivity(intent) }
    }
}
