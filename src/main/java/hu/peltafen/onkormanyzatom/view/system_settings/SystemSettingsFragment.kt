package hu.peltafen.onkormanyzatom.view.system_settings

import hu.peltafen.onkormanyzatom.databinding.FragmentSystemSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class SystemSettingsFragment : BaseFragment<FragmentSystemSettingsBinding>() {
    override fun getLayoutResId(): Int = TODO("Profile, settings, statements, notifications and push messages")
}
