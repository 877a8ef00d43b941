/*
 * Reads and writes adventure data in local SQLite tables: adventures, their points, each point's
 * tasks, and quiz questions with answers, linked by adventure_id, point_id and question_id. Data
 * is stored in two steps. addAdventures writes adventures with basic point rows, and addPoints
 * later writes full point details with tasks and quiz, replacing point rows that share an id. On
 * the read side, cursors are mapped to model objects, and getPoint combines three tables into one
 * Point. Progress flags are stored as integers where 1 reads as true; inserts write them as false,
 * and the two notify methods set them to true.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.data.model.adventure.Answer
import hu.peltafen.onkormanyzatom.data.model.adventure.ListPoint
import hu.peltafen.onkormanyzatom.data.model.adventure.Point
import hu.peltafen.onkormanyzatom.data.model.adventure.Question
import hu.peltafen.onkormanyzatom.data.model.adventure.Task
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.update
import hu.peltafen.onkormanyzatom.util.useAsList

/**
 * Stateless singleton; every method fetches the database again, so it holds no cursors or handles
 * between calls.
 */
object AdventureDBHelper {

    /**
     * Every read and write here gets its database through this call. The lock covers only fetching
     * the instance, not the queries run on it afterwards.
     */
    @Synchronized
    private fun getDb() = Database.getInstance()

