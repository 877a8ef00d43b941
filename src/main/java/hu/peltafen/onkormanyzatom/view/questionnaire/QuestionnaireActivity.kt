/*
 * Hosts the questionnaire passed in the intent, showing its intro and its questions as pages of a
 * ViewPager that only the buttons move. The view model loads the questions, keeps the answers the
 * adapter writes, and drives the navigation texts through data binding. onNext checks the question
 * on the current page before moving on or, on the last page, sending the answers. A successful
 * send ends the activity with RESULT_OK.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.ActivityQuestionnaireBinding
import hu.peltafen.onkormanyzatom.util.dp16
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog

/**
 * Fills in a questionnaire page by page; a required question left empty keeps the user on its
 * page. RESULT_OK tells that the answers were sent.
 */
class QuestionnaireActivity : BaseActivity<ActivityQuestionnaireBinding>() {

    companion object {
        const val QUESTIONNAIRE = "questionnaire"
    }

    private val viewModel: QuestionnaireViewModel by viewModels()

    /**
     * A missing extra throws on first use, so every caller must put a Questionnaire under
     * QUESTIONNAIRE.
     */
    private val questionnaire by lazy { intent.getParcelableExtra<Questionnaire>(QUESTIONNAIRE)!! }

    /**
     * The adapter writes into the view model's answers map, so the answers outlive a recreated
     * activity.
     */
    private val adapter by lazy { QuestionnaireAdapter(questionnaire, viewModel.answers) }

    override fun getLayoutResId() = R.layout.activity_questionnaire

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding shows the view model's texts by resource id: it must be set before the first frame.
        binding.viewModel = viewModel
        binding.questionnaire = questionnaire
        binding.adapter = adapter
        // Swiping is off so that every forward move goes through onNext, where required answers
        // are checked.
        binding.viewPager.isUserInputEnabled = false
        binding.back.setOnClickListener { onBackPressed() }
        binding.previous.setOnClickListener { binding.viewPager.currentItem -= 1 }
        binding.next.setOnClickListener { onNext() }

        // Each value reloads the pages and refreshes the navigation for the page already shown; an
        // error goes to resolveNetworkError with finish as its callback.
        viewModel.questions.observe(this) { resultInfo ->
            adapter.load(resultInfo.result.orEmpty())
            viewModel.showPage(binding.viewPager.currentItem)
            resultInfo.error?.let { resolveNetworkError(it) { finish() } }
        }
        // Only a fresh start fetches; after recreation the view model still holds the questions.
        if (savedInstanceState == null) viewModel.fetchQuestions(questionnaire.id)
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.navigationContainer.updatePadding(bottom = insets.systemBottom + dp16)
    }

    private fun onNext() {
        val page = binding.viewPager.currentItem
        // Until the questions have loaded, next does nothing.
        val questions = viewModel.questions.value?.result ?: return
        when {
            // Page n shows questions[n - 1]; with 3 questions, page 2 checks the second question,
            // page 3 checks the third and then sends, and page 0, the intro, is never checked.
            page > 0 && !viewModel.isAnswered(questions[page - 1]) ->
                Toast.makeText(this, R.string.questionnaire_required, Toast.LENGTH_SHORT).show()
            page < questions.size -> binding.viewPager.currentItem = page + 1
            else -> send()
        }
    }

    private fun send() {
        binding.progress = true
        viewModel.send(questionnaire.id).observe(this) { result ->
            binding.progress = false
            result.onSuccess {
                Toast.makeText(this, R.string.questionnaire_sent, Toast.LENGTH_LONG).show()
                setResult(RESULT_OK)
                finish()
            }.onFailure { resolveNetworkError(it) }
        }
    }

    /**
     * Past the first page the answers given would be lost, so leaving asks first.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            // The exit action is the negative button here, so only that reaction leaves; continue
            // keeps the user on the page.
            showActionDialog(
                this,
                R.string.questionnare_exit_title,
                R.string.questionnare_exit_warning,
                R.string.questionnare_exit_continue_action,
                R.string.questionnare_exit_exit_action
            ) {
                if (it == DialogReaction.NEGATIVE) super.onBackPressed()
            }
        }
    }
}
