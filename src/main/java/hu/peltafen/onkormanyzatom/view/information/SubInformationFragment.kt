/*
 * Shows the children of one InformationData taken from the arguments, with no server call. It uses
 * the same adapter and openInformation as the top level, so tapping a child that has children
 * pushes another instance.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.InformationData
import hu.peltafen.onkormanyzatom.databinding.FragmentSubInformationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

/**
 * The children of an information item; the toolbar shows the item's title.
 */
class SubInformationFragment : BaseFragment<FragmentSubInformationBinding>(), OnItemClickListener<InformationData> {

    companion object {
        const val TAG = "SubInformationFragment"
        /**
         * Argument key that holds the parcelable item.
         */
        private const val INFORMATION = "information"

        fun newInstance(information: InformationData) = SubInformationFragment().apply {
            arguments = bundleOf(INFORMATION to information)
        }
    }

    /**
     * Read on first use. The arguments must hold the item, or the !! throws. Since arguments are
     * restored with the fragment, a recreated fragment reads the same item.
     */
    private val information by lazy { requireArguments().getParcelable<InformationData>(INFORMATION)!! }

    /**
     * Reading it triggers the lazy argument read, so it works only once the arguments are set, as
     * newInstance does.
     */
    val title: String
        get() = information.title

    override fun getLayoutResId() = R.layout.fragment_sub_information

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // The same padding as the top level: half of 16dp plus the bottom system bar inset.
        binding.list.updatePadding(bottom = dp16 / 2 + insets.systemBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter for each view. The children are submitted as they are, and a null list
        // shows no rows.
        binding.list.adapter = InformationAdapter(this).apply { submitList(information.children) }
    }

    override fun onItemClick(item: InformationData) = openInformation(item)
}
