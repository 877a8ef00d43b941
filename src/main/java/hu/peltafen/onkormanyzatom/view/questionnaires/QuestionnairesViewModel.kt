/*
 * Holds the questionnaire list as a ResultInfo LiveData and fetches single questionnaires by id.
 * Both requests go through Executor.apiService inside onIO and post their results back. When
 * emptyMigz or params.migz() is null, nothing is sent and the LiveData gets no value.
 */
package hu.peltafen.onkormanyzatom.view.questionnaires

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.data.service.executeForResult
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onIO

class QuestionnairesViewModel : ViewModel() {

    val questionnaires: LiveData<ResultInfo<List<Questionnaire>>>
        get() = questionnairesDelegate

    /**
     * The first read of questionnaires starts loading them.
     */
    private val questionnairesDelegate: MutableLiveData<ResultInfo<List<Questionnaire>>> by lazy {
        MutableLiveData<ResultInfo<List<Questionnaire>>>().also { fetchQuestionnaires() }
    }

    /**
     * A success replaces the whole value, and a null result becomes an empty list. A failure is
     * combined through plus with the last value, so rows loaded before can stay.
     */
    fun fetchQuestionnaires() {
        emptyMigz?.let { migz ->
            onIO {
                runCatching {
                    Executor.apiService.getQuestionnaires(migz.migzHash, EmptyRpc("getQuestionnaires", migz.timeStamp)).executeForResult()
                }.onSuccess { questionnairesDelegate.postValue(ResultInfo(it ?: emptyList())) }
                    .onFailure { questionnairesDelegate.postValue(questionnairesDelegate.value + it) }
            }
        }
    }

    /**
     * Every call returns its own LiveData. If params.migz() is null, that LiveData never gets a
     * value and its observer never runs.
     */
    fun getQuestionnaire(id: Long): LiveData<Result<Questionnaire?>> = MutableLiveData<Result<Questionnaire?>>().also { result ->
        val params = GetByIdParams(id)
        params.migz()?.let { migz ->
            onIO {
                result.postValue(runCatching {
                    Executor.apiService.getQuestionnaireById(migz.migzHash, params.toRpc("getQuestionnaireById", migz.timeStamp)).executeForResult()
                })
            }
        }
    }
}
