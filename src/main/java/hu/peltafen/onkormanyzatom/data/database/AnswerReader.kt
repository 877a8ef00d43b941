/*
 * Returns a row mapper for one question's answers: the caller fixes the question id, and the other
 * fields are read from the cursor by column name.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.adventure.Answer
import hu.peltafen.onkormanyzatom.util.get

internal fun answerReader(questionId: Long): (Cursor) -> Answer = { cursor ->
    Answer(
        id = cursor["id"],
        questionId = questionId,
        answer = cursor["answer"],
        isCorrect = cursor["is_correct"]
    )
}
