/*
 * Shows the user's notifications from NotificationsViewModel through a hand-written RecyclerView
 * adapter that replaces the whole list on each update via notifyReload. Tapping a row opens
 * MainActivity as single-top with the notification's type and target id as extras. Its delete
 * button asks the view model to delete that notification, after which the list is loaded again.
 * reload lets the host ask for a fresh fetch.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationsBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemNotificationBinding
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.notifyReload
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The signed-in user's notifications; a tap opens what one points at, as a push message's would.
 */
class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>() {

    companion object {
        const val TAG = "NotificationsFragment"

        fun newInstance() = NotificationsFragment()
    }

    private val viewModel: NotificationsViewModel by viewModels()
    /**
     * Created with the fragment, not the view, so it keeps the last list while the view is
     * rebuilt.
     */
    private val adapter = Adapter()

    override fun getLayoutResId() = R.layout.fragment_notifications

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        viewModel.notifications.observe(viewLifecycleOwner) { info ->
            info.result?.let {
                adapter.items = it
                binding.empty.isVisible = it.isEmpty()
            }
            info.error?.let { resolveNetworkError(it) }
        }
    }

    fun reload() {
        viewModel.load()
    }

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, a MainActivity already on top receives these extras through
     * onNewIntent instead of a new instance being created. The id is sent as a String, and as null
     * when there is no target.
     */
    private fun open(notification: Notification) = startActivity(
        Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("type", notification.type).putExtra("id", notification.targetId?.toString())
    )

    private inner class Adapter : RecyclerView.Adapter<Holder>() {
        var items = listOf<Notification>()
            set(value) {
                // Read before the swap, because itemCount reports the new list's size once field
                // changes.
                val count = itemCount
                field = value
                notifyReload(count)
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(parent.inflater, R.layout.list_item_notification, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val notification = items[position]
            holder.binding.run {
                title.text = notification.title
                message.text = notification.message
                // Builds a SimpleDateFormat on every bind from the R.string.date_format pattern in
                // the default locale.
                date.text = SimpleDateFormat(getString(R.string.date_format), Locale.getDefault()).format(notification.date)
                root.setOnClickListener { open(notification) }
                delete.setOnClickListener { viewModel.delete(notification) }
            }
        }
    }

    private class Holder(val binding: ListItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)
}
