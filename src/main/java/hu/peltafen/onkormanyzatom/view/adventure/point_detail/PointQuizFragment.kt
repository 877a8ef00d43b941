/*
 * Shows the point's quiz one question per page in a ViewPager that moves only through the next
 * button. Before the pages load, answers are cleared in the PointViewModel shared with the
 * activity. On the last page a passing check shows a dialog whose callback sets RESULT_OK and
 * finishes the activity, while a failing check shows a dialog and keeps the page.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventurePointQuizBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.AdventureQuizResponseDialog

class PointQuizFragment : BaseFragment<FragmentAdventurePointQuizBinding>() {
    companion object {
        const val TAG = "PointQuizFragment"

        fun newInstance(): PointQuizFragment {
            return PointQuizFragment()
        }
    }

    /**
     * Scoped to the activity, so setupData must already have run on this instance, or reading quiz
     * hits an uninitialised lateinit point.
     */
    private val viewModel: PointViewModel by activityViewModels()
    val adapter: QuizAdapter by lazy {
        QuizAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked flags live on the view model's Question objects and outlive the view, so each
        // new view starts with no answers.
        viewModel.resetQuiz()
        binding.viewPager.apply {
            // With swiping off, the page changes only after canContinue passes in checkNext.
            isUserInputEnabled = false
            adapter = this@PointQuizFragment.adapter
        }
        // The binding sets its adapter variable on the pager too, so it must be this one.
        binding.adapter = adapter
        adapter.load(viewModel.quiz)
        binding.next.setOnClickListener {
            checkNext()
        }
    }

    private fun checkNext() {
        if (adapter.canContinue(binding.viewPager.currentItem)) {
            // The last index is size - 1, so with 4 questions page 3 ends the quiz.
            if (binding.viewPager.currentItem == viewModel.quiz.size - 1) {
                // Passes one less than the uncompleted count, so 3 uncompleted points give 2.
                AdventureQuizResponseDialog(requireContext(), true, viewModel.remainingPoints - 1) {
                    requireActivity().run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }.show()
            } else {
                binding.viewPager.run { currentItem += 1 }
            }
        } else {
            // The count is unchanged and the callback is empty, so the user stays on the same
            // question.
            AdventureQuizResponseDialog(
                requireContext(),
                false,
                viewModel.remainingPoints,
            ) { }.show()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_adventure_point_quiz
    }
}
