/*
 * Creates the SQLite schema for adventures, their points, point tasks, and quiz questions with
 * answers. The public function runs four private helpers, each issuing CREATE TABLE through
 * execSQL. Rows link only through plain integer columns such as adventure_id, point_id and
 * question_id, with no declared foreign keys.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase

/**
 * The statements have no IF NOT EXISTS, so execSQL throws when a table already exists; this suits
 * only a database that lacks these tables.
 */
fun createAdventuresTables(db: SQLiteDatabase) {
    createAdventuresTable(db)
    createPointsTable(db)
    createTasksTable(db)
    createQuizTables(db)
}

private fun createAdventuresTable(db: SQLiteDatabase) {
    val sqlCreateAdventureTable =
        "CREATE TABLE adventures(id INTEGER PRIMARY KEY, " +
                "name TEXT, " +
                "modified INTEGER, " +
                "lead TEXT, " +
                "description TEXT, " +
                "thumbnail TEXT," +
                "headline_image TEXT, " +
                "images TEXT," +
                "started INTEGER, " +
                "gpx TEXT)"
    db.execSQL(sqlCreateAdventureTable)
}

private fun createPointsTable(db: SQLiteDatabase) {
    val sqlCreatePointsTable =
        "CREATE TABLE adventure_points( " +
                "id INTEGER PRIMARY KEY, " +
                "adventure_id INTEGER, " +
                "name TEXT, " +
                "sequence INTEGER, " +
                "completed INTEGER, " +
                "latitude REAL," +
                "longitude REAL," +
                "lead TEXT," +
                "headline_image TEXT, " +
                "description TEXT, " +
                "images TEXT)"
    db.execSQL(sqlCreatePointsTable)
}


/**
 * Here id is a plain INTEGER, not PRIMARY KEY, so SQLite enforces no uniqueness on it; the same
 * holds for both quiz tables.
 */
private fun createTasksTable(db: SQLiteDatabase) {
    val sqlCreatePointTasksTable =
        "CREATE TABLE adventure_point_tasks(" +
                "id INTEGER, " +
                "point_id INTEGER, " +
                "task TEXT, " +
                "type INTEGER, " +
                "resource TEXT, " +
                "completed INTEGER)"
    db.execSQL(sqlCreatePointTasksTable)
}
/**
 * Answer rows refer to their question through question_id.
 */
private fun createQuizTables(db: SQLiteDatabase){
    val sqlCreateQuestionsTable =
        "CREATE TABLE adventure_point_questions( " +
                "id INTEGER, " +
                "point_id INTEGER, " +
                "question TEXT, " +
                "answered INTEGER)"
    db.execSQL(sqlCreateQuestionsTable)
    db.execSQL(
        "CREATE TABLE adventure_point_answers( " +
                "id INTEGER, " +
                "question_id INTEGER, " +
                "answer TEXT, " +
                "is_correct INTEGER)"
    )
}
