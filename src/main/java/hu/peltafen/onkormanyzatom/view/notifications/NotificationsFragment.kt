package hu.peltafen.onkormanyzatom.view.notifications

import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>() {
    companion object {
        fun newInstance(): NotificationsFragment = TODO("Profile, settings, statements, notifications and push messages")
    }

    override fun getLayoutResId(): Int = TODO("Profile, settings, statements, notifications and push messages")

    fun reload(): Unit = TODO("Profile, settings, statements, notifications and push messages")
}
