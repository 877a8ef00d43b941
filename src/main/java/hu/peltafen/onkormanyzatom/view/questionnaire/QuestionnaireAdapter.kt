/*
 * Builds the questionnaire's pages for a ViewPager. Position 0 is the intro with the title and
 * description, and position n shows questions[n - 1] in a layout picked by the question's type.
 * The question type doubles as the view type, so onCreateViewHolder maps it to a layout and bind
 * picks the branch by the binding's class. Each bind rebuilds the answer views from the choices
 * and the answers already stored. It then installs listeners that write back into the shared
 * answers map, first removing those of the question the holder showed before.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.core.view.forEach
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerCheckBoxBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerFirstPageBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerRadioButtonBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerSliderBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerTextBinding
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.notifyReload
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckQuestionnaireView
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView

/**
 * The pages of a questionnaire: the first one tells what it is about, then a page per question in
 * the layout of its type. Every answer given is written into [answers] by question id.
 */
class QuestionnaireAdapter(
    private val questionnaire: Questionnaire,
    private val answers: MutableMap<Long, List<String>>
) : RecyclerView.Adapter<QuestionnaireAdapter.PageViewHolder>() {

    companion object {
        private const val FIRST_PAGE = 0
    }

    /**
     * This list does not hold the intro page, which is why every position is shifted by one.
     */
    private val questions = ArrayList<Question>()

    fun load(newQuestions: List<Question>) {
        // previousCount is read before the clear, so it still counts the old pages plus the intro.
        val previousCount = itemCount
        questions.clear()
        questions.addAll(newQuestions)
        notifyReload(previousCount)
    }

    /**
     * There is one page more than there are questions, for the intro; with no questions only the
     * intro remains.
     */
    override fun getItemCount() = questions.size + 1

    /**
     * For example, position 3 takes the type of questions[2].
     */
    override fun getItemViewType(position: Int) = if (position == 0) FIRST_PAGE else questions[position - 1].type

    /**
     * Any type other than check box, radio button or slider falls back to the text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
        DataBindingUtil.inflate(
            parent.inflater, when (viewType) {
                FIRST_PAGE -> R.layout.layout_answer_first_page
                Question.TYPE_CHECK_BOX -> R.layout.layout_answer_check_box
                Question.TYPE_RADIO_BUTTON -> R.layout.layout_answer_radio_button
                Question.TYPE_SLIDER -> R.layout.layout_answer_slider
                else -> R.layout.layout_answer_text
            }, parent, false
        )
    )

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        if (position == 0) holder.bindFirstPage() else holder.bind(questions[position - 1])
    }

    inner class PageViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is resolved once per holder, when the first check box row is added.
         */
        private val padding by lazy { context.resources.getDimensionPixelSize(R.dimen.select_view_padding) }

        fun bindFirstPage() = (binding as LayoutAnswerFirstPageBinding).run {
            title.text = questionnaire.title
            description.text = questionnaire.description
        }

        fun bind(question: Question) {
            // A required question gets an asterisk after its text.
            val label = if (question.required) "${question.question} *" else question.question
            val choices = question.answers.orEmpty()
            // The answers stored earlier are shown again, so a page rebound after scrolling keeps
            // its choices; it is empty for a question not yet answered.
            val given = answers[question.id].orEmpty()
            when (binding) {
                is LayoutAnswerCheckBoxBinding -> {
                    binding.question.text = label
                    // Old rows lose their listeners first, so they no longer write into another question.
                    binding.answers.forEach { (it as? CheckView)?.removeListeners() }
                    binding.answers.removeAllViews()
                    choices.forEach { choice ->
                        val checkView = CheckQuestionnaireView(context)
                        checkView.setChecked(choice in given)
                        checkView.setText(choice)
                        checkView.addListener { _, isSelected ->
                            val checked = answers[question.id].orEmpty() - choice
                            answers[question.id] = if (isSelected) checked + choice else checked
                        }
                        binding.answers.addView(checkView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .apply { bottomMargin = padding })
                    }
                }
                is LayoutAnswerRadioButtonBinding -> {
                    binding.question.text = label
                    // Adding a checked button makes the group report it, so the listener is
                    // cleared before the rebuild and set only after it.
                    binding.answers.setOnCheckedChangeListener(null)
                    binding.answers.removeAllViews()
                    choices.forEach { choice ->
                        binding.answers.addView(RadioButton(context).apply {
                            // Each button needs its own id, because the group reports the checked
                            // button by id.
                            id = View.generateViewId()
                            text = choice
                            isChecked = choice in given
                        })
                    }
                    // The checked button's text is stored as the single answer.
                    binding.answers.setOnCheckedChangeListener { group, checkedId ->
                        answers[question.id] = listOf(group.findViewById<RadioButton>(checkedId).text.toString())
                    }
                }
                is LayoutAnswerSliderBinding -> {
                    binding.question.text = label
                    // A slider always stands at a choice, the first one until it is moved.
                    fun select(index: Int) {
                        answers[question.id] = listOf(choices[index])
                        binding.value.text = choices[index]
                    }
                    binding.slider.setOnSeekBarChangeListener(null)
                    // With 5 choices the slider runs from 0 to 4, one step per choice.
                    binding.slider.max = choices.size - 1
                    // indexOf gives -1 when nothing is stored or the stored value is not a choice,
                    // and coerceAtLeast turns that into 0, the first choice.
                    binding.slider.progress = choices.indexOf(given.firstOrNull()).coerceAtLeast(0)
                    // select runs here too, so just binding a slider page stores the choice it
                    // shows.
                    select(binding.slider.progress)
                    binding.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = select(progress)
                        override fun onStartTrackingTouch(seekBar: SeekBar) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar) {}
                    })
                }
                is LayoutAnswerTextBinding -> {
                    binding.question.text = label
                    // The watcher of the question bound before goes, so its text is not written here.
                    (binding.answer.tag as? TextWatcher)?.let(binding.answer::removeTextChangedListener)
                    // setText runs before the new watcher is added, so restoring the stored text
                    // writes nothing back; null leaves the field empty.
                    binding.answer.setText(given.firstOrNull())
                    // The watcher is kept in the view's tag so that the next bind can find it and
                    // remove it.
                    binding.answer.tag = binding.answer.doAfterTextChanged { answers[question.id] = listOf(it.toString()) }
                }
            }
        }
    }
}
