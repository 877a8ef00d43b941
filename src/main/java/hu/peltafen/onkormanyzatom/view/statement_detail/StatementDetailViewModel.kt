/*
 * Fetches the statement's HTML from files/statements/<type>.html with a blocking call inside
 * result; a non-successful reply is thrown as an HttpException instead of being read as text.
 */
package hu.peltafen.onkormanyzatom.view.statement_detail

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.result
import retrofit2.HttpException

class StatementDetailViewModel : ViewModel() {

    /**
     * The statement's text (HTML), a file of the server.
     */
    fun load(statementType: String) = result {
        Executor.apiService.downloadFile("files/statements/$statementType.html").execute()
            .run { if (isSuccessful) body()!!.string() else throw HttpException(this) }
    }
}
