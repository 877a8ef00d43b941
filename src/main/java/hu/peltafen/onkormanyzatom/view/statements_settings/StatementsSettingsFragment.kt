package hu.peltafen.onkormanyzatom.view.statements_settings

import hu.peltafen.onkormanyzatom.databinding.FragmentStatementsSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class StatementsSettingsFragment : BaseFragment<FragmentStatementsSettingsBinding>() {
    override fun getLayoutResId(): Int = TODO("Profile, settings, statements, notifications and push messages")
}
