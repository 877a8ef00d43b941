package hu.peltafen.onkormanyzatom.view.notification_settings

import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class NotificationSettingsFragment : BaseFragment<FragmentNotificationSettingsBinding>() {
    override fun getLayoutResId(): Int = TODO("Profile, settings, statements, notifications and push messages")
}
