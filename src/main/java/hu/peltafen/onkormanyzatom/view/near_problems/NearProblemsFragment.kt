/*
 * Lists reports near the place marked in the add-problem flow. onCreate reads markedCoordinates
 * from the activity's AddProblemViewModel and asks this fragment's own ProblemsViewModel to fetch
 * problems there. The observer then shows the near list or the empty view. Tapping an item opens
 * ProblemDetailActivity for a result, and RESULT_OK from it is passed on as the host activity's
 * RESULT_OK before the host finishes.
 */
package hu.peltafen.onkormanyzatom.view.near_problems

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.service.CoordParams
import hu.peltafen.onkormanyzatom.databinding.FragmentNearProblemsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.problem_detail.ProblemDetailActivity
import hu.peltafen.onkormanyzatom.view.problems.ProblemsAdapter
import hu.peltafen.onkormanyzatom.view.problems.ProblemsViewModel

/**
 * Others' reports near the marked place: joining one of them ends the report instead of sending a
 * duplicate.
 */
class NearProblemsFragment : BaseFragment<FragmentNearProblemsBinding>(), OnItemClickListener<Problem> {

    companion object {
        const val TAG = "NearProblemsFragment"

        fun newInstance() = NearProblemsFragment()
    }

    private val viewModel: ProblemsViewModel by viewModels()

    private val addProblemViewModel: AddProblemViewModel by activityViewModels()

    private val adapter by lazy { ProblemsAdapter(this) }

    /**
     * Registered as a field initializer, since the activity result API requires registration
     * before the fragment is started.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) requireActivity().run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getLayoutResId() = R.layout.fragment_near_problems

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once per fragment instance in onCreate, so recreating only the view does not
        // repeat the request; markedCoordinates must be set beforehand or the assertion throws.
        val place = addProblemViewModel.markedCoordinates.value!!
        viewModel.fetchProblems(CoordParams(place.latitude, place.longitude))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        viewModel.problems.observe(viewLifecycleOwner) { info ->
            info.result?.near?.let { adapter.submitList(it) }
            // The empty view also shows when result is null, not only when the near list is empty.
            binding.empty.isVisible = info.result?.near.isNullOrEmpty()
            info.error?.let { resolveNetworkError(it) }
        }
    }

    /**
     * Only the id is passed; the detail screen fetches the report itself.
     */
    override fun onItemClick(item: Problem) {
        detailLauncher.launch(Intent(requireContext(), ProblemDetailActivity::class.java).putExtra(ProblemDetailActivity.PROBLEM_ID, item.id))
    }
}
