/*
 * Shows the questionnaires from QuestionnairesViewModel in a RecyclerView through a diffing
 * ListAdapter, and pull-to-refresh asks the view model to fetch them again. Each list update
 * replaces the rows, shows the empty text when there are no rows, stops the refresh spinner and
 * passes any error to resolveNetworkError. A row tap and openDetail both end in onItemClick.
 * onItemClick shows a toast for a filled questionnaire, or starts QuestionnaireActivity for a
 * result. An OK result from that activity refetches the list, so the sent questionnaire comes back
 * marked as filled.
 */
package hu.peltafen.onkormanyzatom.view.questionnaires

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.FragmentQuestionnairesBinding
import hu.peltafen.onkormanyzatom.databinding.ListItemQuestionnaireBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.load
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireActivity

/**
 * The municipality's questionnaires, the ones the user filled in marked; a tap opens one to fill in.
 */
class QuestionnairesFragment : BaseFragment<FragmentQuestionnairesBinding>(), OnItemClickListener<Questionnaire> {

    companion object {
        const val TAG = "QuestionnairesFragment"
        /**
         * Argument key, present only when the fragment was made with newInstance(id).
         */
        private const val QUESTIONNAIRE_ID = "questionnaire_id"

        fun newInstance() = QuestionnairesFragment()

        /**
         * The list, with the questionnaire of [id] opened on it.
         */
        fun newInstance(id: Long) = QuestionnairesFragment().apply { arguments = bundleOf(QUESTIONNAIRE_ID to id) }
    }

    private val viewModel: QuestionnairesViewModel by viewModels()
    /**
     * A fragment field, not a view one, so a recreated view reattaches the same adapter with its
     * last list.
     */
    private val adapter by lazy { Adapter() }

    /**
     * A questionnaire sent is shown as filled in, so the list is loaded again.
     */
    private val detailContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as leaving the activity with back, leaves the list as it is.
        if (it.resultCode == Activity.RESULT_OK) viewModel.fetchQuestionnaires()
    }

    override fun getLayoutResId() = R.layout.fragment_questionnaires

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchQuestionnaires() }
        // This is the fragment's first read of questionnaires, so it can also start the first
        // load. With no value yet the spinner shows until the observer below gets one. On a
        // recreated view that already has a value, the spinner stays off.
        binding.swipeRefresh.isRefreshing = viewModel.questionnaires.value == null
        viewModel.questionnaires.observe(viewLifecycleOwner) { resultInfo ->
            adapter.submitList(resultInfo.result)
            // The text shows both for an empty list and for a null result, for example when the
            // first load failed.
            binding.emptyText.isVisible = resultInfo.result.isNullOrEmpty()
            binding.swipeRefresh.isRefreshing = false
            resultInfo.error?.let { resolveNetworkError(it) }
        }
        // The questionnaire asked for is opened once, not again when the list comes back from the stack.
        arguments?.takeIf { it.containsKey(QUESTIONNAIRE_ID) }?.let {
            openDetail(it.getLong(QUESTIONNAIRE_ID))
            it.remove(QUESTIONNAIRE_ID)
        }
    }

    /**
     * Each call observes a fresh LiveData tied to the view's lifecycle. A success goes through
     * onItemClick, so a filled questionnaire opened by id only shows the toast. A successful null
     * does nothing.
     */
    fun openDetail(id: Long) {
        viewModel.getQuestionnaire(id).observe(viewLifecycleOwner) { result ->
            result.onSuccess { questionnaire -> questionnaire?.let(::onItemClick) }
                .onFailure { resolveNetworkError(it) }
        }
    }

    override fun onItemClick(item: Questionnaire) {
        if (item.filled) {
            Toast.makeText(requireContext(), R.string.questionnaire_already_filled, Toast.LENGTH_SHORT).show()
        } else {
            // The questionnaire goes into the intent as a whole object, so Questionnaire has to
            // match one of putExtra's Parcelable or Serializable overloads.
            detailContract.launch(Intent(requireContext(), QuestionnaireActivity::class.java).putExtra(QuestionnaireActivity.QUESTIONNAIRE, item))
        }
    }

    /**
     * Rows are matched by id and redrawn when the two items are not equal under ==.
     */
    private inner class Adapter : ListAdapter<Questionnaire, Holder>(object : DiffUtil.ItemCallback<Questionnaire>() {
        override fun areItemsTheSame(oldItem: Questionnaire, newItem: Questionnaire) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Questionnaire, newItem: Questionnaire) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(parent.inflater, R.layout.list_item_questionnaire, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val questionnaire = getItem(position)
            holder.binding.title.text = questionnaire.title
            holder.binding.image.load(questionnaire.image)
            holder.binding.filled.isVisible = questionnaire.filled
            // The listener is set again on every bind, so a recycled row opens the questionnaire
            // it now shows, not its earlier one.
            holder.binding.root.setOnClickListener { onItemClick(questionnaire) }
        }
    }

    private class Holder(val binding: ListItemQuestionnaireBinding) : RecyclerView.ViewHolder(binding.root)
}
