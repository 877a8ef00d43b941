/*
 * The top level of the information pages. It shows the groups loaded by InformationViewModel, each
 * turned into an item whose children are the group's items, and hands taps to openInformation.
 * Swipe refresh reloads.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.InformationData
import hu.peltafen.onkormanyzatom.databinding.FragmentInformationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class InformationFragment : BaseFragment<FragmentInformationBinding>(), OnItemClickListener<InformationData> {

    companion object {
        const val TAG = "InformationFragment"

        fun newInstance() = InformationFragment()
    }

    private val viewModel: InformationViewModel by viewModels()
    /**
     * Created on first use and kept for the fragment's lifetime.
     */
    private val adapter by lazy { InformationAdapter(this) }

    override fun getLayoutResId() = R.layout.fragment_information

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Half of 16dp plus the bottom system bar inset, so the last item can scroll clear of the
        // bar.
        binding.list.updatePadding(bottom = dp16 / 2 + insets.systemBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchInformation() }

        // Each emission stops the spinner and replaces the list. A null result submits null, which
        // empties the list.
        viewModel.information.observe(viewLifecycleOwner) { info ->
            binding.swipeRefresh.isRefreshing = false
            // A group is shown and opened as an item whose children are the group's items.
            adapter.submitList(info.result?.map { InformationData(it.id, it.title, null, it.items) })
            // Errors are reported after the list has been updated.
            info.error?.let(::resolveNetworkError)
        }
    }

    override fun onItemClick(item: InformationData) = openInformation(item)
}
