/*
 * Opens the app's SQLite file and creates its tables on first open: the adventure tables, a user
 * table and a municipality table. The companion holds one instance, built on the application
 * context. initDatabase must run before any getInstance call, or getInstance throws.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's SQLite store: the adventures, the signed-in user and the municipality's settings.
 */
class Database private constructor(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        createAdventuresTables(db)
        db.execSQL(
            "CREATE TABLE user(id INTEGER PRIMARY KEY, token TEXT, email TEXT, name TEXT, " +
                    "birth_date TEXT, gender TEXT, phone_number TEXT)"
        )
        db.execSQL(
            "CREATE TABLE municipality(id INTEGER PRIMARY KEY, name TEXT, modules TEXT, " +
                    "latitude REAL, longitude REAL, zoom_level REAL, tv_url TEXT)"
        )
    }

    /**
     * Empty at version 1, so raising VERSION alone changes no existing tables.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private const val NAME = "municipality.db"
        private const val VERSION = 1

        private var instance: Database? = null

        fun initDatabase(context: Context) {
            instance = Database(context.applicationContext)
        }

        fun getInstance(): Database = instance!!
    }
}
