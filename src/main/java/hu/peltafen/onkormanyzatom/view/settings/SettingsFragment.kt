package hu.peltafen.onkormanyzatom.view.settings

import hu.peltafen.onkormanyzatom.databinding.FragmentSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {
    companion object {
        fun newInstance(): SettingsFragment = TODO("Profile, settings, statements, notifications and push messages")
    }

    override fun getLayoutResId(): Int = TODO("Profile, settings, statements, notifications and push messages")
}
