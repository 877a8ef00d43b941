/*
 * Shows the description step of problem reporting. It binds the activity-scoped
 * AddProblemViewModel to the layout and copies that model's selected category into the binding, so
 * a category chosen earlier in the same activity appears here.
 */
package hu.peltafen.onkormanyzatom.view.add_problem_description

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemDescriptionBinding
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class AddProblemDescriptionFragment : BaseFragment<FragmentAddProblemDescriptionBinding>() {

    companion object {
        const val TAG = "AddProblemDescriptionFragment"

        fun newInstance(): AddProblemDescriptionFragment {
            return  AddProblemDescriptionFragment()
        }
    }

    override fun getLayoutResId() = R.layout.fragment_add_problem_description
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity, and state they set is read here.
     */
    private val viewModel: AddProblemViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        observeData()
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner rather than the fragment, so observers are dropped when the
        // view is destroyed and do not pile up when it is recreated.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            binding.problemCategory = category
        }
    }
}
