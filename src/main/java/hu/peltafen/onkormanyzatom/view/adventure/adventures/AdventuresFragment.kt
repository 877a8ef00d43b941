/*
 * Lists adventures from an AdventuresViewModel that is scoped to the activity, so its data
 * outlives this fragment's views. Data is fetched once in onCreate and again on each
 * swipe-to-refresh. The observer fills the adapter and reports errors. Tapping an item opens
 * AdventureDetailActivity with the item's id. The toolbar extra icon replaces this fragment with
 * the info screen, which is also shown once automatically while the tutorial preference is set.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventures

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventuresBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.adventure.adventure_detail.AdventureDetailActivity
import hu.peltafen.onkormanyzatom.view.adventure.adventure_info.AdventuresInfoFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration

class AdventuresFragment : BaseFragment<FragmentAdventuresBinding>(), ToolbarExtraProvider,
    OnItemClickListener<Adventure> {

    companion object {
        const val TAG = "AdventuresFragment"

        fun newInstance() = AdventuresFragment()
    }

    /**
     * Lazy fields keep the same adapter and decoration when only the view is recreated, for
     * example on return from the info screen.
     */
    private val adapter by lazy { AdventuresAdapter(this) }

    private val itemDecoration: SpaceItemDecoration by lazy { SpaceItemDecoration() }

    private val viewModel: AdventuresViewModel by activityViewModels()

    override fun getExtraIcon(): Drawable? {
        return ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_outline)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fetch runs in onCreate rather than onViewCreated, so it isn't repeated when only the
        // view is rebuilt.
        viewModel.fetchDummies(requireContext())

        // The flag is cleared right after the info screen is opened, so the tutorial appears only
        // on the first visit.
        if (Preferences.shouldShowAdventurerTutorial(requireContext())) {
            onExtraClick()
            Preferences.setShouldShowAdventurerTutorial(requireContext(), false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        binding.itemDecoration = itemDecoration

        setupViews()

        observeData()
    }

    private fun setupViews() {
        with(binding) {
            // A pull starts a new fetch, and the observer turns the spinner off when the result
            // arrives.
            swipeRefresh.setOnRefreshListener {
                viewModel.fetchDummies(requireContext())
            }
        }
    }

    private fun observeData() {
        viewModel.adventures.observe(viewLifecycleOwner) { info ->
            binding.swipeRefresh.isRefreshing = false

            // A null or empty result keeps the rows already shown instead of clearing them.
            if (info.result?.isNotEmpty() == true) {
                adapter.submitList(info.result)
            }

            // An RpcException goes to resolveNetworkError. Any other result that didn't come from
            // the remote source shows a no-connection toast.
            if (info.error is RpcException) {
                resolveNetworkError(info.error)
            } else if (!info.fromRemote) {
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * The detail screen receives the id under the "adventure_id" extra key and must read that same
     * key.
     */
    override fun onItemClick(item: Adventure) {
        startActivity(
            Intent(requireContext(), AdventureDetailActivity::class.java).putExtra(
                "adventure_id",
                item.id
            )
        )
    }

    override fun onExtraClick() {
        // The transaction uses replace plus the back stack, so going back pops the info screen and
        // brings this fragment back. The four fade animations cover enter, exit, pop-enter and
        // pop-exit.
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            replace(
                parentActivity.getFragmentContainerId(),
                AdventuresInfoFragment.newInstance()
            )
            addToBackStack(AdventuresInfoFragment.TAG)
        }.commit()
    }

    override fun getLayoutResId() = R.layout.fragment_adventures
}
