/*
 * Lets the user pick a city card category for the smart map and writes the choice into the
 * activity's SmartMapViewModel. The list comes from the view model's categories, and the adapter
 * starts with the current selection's id highlighted. An optional "first start" flag in the
 * arguments changes how the fragment leaves: when set, back pops the entire back stack, and a
 * selection pops one entry; otherwise a selection goes through onBackPressed. The view model is
 * told when the filter opens in onCreate and when it closes in onDestroy.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_filter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapFilterBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapViewModel

class SmartMapFilterFragment : BaseFragment<FragmentSmartMapFilterBinding>(),
    OnItemClickListener<CityCardCategory> {

    private val viewModel: SmartMapViewModel by activityViewModels()

    /**
     * Lazy, so it reads the selected category only on first use, after the view model is
     * available.
     */
    private val adapter by lazy { CityCardCategoryAdapter(viewModel.selectedCategory.id, this) }

    private val itemSpace by lazy { SpaceItemDecoration(20) }

    private val isFirstStart
        get() = arguments?.getBoolean(IS_FIRST_START, false) ?: false

    override fun getLayoutResId() = R.layout.fragment_smart_map_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onFilterOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        binding.itemDecoration = itemSpace

        adapter.submitList(viewModel.cityCardCategories)
    }

    override fun canGoBack(): Boolean {
        if (isFirstStart) {
            // On first start the whole back stack is popped
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return false
        }
        // Re-applies the current category
        viewModel.selectedCategory = viewModel.selectedCategory
        return true
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Bottom padding follows the system bars inset so the list clears the navigation bar.
        binding.root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
    }

    override fun onItemClick(item: CityCardCategory) {
        // The selection is stored before leaving, so the screen underneath sees the new category.
        viewModel.selectedCategory = item
        if (isFirstStart) {
            parentFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // Pairs with onFilterOpened in onCreate.
        viewModel.onFilterClosed()
        super.onDestroy()
    }

    companion object {
        const val TAG = "SmartMapFilterFragment"
        private const val IS_FIRST_START = "is_first_start"


        /**
         * With null no arguments bundle is created at all, which isFirstStart reads as false; only
         * a non-null value is stored.
         */
        fun newInstance(firstStart: Boolean? = null) = SmartMapFilterFragment().apply {
            firstStart?.let {
                arguments = bundleOf(
                    IS_FIRST_START to firstStart
                )
            }
        }
    }
}
