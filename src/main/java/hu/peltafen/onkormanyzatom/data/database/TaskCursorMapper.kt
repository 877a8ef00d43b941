/*
 * Maps the current row of a task cursor to a Task by reading each field by column name; as a
 * stateless object, one instance serves all queries.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.util.get

internal object TaskCursorMapper : Function1<Cursor, Task> {
    override fun invoke(cursor: Cursor): Task {
        return Task(
            id = cursor["id"],
            task = cursor["task"],
            type = cursor["type"],
            resource = cursor["resource"],
            completed = cursor["completed"]
        )
    }
}
