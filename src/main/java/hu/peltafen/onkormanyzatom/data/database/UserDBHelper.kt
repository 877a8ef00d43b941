/*
 * Keeps at most one signed-in user, with the session token, in the user table. saveUser empties
 * the table and inserts the new row in one transaction, and clear empties it. The getters read
 * that row back and open a fresh query on each access.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import hu.peltafen.onkormanyzatom.data.model.User
import hu.peltafen.onkormanyzatom.util.get
import hu.peltafen.onkormanyzatom.util.getStringOrNull
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList

/**
 * The signed-in user: one row holding the user's data and the session token.
 */
object UserDBHelper {

    val token: String?
        get() = Database.getInstance().readableDatabase.query("user", arrayOf("token"))
            .useAsList { it.getStringOrNull("token") }.firstOrNull()

    /**
     * True when any user row exists; use closes the cursor.
     */
    val hasUserData: Boolean
        get() = Database.getInstance().readableDatabase.query("user", arrayOf("id"))
            .use { it.count > 0 }

    /**
     * Throws NoSuchElementException when no user is stored, so check hasUserData first.
     */
    fun getUserData(): User = Database.getInstance().readableDatabase.query("user")
        .useAsList { c ->
            User(c["id"], c["email"], c["name"], c.getStringOrNull("birth_date"),
                c.getStringOrNull("gender"), c.getStringOrNull("phone_number"))
        }.first()

    fun saveUser(token: String, user: User) {
        val db = Database.getInstance().writableDatabase
        db.beginTransaction()
        try {
            // Deleting first keeps a user with a different id from leaving the old row beside the
            // new one.
            db.delete("user", null, null)
            db.insert(
                "user", SQLiteDatabase.CONFLICT_REPLACE,
                "id" to user.id,
                "token" to token,
                "email" to user.email,
                "name" to user.name,
                "birth_date" to user.birthDate,
                "gender" to user.gender,
                "phone_number" to user.phoneNumber
            )
            db.setTransactionSuccessful()
        } finally {
            // Unless setTransactionSuccessful was reached, the delete is rolled back too, so a
            // failed insert keeps the previous user.
            db.endTransaction()
        }
    }

    fun clear() {
        Database.getInstance().writableDatabase.delete("user", null, null)
    }
}