    /**
     * Returns one Adventure per row of the adventures table, with no points. Its completed flag is
     * always false, however the points stand, so callers needing progress must use getAdventure.
     */
    fun getAllAdventures(): List<Adventure> {
        val db = getDb().writableDatabase

        // The read runs inside a transaction that is committed after mapping. If mapping throws,
        // the finally block still ends the transaction and the exception propagates.
        db.beginTransaction()
        try {
            val cursor = db.query("adventures")
            // A null images column gives a null list, not an empty one. A value "a.jpg,b.jpg"
            // becomes ["a.jpg", "b.jpg"].
            val adventures = cursor.useAsList { c ->
                Adventure(
                    c.getLong(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getLong(c.getColumnIndex("modified")),
                    c.getString(c.getColumnIndex("lead")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("thumbnail")),
                    c.getString(c.getColumnIndex("headline_image")),
                    c.getStringOrNull("images")?.split(",")?.toList(),
                    false,
                    emptyList(),
                    "DUMMY_GPX"
                )
            }
            db.setTransactionSuccessful()
            return adventures
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Builds a full Adventure including its list points. The row is looked up by id with limit 1,
     * and the first row of the cursor is read.
     */
    fun getAdventure(id: Long): Adventure {
        // Points are read first, in a separate query, because both the points list and the
        // completed flag derive from them.
        val points = getListPoints(id)
        return getDb().readableDatabase.query("adventures", selection = "id=?", selectionArgs = arrayOf(id.toString()), limit = "1").use { cursor ->
            cursor.moveToFirst()
            Adventure(
                cursor.getLong(cursor.getColumnIndex("id")),
                cursor.getString(cursor.getColumnIndex("name")),
                cursor.getLong(cursor.getColumnIndex("modified")),
                cursor.getString(cursor.getColumnIndex("lead")),
                cursor.getString(cursor.getColumnIndex("description")),
                cursor.getString(cursor.getColumnIndex("thumbnail")),
                cursor.getString(cursor.getColumnIndex("headline_image")),
                cursor.getStringOrNull("images")?.split(",")?.toList(),
                points.any { it.completed },
                points,
                "DUMMY_GPX"
            )
        }
    }

    /**
     * Reads list points of every adventure, without the detail columns (lead, images, description)
     * that only addPoints writes.
     */
    fun getAllListPoints(): List<ListPoint> {
        return getDb().readableDatabase.query("adventure_points", columns = arrayOf("id", "name", "sequence", "completed", "latitude", "longitude", "completed"))
            .useAsList { c ->
                ListPoint(
                    c.getLong(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getInt(c.getColumnIndex("sequence")),
                    c.getInt(c.getColumnIndex("completed")) == 1,
                    c.getDouble(c.getColumnIndex("latitude")),
                    c.getDouble(c.getColumnIndex("longitude"))
                )
            }
    }

    /**
     * Same mapping as getAllListPoints, limited to rows whose adventure_id matches.
     */
    fun getListPoints(adventureId: Long): List<ListPoint> {
        return getDb().readableDatabase.query("adventure_points", columns = arrayOf("id", "name", "sequence", "completed", "latitude", "longitude", "completed"), selection = "adventure_id=?", selectionArgs = arrayOf(adventureId.toString()))
            .useAsList { c ->
                ListPoint(
                    c.getLong(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getInt(c.getColumnIndex("sequence")),
                    c.getInt(c.getColumnIndex("completed")) == 1,
                    c.getDouble(c.getColumnIndex("latitude")),
                    c.getDouble(c.getColumnIndex("longitude"))
                )
            }
    }

    /**
     * Assembles one Point with its tasks and quiz. All three reads share one transaction on the
     * same handle, so they see one consistent state of the tables.
     */
    fun getPoint(adventureId: Long, pointId: Long): Point {
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            // Tasks and questions are looked up by point id only. The adventure id narrows just
            // the point row itself.
            val tasks = getTasks(db, pointId)
            val questions = getQuiz(db, pointId)
            // The row must match both ids, so a point id that belongs to another adventure is not
            // returned.
            val point = db.query("adventure_points", selection = "id=? AND adventure_id=? ", selectionArgs = arrayOf(pointId.toString(), adventureId.toString())).use { cursor ->
                cursor.moveToFirst()
                Point(
                    cursor.getLong(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getInt(cursor.getColumnIndex("sequence")),
                    cursor.getInt(cursor.getColumnIndex("completed")) == 1,
                    cursor.getDouble(cursor.getColumnIndex("latitude")),
                    cursor.getDouble(cursor.getColumnIndex("longitude")),
                    cursor.getString(cursor.getColumnIndex("lead")),
                    cursor.getString(cursor.getColumnIndex("headline_image")),
                    cursor.getString(cursor.getColumnIndex("description")),
                    cursor.getStringOrNull("images")?.split(",")?.toList(), tasks, questions)
            }
            db.setTransactionSuccessful()
            return point
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Takes the caller's database so it can run inside getPoint's transaction. Every task row for
     * the point is returned, and completed reads true only for the value 1.
     */
    private fun getTasks(db: SQLiteDatabase, pointId: Long): List<Task> {
        return db.query("adventure_point_tasks", selection = "point_id=?", selectionArgs = arrayOf(pointId.toString()))
            .useAsList { c ->
                Task(
                    c.getLong(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("task")),
                    c.getInt(c.getColumnIndex("type")),
                    c.getString(c.getColumnIndex("resource")),
                    c.getInt(c.getColumnIndex("completed")) == 1
                )
            }
    }

    /**
     * For each question row, a nested query loads its answers while the outer cursor is still
     * open. A question without answer rows gets an empty list.
     */
    private fun getQuiz(db: SQLiteDatabase, pointId: Long): List<Question> {
        return db.query("adventure_point_questions", selection = "point_id=?", selectionArgs = arrayOf(pointId.toString())).useAsList { c ->
            val questionId = c.getLong(c.getColumnIndex("id"))
            Question(
                questionId,
                c.getString(c.getColumnIndex("question")),
                db.query("adventure_point_answers", selection = "question_id=?", selectionArgs = arrayOf(questionId.toString()))
                    .useAsList { a ->
                        Answer(
                            a.getLong(a.getColumnIndex("id")),
                            questionId,
                            a.getString(a.getColumnIndex("answer")),
                            a.getInt(a.getColumnIndex("is_correct")) == 1
                        )
                    },
                c.getInt(c.getColumnIndex("answered")) == 1
            )
        }
    }

    /**
     * Returns false without writing when the adventures table already has any row, and true after
     * a successful write. A failing insert rolls back all rows and the exception propagates
     * instead of a return value.
     */
    fun addAdventures(adventures: List<Adventure>): Boolean {
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            // Nothing is written when adventures are already stored
            if (DatabaseUtils.queryNumEntries(db, "adventures") > 0L) {
                // Committing an empty transaction just ends it cleanly before the early return.
                db.setTransactionSuccessful()
                return false
            }
            // Maps stored adventure ids to their modified values, so an incoming adventure can be
            // compared with the stored one.
            val modified = HashMap<Long, Long>()
            db.query("adventures", columns = arrayOf("id", "modified")).use { c ->
                if (!c.isClosed && c.count != 0 && c.moveToFirst()) {
                    do {
                        modified[c.getLong(c.getColumnIndex("id"))] = c.getLong(c.getColumnIndex("modified"))
                    } while (c.moveToNext())
                }
            }
            adventures.forEach {
                // Written when the id is not in the map or the stored modified value is smaller.
                // For example, stored 100 and incoming 120 is written, but incoming 100 is
                // skipped. The map is not updated during the loop, so duplicate ids in the list
                // are all written and the last one wins through CONFLICT_REPLACE.
                if (!modified.containsKey(it.id) || modified[it.id]!! < it.modified) {
                    db.insert(
                        "adventures", SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to it.id,
                        "name" to it.name,
                        "modified" to it.modified,
                        "lead" to it.lead,
                        "description" to it.description,
                        "thumbnail" to it.thumbnail,
                        "headline_image" to it.headlineImage,
                        "images" to it.images?.joinToString(",", transform = { image -> image }),
                        "started" to false,
                        "gpx" to "DUMMY_GPX"
                    )
                    // Only basic point columns are written here, with completed as false. Lead,
                    // images, description, tasks and quiz come from addPoints.
                    it.points.forEach { point ->
                        db.insert(
                            "adventure_points", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to point.id,
                            "adventure_id" to it.id,
                            "name" to point.name,
                            "sequence" to point.sequence,
                            "completed" to false,
                            "latitude" to point.latitude,
                            "longitude" to point.longitude
                        )
                    }
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return true
    }

    /**
     * Writes full points for one adventure, all in one transaction, so either every row is stored
     * or none. Because of CONFLICT_REPLACE, rewriting an existing point, task or question resets
     * its progress flag to false.
     */
    fun addPoints(adventureId: Long, points: List<Point>) {
        val db = getDb().writableDatabase
        db.beginTransaction()
        try {
            points.forEach { point ->
                db.insert(
                    "adventure_points", SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to point.id,
                    "adventure_id" to adventureId,
                    "name" to point.name,
                    "sequence" to point.sequence,
                    "completed" to false,
                    "latitude" to point.latitude,
                    "longitude" to point.longitude,
                    "lead" to point.lead,
                    "headline_image" to point.headlineImage,
                    "description" to point.description,
                    "images" to point.images?.joinToString(",", transform = { image -> image })
                )

                // Null or empty task lists are skipped. Each task is linked to the point through
                // point.id.
                if (point.tasks.isNullOrEmpty().not()) {
                    point.tasks.forEach { task ->
                        db.insert(
                            "adventure_point_tasks", SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to task.id,
                            "point_id" to point.id,
                            "task" to task.task,
                            "type" to task.type,
                            "resource" to task.resource,
                            "completed" to false
                        )
                    }
                }
                // Each question is stored with answered false, followed by its answers keyed to
                // question.id.
                if (point.quiz.isNullOrEmpty().not()) {
                    point.quiz.forEach { question ->
                        db.insert(
                            "adventure_point_questions",
                            SQLiteDatabase.CONFLICT_REPLACE,
                            "id" to question.id,
                            "point_id" to point.id,
                            "question" to question.question,
                            "answered" to false
                        )
                        // Answer rows are replaced by id. Answers already stored for this question
                        // but absent from the new list are left in place.
                        question.answers.forEach { answer ->
                            db.insert(
                                "adventure_point_answers", SQLiteDatabase.CONFLICT_REPLACE,
                                "id" to answer.id,
                                "question_id" to question.id,
                                "answer" to answer.answer,
                                "is_correct" to answer.isCorrect
                            )
                        }
                    }
                }
            }

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Sets completed to true on the task row with this id. No other field of the passed Task is
     * used, and the Int is whatever the update helper returns.
     */
    fun notifyTaskDone(task: Task): Int = getDb().writableDatabase.update(
        "adventure_point_tasks",
        "id=?",
        arrayOf(task.id.toString()),
        "completed" to true
    )

    /**
     * Sets answered to true on the question row with this id, whatever answer was chosen.
     * Correctness is not checked here.
     */
    fun notifyQuestionAnswered(question: Question): Int = getDb().writableDatabase.update(
        "adventure_point_questions",
        "id=?",
        arrayOf(question.id.toString()),
        "answered" to true
    )
}
