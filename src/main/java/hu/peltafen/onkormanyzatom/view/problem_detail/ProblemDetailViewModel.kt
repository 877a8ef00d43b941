/*
 * Loads one report and joins the user to it, each through callRpc on the IO path. The report lives
 * in problem as ResultInfo: a successful fetch replaces it, and a failure posts the current value
 * combined with the error. connect reports its Result to the caller's listener on the UI thread,
 * and after a successful join it fetches the report again so the count and the joined flag update.
 */
package hu.peltafen.onkormanyzatom.view.problem_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.model.plus
import hu.peltafen.onkormanyzatom.data.service.ConnectProblemParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.util.onIO
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.view.problems.callRpc

class ProblemDetailViewModel : ViewModel() {

    private val mutableProblem = MutableLiveData<ResultInfo<Problem>>()
    val problem: LiveData<ResultInfo<Problem>>
        get() = mutableProblem

    fun fetchProblem(id: Long) {
        onIO {
            runCatching { callRpc("getProblemById", GetByIdParams(id), Executor.apiService::getProblemById) }
                .onSuccess { mutableProblem.postValue(ResultInfo.success(it)) }
                .onFailure { mutableProblem.postValue(mutableProblem.value + it) }
        }
    }

    /**
     * Joins the user to the report; after it the report is fetched again with its new count.
     */
    fun connect(id: Long, listener: (Result<Boolean>) -> Unit) {
        onIO {
            // The listener gets the join call's Boolean. The re-fetch starts before the listener
            // runs, but its answer arrives later through problem.
            val result = runCatching { callRpc("connectProblem", ConnectProblemParams(id), Executor.apiService::connectProblem) }
            if (result.isSuccess) fetchProblem(id)
            onUI { listener(result) }
        }
    }
}
