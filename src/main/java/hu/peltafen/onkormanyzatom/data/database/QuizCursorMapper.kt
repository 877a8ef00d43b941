/*
 * Maps a question row into a Question together with its answers, using the database it was built
 * with to fetch them.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList

internal class QuizCursorMapper(private val db: SQLiteDatabase) :
    Function1<Cursor, Question> {
    override fun invoke(cursor: Cursor): Question {
        val id = cursor.getLong("id")
        // Each question row triggers one extra query, which selects every column of the answers
        // whose question_id equals this row's id; answerReader(id) turns each of those rows into
        // an answer.
        val answers =
            db.query(
                "adventure_point_answers",
                null,
                "question_id=?",
                arrayOf(id.toString())
            ).useAsList(
                answerReader(id)
            )
        return Question(
            id = id,
            question = cursor["question"],
            answers = answers,
            answered = cursor["answered"]
        )
    }
}
