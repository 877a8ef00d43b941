/*
 * Picks the module for one pinned slot. It lists every MenuModule except notAppearingModules, each
 * row a ModuleView drawn enabled or not by modulesProvider. A tap on an enabled module saves it
 * for the slot in DashboardPreferences and goes back. A tap on any other module opens a vote
 * dialog, which calls SelectModuleViewModel.vote and swaps its buttons for a progress bar. The
 * dialog then shows feedback on success, or closes and reports the error on failure. The slot
 * comes only from newInstance(slot).
 */
package hu.peltafen.onkormanyzatom.view.select_module

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.DialogVoteModuleBinding
import hu.peltafen.onkormanyzatom.databinding.FragmentSelectModuleBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemSelectModuleBinding
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.util.notAppearingModules
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.ModuleView
import hu.peltafen.onkormanyzatom.view.dashboard.modulesProvider

/**
 * Chooses the module of a pinned slot. A module the municipality has not turned on can't be
 * pinned: tapping it asks for the user's vote for it instead.
 */
class SelectModuleFragment : BaseFragment<FragmentSelectModuleBinding>() {

    companion object {
        const val TAG = "SelectModuleFragment"
        /**
         * Key of the slot argument. requireArguments() below throws if the fragment was made
         * without arguments.
         */
        private const val SLOT = "slot"

        fun newInstance(slot: Int) = SelectModuleFragment().apply { arguments = bundleOf(SLOT to slot) }
    }

    private val viewModel: SelectModuleViewModel by viewModels()
    private val modules by lazy { modulesProvider() }

    override fun getLayoutResId() = R.layout.fragment_select_module

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is fixed when the view is made; a change in which modules are enabled shows
        // only on a new view.
        binding.list.adapter = Adapter(MenuModule.values().filterNot { it in notAppearingModules })
    }

    private fun onModuleClick(module: MenuModule) {
        // Checked again on every tap, not taken from the state the row was drawn with.
        if (modules.isModuleEnabled(module)) {
            DashboardPreferences.setPinnedModule(requireContext(), requireArguments().getInt(SLOT), module)
            onBackPressed()
        } else {
            showVoteDialog(module)
        }
    }

    private fun showVoteDialog(module: MenuModule) {
        // Inflated with no parent because the view belongs to the dialog, not to this fragment's
        // layout.
        val dialogBinding = DataBindingUtil.inflate<DialogVoteModuleBinding>(layoutInflater, R.layout.dialog_vote_module, null, false)
        dialogBinding.module = module
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        dialogBinding.negative.setOnClickListener { dialog.dismiss() }
        dialogBinding.positive.setOnClickListener {
            // Hiding the buttons keeps a second vote from starting while the first is in flight.
            dialogBinding.voteActionContainer.isVisible = false
            dialogBinding.progressBar.isVisible = true
            viewModel.vote(module).observe(viewLifecycleOwner) { result ->
                dialogBinding.progressBar.isVisible = false
                // The feedback shows on any success, whether the server returned true or false.
                result.onSuccess { dialogBinding.feedbackContainer.isVisible = true }
                    .onFailure {
                        dialog.dismiss()
                        resolveNetworkError(it)
                    }
            }
        }
    }

    private inner class Adapter(private val items: List<MenuModule>) : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(parent.inflater, R.layout.list_item_select_module, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.moduleView.run {
                module = items[position]
                isEnabled = modules.isModuleEnabled(items[position])
                isSelectionEnabled = false
                onModuleClickListener = object : ModuleView.ModuleOnClickListener {
                    // This one-argument call reaches the fragment's private onModuleClick, not
                    // this two-argument override, so it does not recurse.
                    override fun onModuleClick(view: ModuleView, module: MenuModule) = onModuleClick(module)
                }
            }
        }
    }

    private class Holder(val binding: ListItemSelectModuleBinding) : RecyclerView.ViewHolder(binding.root)
}
