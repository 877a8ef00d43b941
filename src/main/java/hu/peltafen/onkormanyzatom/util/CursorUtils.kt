/*
 * Helpers over SQLite: query, insert and update with named or defaulted arguments, plus cursor
 * readers that find columns by name and turn rows into a list.
 */
package hu.peltafen.onkormanyzatom.util

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf

/**
 * The body's eight-argument call resolves to the platform member, which Kotlin prefers over an
 * extension, so it does not recurse. Callers that omit arguments reach this extension.
 */
fun SQLiteDatabase.query(
    table: String,
    columns: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    groupBy: String? = null,
    having: String? = null,
    orderBy: String? = null,
    limit: String? = null
): Cursor = query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit)

/**
 * Booleans are stored as 1 and 0.
 */
fun SQLiteDatabase.insert(table: String, conflictAlgorithm: Int, vararg values: Pair<String, Any?>): Long =
    insertWithOnConflict(table, null, contentValuesOf(*values), conflictAlgorithm)

/**
 * Returns the number of rows changed.
 */
fun SQLiteDatabase.update(table: String, whereClause: String, whereArgs: Array<String>, vararg values: Pair<String, Any?>): Int =
    update(table, contentValuesOf(*values), whereClause, whereArgs)

/**
 * Maps every row from the first one and closes the cursor.
 */
fun <T> Cursor.useAsList(mapper: (Cursor) -> T): List<T> = use {
    // The cursor's row count presizes the list.
    val list = ArrayList<T>(count)
    // Returns false for an empty cursor, so the list comes back empty.
    if (moveToFirst()) {
        do {
            list += mapper(this)
        } while (moveToNext())
    }
    list
}

/**
 * An unknown column name throws IllegalArgumentException, and a SQL NULL gives null.
 */
fun Cursor.getStringOrNull(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

fun Cursor.getLong(column: String): Long = getLong(getColumnIndexOrThrow(column))

/**
 * Reads a column of the current row as T; a Boolean column holds 1 for true.
 */
inline operator fun <reified T> Cursor.get(column: String): T {
    val index = getColumnIndexOrThrow(column)
    // T is fixed at the call site. For example, val done: Boolean = cursor["done"] reads an Int,
    // so 1 gives true and 2 gives false.
    return when (T::class) {
        Long::class -> getLong(index)
        Int::class -> getInt(index)
        Double::class -> getDouble(index)
        Boolean::class -> getInt(index) == 1
        String::class -> getString(index)
        else -> throw IllegalArgumentException("Unsupported column type ${T::class}")
    } as T
}
