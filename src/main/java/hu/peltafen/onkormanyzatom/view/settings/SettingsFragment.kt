/*
 * Builds the settings menu. Which entries show depends on whether user data is stored. Each entry
 * replaces this fragment with its screen, and signing in and out go through openSignIn and logOut.
 */
package hu.peltafen.onkormanyzatom.view.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.databinding.FragmentSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.profile.logOut
import hu.peltafen.onkormanyzatom.view.profile.openSignIn
import hu.peltafen.onkormanyzatom.view.statements_settings.StatementsSettingsFragment
import hu.peltafen.onkormanyzatom.view.system_settings.SystemSettingsFragment

/**
 * The settings: the signed-in user's profile and notifications, the statements, the system
 * settings, and signing in or out.
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    companion object {
        const val TAG = "SettingsFragment"

        fun newInstance() = SettingsFragment()
    }

    override fun getLayoutResId() = R.layout.fragment_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is made, so a change in sign-in state shows only when the view
        // is made again.
        val signedIn = UserDBHelper.hasUserData
        // Profile, notifications and logout show only when signed in, and login only when signed
        // out. Statements and system settings always show.
        listOf(binding.profile, binding.notificationSettings, binding.logout).forEach { it.isVisible = signedIn }
        binding.login.isVisible = !signedIn
        binding.profile.setOnClickListener { replaceFragment(ProfileFragment.newInstance(), ProfileFragment.TAG) }
        binding.notificationSettings.setOnClickListener {
            replaceFragment(NotificationSettingsFragment.newInstance(), NotificationSettingsFragment.TAG)
        }
        binding.statements.setOnClickListener {
            replaceFragment(StatementsSettingsFragment.newInstance(), StatementsSettingsFragment.TAG)
        }
        binding.systemSettings.setOnClickListener {
            replaceFragment(SystemSettingsFragment.newInstance(), SystemSettingsFragment.TAG)
        }
        binding.login.setOnClickListener { openSignIn() }
        binding.logout.setOnClickListener { logOut() }
    }
}
