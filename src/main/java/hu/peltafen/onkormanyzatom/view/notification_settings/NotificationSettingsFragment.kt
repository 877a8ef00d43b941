/*
 * Edits which kinds of push message the user gets. The switches start from the settings cached in
 * DashboardPreferences, and Save sends the four switch states through the view model. On success
 * the server's answer is written back to the preferences and shown on the switches, so the screen
 * and the cache both match what the server returned. Failures go to resolveNetworkError.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.NotificationResult
import hu.peltafen.onkormanyzatom.data.service.NotificationsParams
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

/**
 * The kinds of push message the user wants.
 */
class NotificationSettingsFragment : BaseFragment<FragmentNotificationSettingsBinding>() {

    companion object {
        const val TAG = "NotificationSettingsFragment"

        fun newInstance() = NotificationSettingsFragment()
    }

    private val viewModel: NotificationSettingsViewModel by viewModels()

    override fun getLayoutResId() = R.layout.fragment_notification_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(DashboardPreferences.getNotifications(requireContext()))
        binding.save.setOnClickListener {
            binding.save.isLoading = true
            // The argument order is news, events, questionnaires, problems. Each tap makes a new
            // LiveData with its own observer.
            binding.run { NotificationsParams(news.isChecked, events.isChecked, questionnaires.isChecked, problems.isChecked) }
                .let(viewModel::save).observe(viewLifecycleOwner) { result ->
                    binding.save.isLoading = false
                    result.onSuccess {
                        // Stores the server's answer rather than the switch states that were sent.
                        DashboardPreferences.setNotifications(requireContext(), it)
                        show(it)
                        requireContext().showMessageDialog(R.string.settings_saved)
                    }.onFailure { resolveNetworkError(it) }
                }
        }
    }

    /**
     * Sets all four switches from one NotificationResult, used for both the cached start state and
     * the saved answer.
     */
    private fun show(settings: NotificationResult) = binding.run {
        news.isChecked = settings.news
        events.isChecked = settings.events
        questionnaires.isChecked = settings.questionnaires
        problems.isChecked = settings.problems
    }
}
