/*
 * Shows quiz questions in a list, with each card's answer options built as CheckQuestionnaireView
 * rows when the card is bound. Toggling a row writes straight into that Answer's checked flag, so
 * the Question objects passed to load hold the user's choices. canContinue reads those flags back
 * for one position.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.forEach
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.adventure.Answer
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.databinding.LayoutAdventurePointQuizBinding
import hu.peltafen.onkormanyzatom.util.getContext
import hu.peltafen.onkormanyzatom.util.getInflater
import hu.peltafen.onkormanyzatom.util.notifyReload
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckQuestionnaireView
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView

class QuizAdapter() : RecyclerView.Adapter<QuizAdapter.AnswersViewHolder>() {

    /**
     * Holds the same Question instances the caller passed to load, so answer selections made in
     * the views can be seen through those objects.
     */
    private val elements = ArrayList<Question>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswersViewHolder {
        val binding: LayoutAdventurePointQuizBinding = DataBindingUtil.inflate(
            parent.getInflater(),
            R.layout.layout_adventure_point_quiz,
            parent,
            false
        )
        return AnswersViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: AnswersViewHolder, position: Int) {
        holder.bind(elements[position])
    }

    override fun getItemCount() = elements.size

    /**
     * Appends to the existing questions rather than replacing them.
     */
    fun load(newElements: List<Question>) {
        elements.addAll(newElements)
        this.notifyReload(0)
    }

    /**
     * Returns true only when every answer's checked state equals its isCorrect flag. For example,
     * with A correct and B wrong, checking only A passes, but checking both fails at B. A question
     * with no answers passes. An index outside the list throws.
     */
    fun canContinue(position: Int): Boolean {
        elements[position].answers.forEach {
            if (!it.isCorrect && it.checked || it.isCorrect && !it.checked) {
                return false
            }
        }
        return true
    }

    class AnswersViewHolder(val binding: LayoutAdventurePointQuizBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved on first use from the holder's context and reused for every answer row; sets
         * the row height.
         */
        val dp96 by lazy {
            getContext().resources.getDimensionPixelSize(R.dimen.dp_96)
        }
        /**
         * Sets the top and bottom margin of each answer row.
         */
        val dp8 by lazy {
            getContext().resources.getDimensionPixelSize(R.dimen.select_view_padding)
        }

        fun bind(question: Question) {
            binding.question = question
            inflateAnswers(question.answers)
        }

        /**
         * Rebuilds the option views on every bind, because a recycled holder still contains the
         * rows of the question it showed before.
         */
        private fun inflateAnswers(answers: List<Answer>) {
            // Calls removeListeners on each old CheckView before it is dropped from the container.
            binding.radioButtonContainer.forEach {
                if (it is CheckView) it.removeListeners()
            }
            binding.radioButtonContainer.removeAllViews()

            answers.forEach {
                val checkView = CheckQuestionnaireView(getContext())
                checkView.id = it.id.toInt()
                // The view is reset before its listener is attached, so this reset does not reach
                // the Answer.
                checkView.setChecked(false)
                checkView.setText(it.answer)
                checkView.addListener { _, isSelected ->
                    it.checked = isSelected
                }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp96)
                params.topMargin = dp8
                params.bottomMargin = dp8
                binding.radioButtonContainer.addView(checkView, params)
            }
        }
    }
}
