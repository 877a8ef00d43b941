/*
 * Shows the city cards of one map cluster as a list and opens the detail screen for a tapped card.
 * The cards arrive as a parcelable list in the fragment arguments, built by the companion factory,
 * and are handed to a CityCardAdapter once the view exists. The fragment shares the activity's
 * SmartMapViewModel and tells it when the cluster opens in onCreate and when it closes in
 * onDestroy.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_cluster

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapClusterBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.city_card_detail.CityCardDetailActivity
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapViewModel

class SmartMapClusterFragment : BaseFragment<FragmentSmartMapClusterBinding>(),
    OnItemClickListener<CityCard> {

    /**
     * Read once from the arguments; if the fragment was created without the factory, the list is
     * empty and the screen shows no cards.
     */
    val cityCards by lazy {
        arguments?.getParcelableArrayList<CityCard>(CARDS) ?: emptyList()
    }

    /**
     * The fragment itself is the click listener, so taps reach onItemClick.
     */
    val adapter by lazy { CityCardAdapter(this) }

    private val viewModel: SmartMapViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_smart_map_cluster

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matched by onClusterClosed in onDestroy, so each created instance reports both ends of
        // its lifetime to the shared view model.
        viewModel.onClusterOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        binding.itemDecoration = SpaceItemDecoration(lastSpace = 7)
        binding.back.setOnClickListener { activity?.onBackPressed() }

        // Submitted on every view creation, so the list is rebuilt after the view is recreated.
        adapter.submitList(cityCards)
    }

    override fun onItemClick(item: CityCard) {
        // The tapped card travels to the detail activity as an intent extra under the key that
        // activity defines.
        startActivity(
            Intent(requireContext(), CityCardDetailActivity::class.java)
                .putExtra(CityCardDetailActivity.CITY_CARD, item)
        )
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Pads the root by the bottom system inset so the last card is not hidden behind the
        // navigation bar.
        binding.root.updatePadding(bottom = insets.systemBottom)
    }

    override fun onDestroy() {
        viewModel.onClusterClosed()
        super.onDestroy()
    }

    companion object {
        const val TAG = "SmartMapClusterFragment"
        private const val CARDS = "cards"

        /**
         * Copies the collection into an ArrayList because the bundle only accepts that type for
         * parcelable lists.
         */
        fun newIntance(cards: Collection<CityCard>) = SmartMapClusterFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(CARDS, ArrayList(cards))
            }
        }
    }
}
