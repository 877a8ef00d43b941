/*
 * Maps the cursor's current row to an Adventure, reading columns by name, so the cursor must
 * already sit on a row. The row's id is used to load that adventure's points through
 * AdventureDBHelper.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getStringOrNull

internal object AdventureFromCursor : (Cursor) -> Adventure {
    override fun invoke(cursor: Cursor): Adventure {
        val adventureId = cursor.getLong("id")
        // Points are loaded first because the started flag is derived from them.
        val points = AdventureDBHelper.getListPoints(adventureId)
        val id = cursor.getLong(cursor.getColumnIndex("id"))
        val name = cursor.getString(cursor.getColumnIndex("name"))
        val modified = cursor.getLong(cursor.getColumnIndex("modified"))
        val lead = cursor.getString(cursor.getColumnIndex("lead"))
        val description = cursor.getString(cursor.getColumnIndex("description"))
        val thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"))
        val headlineImage = cursor.getString(cursor.getColumnIndex("headline_image"))
        // Comma-separated, so "a.jpg,b.jpg" gives two entries; a null read leaves images null.
        val images = cursor.getStringOrNull("images")?.split(",")?.toList()
        // True once any point is completed; an empty point list gives false.
        val completed = points.any { it.completed }

        return Adventure(
            id = id,
            name = name,
            modified = modified,
            lead = lead,
            description = description,
            thumbnail = thumbnail,
            headlineImage = headlineImage,
            images = images,
            started = completed,
            points = points,
            gpx = "DUMMY_GPX"
        )
    }
}
