/*
 * Keeps the premium switch in step with the stored DashboardPreferences flag: the flag is read
 * once when the view is made, and every change of the switch is written straight back.
 */
package hu.peltafen.onkormanyzatom.view.system_settings

import android.os.Bundle
import android.view.View
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentSystemSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

/**
 * The app's look: the premium one animates the toolbar and lifts the cards and tiles.
 */
class SystemSettingsFragment : BaseFragment<FragmentSystemSettingsBinding>() {

    companion object {
        const val TAG = "SystemSettingsFragment"

        fun newInstance() = SystemSettingsFragment()
    }

    override fun getLayoutResId() = R.layout.fragment_system_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the listener exists, so showing a never-set (null) flag as off writes nothing
        // back.
        binding.premium.isChecked = DashboardPreferences.getIsPremiumEnabled(requireContext()) == true
        binding.premium.setOnCheckedChangeListener { _, checked -> DashboardPreferences.setIsPremiumEnabled(requireContext(), checked) }
    }
}
