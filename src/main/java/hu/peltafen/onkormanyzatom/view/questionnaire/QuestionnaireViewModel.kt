/*
 * Holds the state of filling in a questionnaire in a ViewModel: the observable fields the layout
 * binds for navigation, the answers map the adapter writes into, and the loaded questions.
 * showPage is called on page changes and after each load, and it sets those fields from the
 * position and the question count. fetchQuestions and send both build their RPC call from the migz
 * of their params on the IO side. send reports through a LiveData it creates for each call.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.QuestionsParams
import hu.peltafen.onkormanyzatom.data.service.SendQuestionnaireParams
import hu.peltafen.onkormanyzatom.data.service.executeForResult
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onIO

/**
 * Filling in a questionnaire: its questions, the answers given so far (by question id) and what
 * the navigation shows on each page. Page 0 introduces the questionnaire, page n is question n.
 */
class QuestionnaireViewModel : ViewModel() {

    val indicatorText = ObservableField("")
    val nextText = ObservableInt(R.string.questionnaire_start)
    /**
     * showPage sets this to 0 on the intro page and 1 elsewhere, as it does previousVisibility.
     */
    val indicatorAlpha = ObservableFloat(0f)
    val nextIcon = ObservableInt(R.drawable.ic_questionnaire_next)
    val previousVisibility = ObservableFloat(0f)

    /**
     * Forwards each selected page to showPage.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = showPage(position)
    }

    /**
     * The map is keyed by question id, and send sends every entry in it.
     */
    val answers = mutableMapOf<Long, List<String>>()

    private val mutableQuestions = MutableLiveData<ResultInfo<List<Question>>>()
    val questions: LiveData<ResultInfo<List<Question>>>
        get() = mutableQuestions

    /**
     * The count is 0 until the questions have loaded.
     */
    private val questionCount
        get() = questions.value?.result?.size ?: 0

    /**
     * The last page turns "next" into "send".
     */
    fun showPage(position: Int) {
        // The indicator reads "2 / 5" on the second question of five.
        indicatorText.set("$position / $questionCount")
        indicatorAlpha.set(if (position == 0) 0f else 1f)
        previousVisibility.set(if (position == 0) 0f else 1f)
        // With 3 questions, page 0 shows start, pages 1 and 2 show next, and page 3 shows send.
        // With no questions, page 0 already equals questionCount and shows send, because that
        // branch is checked first.
        nextText.set(
            when (position) {
                questionCount -> R.string.questionnaire_send
                0 -> R.string.questionnaire_start
                else -> R.string.next
            }
        )
        nextIcon.set(if (position == questionCount) R.drawable.ic_questionnaire_send else R.drawable.ic_questionnaire_next)
    }

    /**
     * An optional question may stay empty; a required one needs an answer that is not blank.
     */
    fun isAnswered(question: Question) = !question.required || answers[question.id].orEmpty().any { it.isNotBlank() }

    fun fetchQuestions(questionnaireId: Long) {
        val params = QuestionsParams(questionnaireId)
        // If migz gives null, no request is made and nothing is posted.
        params.migz()?.let { migz ->
            onIO {
                runCatching {
                    Executor.apiService.getQuestions(migz.migzHash, params.toRpc("getQuestions", migz.timeStamp)).executeForResult()
                }.onSuccess { mutableQuestions.postValue(ResultInfo(it ?: emptyList())) }
                    .onFailure { mutableQuestions.postValue(mutableQuestions.value + it) }
            }
        }
    }

    /**
     * A new LiveData is made for each call, so each observer sees only its own send. The value is
     * true only when the server's result is true; false and null both give false.
     */
    fun send(questionnaireId: Long): LiveData<Result<Boolean>> = MutableLiveData<Result<Boolean>>().also { result ->
        val params = SendQuestionnaireParams(questionnaireId, answers.map { (id, answer) -> SendQuestionnaireParams.QuestionAnswer(id, answer) })
        params.migz()?.let { migz ->
            onIO {
                result.postValue(runCatching {
                    Executor.apiService.submitQuestionAnswers(migz.migzHash, params.toRpc("submitQuestionAnswers", migz.timeStamp))
                        .executeForResult() == true
                })
            }
        }
    }
}
