package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.adventure.Adventure
import hu.peltafen.onkormanyzatom.util.getLong
import hu.peltafen.onkormanyzatom.util.getStringOrNull

internal object AdventureFromCursor : (Cursor) -> Adventure {
    override fun invoke(it: Cursor): Adventure {
        val adventureId = it.getLong("id")
        // Runs a separate points lookup for each row; the cursor must already sit on that row.
        val points = AdventureDBHelper.getListPoints(adventureId)
        val id = it.getLong(it.getColumnIndex("id"))
        val name = it.getString(it.getColumnIndex("name"))
        val modified = it.getLong(it.getColumnIndex("modified"))
        val lead = it.getString(it.getColumnIndex("lead"))
        val description = it.getString(it.getColumnIndex("description"))
        val thumbnail = it.getString(it.getColumnIndex("thumbnail"))
        val headlineImage = it.getString(it.getColumnIndex("headline_image"))
        // A null column gives null images; an empty string gives a one-element list holding "".
        val images = it.getStringOrNull("images")?.split(",")?.toList()
        // True if any point is completed; false when there are none.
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
