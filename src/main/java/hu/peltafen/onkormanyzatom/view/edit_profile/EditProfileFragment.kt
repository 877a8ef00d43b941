package hu.peltafen.onkormanyzatom.view.edit_profile

import hu.peltafen.onkormanyzatom.databinding.FragmentEditProfileBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class EditProfileFragment : BaseFragment<FragmentEditProfileBinding>() {
    override fun getLayoutResId(): Int = TODO("Profile, settings, statements, notifications and push messages")
}
