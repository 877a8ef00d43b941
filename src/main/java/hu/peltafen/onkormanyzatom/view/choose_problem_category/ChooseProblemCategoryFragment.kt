/*
 * Lists the categories held by the activity-scoped AddProblemViewModel and, on a click, stores the
 * chosen one there before replacing itself with MarkProblemLocationFragment. The selection goes
 * into the shared view model rather than into arguments, so later fragments of the same activity
 * can read it.
 */
package hu.peltafen.onkormanyzatom.view.choose_problem_category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.databinding.FragmentChooseProblemCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.mark_problem.MarkProblemLocationFragment

class ChooseProblemCategoryFragment : BaseFragment<FragmentChooseProblemCategoryBinding>(),
    OnItemClickListener<ProblemCategory> {

    companion object {
        const val TAG = "ChooseProblemCategoryFragment"

        fun newInstance() = ChooseProblemCategoryFragment()
    }

    /**
     * activityViewModels returns the same instance to every fragment of the host activity, which
     * is how the selection reaches the next step.
     */
    private val viewModel: AddProblemViewModel by activityViewModels()

    private val adapter by lazy { ProblemCategoryAdapter(this) }

    override fun getLayoutResId() = R.layout.fragment_choose_problem_category

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // adapter is not fed after the list is gone.
        viewModel.categories.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onItemClick(item: ProblemCategory) {
        viewModel.setSelectedCategory(item)
        replaceFragment(MarkProblemLocationFragment.newInstance(), MarkProblemLocationFragment.TAG)
    }
}
