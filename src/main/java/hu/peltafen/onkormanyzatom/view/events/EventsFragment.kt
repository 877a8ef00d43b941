/*
 * Lists events from EventsViewModel under two tabs, all upcoming and the user's own, and opens a
 * tapped event in EventDetailActivity. The detail is started through an activity-result contract,
 * and RESULT_OK coming back triggers a reload so changed statuses show. The view model's events
 * LiveData drives the list, the empty text, the refresh spinner and the error handling, while tab
 * taps and swipe refresh only start a fetch. An event id in the arguments opens that event's
 * detail.
 */
package hu.peltafen.onkormanyzatom.view.events

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.databinding.FragmentEventsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.event_detail.EventDetailActivity

/**
 * The upcoming events, or the signed-in user's own; a tap opens the event.
 */
class EventsFragment : BaseFragment<FragmentEventsBinding>(), OnItemClickListener<Event> {

    companion object {
        const val TAG = "EventsFragment"
        /**
         * Argument key for the event id to open.
         */
        private const val EVENT_ID = "event_id"

        fun newInstance() = EventsFragment()

        /**
         * The list, with the event of [id] opened on it.
         */
        fun newInstance(id: Long) = EventsFragment().apply { arguments = bundleOf(EVENT_ID to id) }
    }

    private val viewModel: EventsViewModel by viewModels()
    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter.
     */
    private val adapter by lazy { EventsAdapter(this) }

    /**
     * The user's status may have changed on the detail, so the list is loaded again.
     */
    private val detailContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK, which the detail sets after a successful status change, reloads. Going
        // back with no change does nothing.
        if (it.resultCode == android.app.Activity.RESULT_OK) viewModel.fetchEvents()
    }

    override fun getLayoutResId() = R.layout.fragment_events

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchEvents() }
        binding.allEvents.setOnClickListener { showMine(false) }
        binding.myEvents.setOnClickListener { showMine(true) }
        // The own-events tab is shown only to users with stored data.
        binding.myEvents.isVisible = UserDBHelper.hasUserData
        showTabs()

        // The spinner shows until the first value arrives. Reading events here also creates the
        // view model's LiveData, and that creation starts the first load.
        binding.swipeRefresh.isRefreshing = viewModel.events.value == null
        viewModel.events.observe(viewLifecycleOwner) { resultInfo ->
            adapter.submitList(resultInfo.result)
            // The empty text shows both for an empty list and for no list at all.
            binding.emptyText.isVisible = resultInfo.result.isNullOrEmpty()
            binding.swipeRefresh.isRefreshing = false
            // Errors are reported only after the list and the spinner have been updated from the
            // same value.
            resultInfo.error?.let { resolveNetworkError(it) }
        }
        // The event asked for is opened once, not again when the list comes back from the stack.
        arguments?.takeIf { it.containsKey(EVENT_ID) }?.let {
            // The detail opens only when the server returns an event for this id.
            getDetailById(it.getLong(EVENT_ID))
            it.remove(EVENT_ID)
        }
    }

    private fun showMine(mine: Boolean) {
        // Turned on here and turned off by the events observer when the fetch posts.
        binding.swipeRefresh.isRefreshing = true
        viewModel.showMine(mine)
        showTabs()
    }

    private fun showTabs() {
        // The selected tab is fully opaque and the other one is half transparent.
        binding.allEvents.alpha = if (viewModel.mine) 0.5f else 1f
        binding.myEvents.alpha = if (viewModel.mine) 1f else 0.5f
    }

    /**
     * A null event opens nothing, and failures go to the network error handling. The result is
     * observed with the view's lifecycle, so nothing is opened once the view is gone.
     */
    fun getDetailById(id: Long) {
        viewModel.getEvent(id).observe(viewLifecycleOwner) { result ->
            result.onSuccess { event -> event?.let(::onItemClick) }
                .onFailure { resolveNetworkError(it) }
        }
    }

    override fun onItemClick(item: Event) {
        // The event is passed as a parcelable extra under EVENT, which the detail requires.
        detailContract.launch(Intent(requireContext(), EventDetailActivity::class.java).putExtra(EventDetailActivity.EVENT, item))
    }
}
