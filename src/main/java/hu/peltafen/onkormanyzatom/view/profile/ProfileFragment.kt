package hu.peltafen.onkormanyzatom.view.profile

import hu.peltafen.onkormanyzatom.databinding.FragmentProfileBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {
    override fun getLayoutResId(): Int = TODO("Profile, settings, statements, notifications and push messages")
}
