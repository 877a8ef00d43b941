/*
 * Holds an adventure and a point picked by id from the DummyAdventure samples, and derives from
 * them the quiz, the tasks and progress values for the point screens. setupData must run before
 * any getter, since every getter reads the lateinit fields. downloadFile fetches a URL through the
 * API service, writes the body to a file and reports the outcome to a listener.
 */
package hu.peltafen.onkormanyzatom.view.adventure.point_detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.DummyAdventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.util.cancelChildren
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.writeToFile
import java.io.File
import retrofit2.HttpException

class PointViewModel : ViewModel() {

    lateinit var adventure: Adventure
    lateinit var point: Point

    fun setupData(context: Context, aId: Long, pId: Long) {

        // The !! throws NullPointerException when no sample has the given id.
        adventure = DummyAdventure.sampleAdventure(context).find { it.id == aId }!!
        point = DummyAdventure.samplePoints(context).find { it.id == pId }!!
    }

    val tasks: List<Task>? get() = point.tasks
    val quiz: List<Question> get() = point.quiz

    fun resetQuiz() {
        quiz.forEach { q ->
            q.answers.forEach { it.checked = false }
        }
    }

    /**
     * Counts every uncompleted point in the adventure, including this one if it is not yet marked
     * completed.
     */
    val remainingPoints get() = adventure.points.count { !it.completed }
    /**
     * A null task list, like an empty one, counts as completed.
     */
    val areTasksCompleted: Boolean get() = tasks?.all { it.completed } ?: true


    fun downloadFile(url: String, file: File, listener: (Result<File>) -> Unit) {
        cancelChildren()
        onDefault {
            // runCatching turns errors thrown by the blocking execute call into a failed Result,
            // which is reported on the next line.
            var result = runCatching { Executor.apiService.downloadFile(url).execute() }
            result.exceptionOrNull()?.let { listener.invoke(Result.failure(it)) }
            if (result.isSuccess) {
                result.getOrThrow().run {
                    if (!this.isSuccessful)
                        // return@run leaves the block after reporting the HTTP failure, so the
                        // body is never read.
                        listener.invoke(Result.failure(HttpException(this))).also { return@run }
                    this.body()!!.also {
                        it.writeToFile(file)
                        listener.invoke(Result.success(file))
                    }
                }
            }
        }
    }

    class Factory(
        private val adventureId: Long,
        private val pointId: Long,
    ) : ViewModelProvider.Factory {
        /**
         * Builds the requested class through its declared no-argument constructor.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The ViewModel takes no arguments; setupData gives it the adventure and the point.
            return modelClass.getDeclaredConstructor().newInstance()
        }
    }
}
