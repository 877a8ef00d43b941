package hu.peltafen.onkormanyzatom.view.problems

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.databinding.FragmentProblemsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.problem_detail.ProblemDetailActivity

/**
 * The user's problem reports; a report opens in its detail, and a new one is reported from here.
 */
class ProblemsFragment : BaseFragment<FragmentProblemsBinding>(), OnItemClickListener<Problem> {

    companion object {
        const val TAG = "ProblemsFragment"
        private const val PROBLEM_ID = "problem_id"

        fun newInstance() = ProblemsFragment()

        /**
         * The list that opens the report's detail at once, as a notification of it asks.
         */
        fun newInstance(id: Long) = ProblemsFragment().apply { arguments = bundleOf(PROBLEM_ID to id) }
    }

    private val viewModel: ProblemsViewModel by viewModels()

    private val adapter by lazy { ProblemsAdapter(this) }

    /**
     * A sent report shows in the list after a new fetch.
     */
    private val addProblemLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.fetchProblems()
    }

    override fun getLayoutResId() = R.layout.fragment_problems

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.fetchProblems()
        // Opened once: a list recreated from its saved state does not open the detail again.
        if (savedInstanceState == null && arguments?.containsKey(PROBLEM_ID) == true) {
            openDetail(requireArguments().getLong(PROBLEM_ID))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchProblems() }
        binding.add.setOnClickListener { addProblem() }
        viewModel.problems.observe(viewLifecycleOwner) { info ->
            binding.swipeRefresh.isRefreshing = false
            info.result?.own?.let { adapter.submitList(it) }
            binding.empty.isVisible = info.result?.own.isNullOrEmpty()
            info.error?.let { resolveNetworkError(it) }
        }
    }

    fun openDetail(id: Long) {
        startActivity(Intent(requireContext(), ProblemDetailActivity::class.java).putExtra(ProblemDetailActivity.PROBLEM_ID, id))
    }

    override fun onItemClick(item: Problem) = openDetail(item.id)

    /**
     * The report starts from the categories the server offers, at the municipality's centre.
     */
    private fun addProblem() {
        binding.add.isLoading = true
        viewModel.fetchCategories { result ->
            binding.add.isLoading = false
            result.onSuccess { categories ->
                val start = MunicipalityDBHelper.mapSettings?.center ?: LatLng(0.0, 0.0)
                addProblemLauncher.launch(AddProblemActivity.newIntent(requireContext(), categories, start))
            }.onFailure { resolveNetworkError(it) }
        }
    }
}
